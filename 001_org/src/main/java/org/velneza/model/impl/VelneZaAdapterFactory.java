/*
 * Eclipse adapter factory that turns workbench resources into model elements. Projects map to the
 * model held by their project nature. Folders are matched against the project's requirements,
 * templates and screens folders, or by their distance from the requirements and templates folders
 * to become modules or templates. Files go through ParserFactory, and the result is returned only
 * if it fits the requested type. Anything that does not match yields null.
 */
package org.velneza.model.impl;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterFactory;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IModule;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchFile;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.screens.Screen;
import org.velneza.model.templates.ITemplate;
import org.velneza.model.templates.ITemplatesFolder;
import org.velneza.model.templates.impl.Template;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.util.ResourceUtils;

public class VelneZaAdapterFactory implements IAdapterFactory {

	public Object getAdapter(Object adaptableObject, Class adapterType) {
		Object adapted = null;

		if (adaptableObject instanceof IProject) {
			adapted = adaptProject((IProject) adaptableObject);

		} else if (adaptableObject instanceof IFolder) {
			adapted = adaptFolder(adapterType, (IFolder) adaptableObject);
		}

		// A separate check rather than an else branch; a resource cannot be both an IFile and an
		// IFolder, so it never overwrites a folder result.
		if (adaptableObject instanceof IFile) {
			IFile file = (IFile) adaptableObject;
			adapted = adaptFile(adapterType, file);
		}

		return adapted;
	}

	private Object adaptFile(Class adapterType, IFile file) {
		Object adapted = null;

		IUCWorkbenchFile velneZaFile = ParserFactory.getFileElement(file);
		// isAssignableFrom is true when the requested type is IUCWorkbenchModelFile or one of its
		// supertypes, so a request for the broader IUCWorkbenchFile also matches here first.
		if (adapterType.isAssignableFrom(IUCWorkbenchModelFile.class)
				&& velneZaFile instanceof IUCWorkbenchModelFile) {
			adapted = velneZaFile;

		} else if (adapterType.isAssignableFrom(IUCWorkbenchFile.class)
				&& velneZaFile instanceof IUCWorkbenchFile) {
			adapted = velneZaFile;
		}

		assert adapted == null || adapterType.isAssignableFrom(adapted
				.getClass());

		return adapted;
	}

	private Object adaptFolder(Class adapterType, IFolder folder) {
		if (folder == null) {
			return null;
		}

		// Goes through adaptProject via the adapter mechanism, so folders in projects without the
		// nature get no adapter.
		IUCProject project = folder.getProject().getAdapter(
				IUCProject.class);
		if (project == null) {
			return null;
		}

		Object adapted = null;

		if (adapterType.isAssignableFrom(IRequirementsFolder.class)
				&& folder.equals(project.getRequirementsFolder().getIFolder())) {
			adapted = project.getRequirementsFolder();

		} else if (adapterType.isAssignableFrom(ITemplatesFolder.class)
				&& folder.equals(project.getTemplatesFolder().getIFolder())) {
			adapted = project.getTemplatesFolder();

		} else if (adapterType.isAssignableFrom(IScreenFolder.class)
				&& folder.equals(project.getScreenFolder().getIFolder())) {
			adapted = project.getScreenFolder();

		} else if (adapterType.isAssignableFrom(IModule.class)
				&& ResourceUtils.computeResourceDistance(project
						.getRequirementsFolder().getIFolder(), folder) > 0) {
			adapted = new Module(folder);
		}

		// a template is any direct child of the templates folder
		if (adapterType.isAssignableFrom(ITemplate.class)
				&& ResourceUtils.computeResourceDistance(project
						.getTemplatesFolder().getIFolder(), folder) == 1) {
			adapted = new Template(folder);
		}

		assert adapted == null || adapterType.isAssignableFrom(adapted
				.getClass());

		return adapted;
	}

	/**
	 * Null when the project has no nature or the nature lookup throws, in which case the exception
	 * is logged.
	 */
	private Object adaptProject(IProject project) {
		Object adapted = null;
		try {
			VelneZaProjectNature nature = VelneZaProjectNature
					.getNatureForProject(project);
			if (nature != null) {
				adapted = nature.getProjectModel();
			}
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
		return adapted;
	}

	/**
	 * Reports which adapter types the factory can be asked for.
	 */
	public Class[] getAdapterList() {
		return new Class[] { IUCProject.class, IRequirementsFolder.class,
				ITemplatesFolder.class, IScreenFolder.class, IModule.class,
				IUCWorkbenchModelFile.class, Screen.class };
	}

}
