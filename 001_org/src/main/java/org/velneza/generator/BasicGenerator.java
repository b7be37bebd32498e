/*
 * Turns use-case model elements and template-folder files into generated files for one template.
 * export dispatches on the element's type to the per-kind methods. Each of these runs every
 * template file with the matching extension through one shared GeneratorEngine. Results are queued
 * in the GeneratorOperationBatcher, keyed by target path, and are written only when
 * finalizeProcessing runs. A processed-element set keeps any element or file from being exported
 * twice in one run, and exporting an actor or use case also exports its project.
 * finalizeProcessing must be called last: it clears that set and flushes the queue.
 */
package org.velneza.generator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.sourceforge.texlipse.wizards.TexlipseProjectAttributes;
import net.sourceforge.texlipse.wizards.TexlipseProjectCreationOperation;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.iobj.IDocumentReference;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.templates.ITemplate;
import org.velneza.model.templates.ITemplateData;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IUseCase;
import org.velneza.preferences.IUCWorkbenchPreferences;
import org.velneza.util.ResourceUtils;
import org.xml.sax.SAXException;

public class BasicGenerator implements IUCWorkbenchPreferences, ITemplateGenerator {

	/**
	 * These extensions pick which template files run for each model kind; they are compared
	 * without the dot, so "uct" matches "main.uct".
	 */
	public static final String	PROJECT_TEMPLATE_EXTENSION	= "prt";
	public static final String	ACTOR_TEMPLATE_EXTENSION	= "act";
	public static final String	USECASE_TEMPLATE_EXTENSION	= "uct";
	public static final String	STEP_TEMPLATE_EXTENSION	= "stt";
	public static final String	INF_OBJ_TEMPLATE_EXTENSION	= "iobt";
	private GeneratorEngine engine;
	private GeneratorOperationBatcher operationBatcher;
	private ITemplate template;
	private ITemplateData templateData;
	/**
	 * Holds the IFile and IUCElement instances already exported since the last finalizeProcessing;
	 * getProcessedElements creates it on first use.
	 */
	private HashSet<Object> processedObjects;

	public BasicGenerator(ITemplate template) {
		this.template = template;
		// The destination is resolved once, here, so the batcher keeps writing into the container
		// the template data named at construction; resolving it may create the target folder or
		// project.
		setOperationBatcher(new GeneratorOperationBatcher(getDestinationContainer()));
	}



	/**
	 * Each file's read-only flag is cleared before it is deleted, because createFile leaves
	 * generated files read-only; folders themselves are kept and only their files are removed.
	 */
	public void clean(final IProgressMonitor monitor) {
		try {
			if (getDestinationContainer() != null) {
				getDestinationContainer().accept(new IResourceVisitor() {
					public boolean visit(IResource resource) throws CoreException {
						if (resource instanceof IFile) {
							ResourceAttributes attributes = new ResourceAttributes();
							attributes.setReadOnly(false);
							attributes.setExecutable(true);
							resource.setResourceAttributes(attributes);
							resource.delete(true, monitor);
						}
						if (resource instanceof IFolder) {
							// Returning false skips the whole subtree, so files under these
							// metadata folders survive the clean.
							if (resource.getName().equals("CVS") || resource.getName().equals(".svn")) {
								// CVS and Subversion folders are not descended into
								return false;
							}
							return true;
						}
						return true;
					}
				});
			}
		} catch (CoreException e) {
			VelneZaPlugin.error(IStatus.ERROR, e);
		}
	}



	public boolean containsFile(IFile file) {
		// A distance greater than zero counts as lying below the template folder; zero or a
		// negative result gives false.
		if (ResourceUtils.computeResourceDistance(getTemplateFolder(),file) > 0) return true;
		else return false;
	}



	public void export(IFile file) throws CoreException {
		// Adding to the set before any other work makes a second export of the same file in one
		// run a no-op.
		if (getProcessedElements().contains(file)) return;
		getProcessedElements().add(file);
		if ("vm".equals(file.getFileExtension()) || "vml".equals(file.getFileExtension())) {
			// velocity template and macro files are not copied to the destination
			return;
		}
		if (containsFile(file)) {
			// The queue key is the path relative to the template root, so template file
			// "css/site.css" lands at "css/site.css" under the destination.
			String filename = getTemplateRelativePath(file).toString();
			// A name already queued, for example by a template that produced the same filename,
			// keeps its first contents.
			if (!getOperationBatcher().isFileGenerated(filename)) {
				getOperationBatcher().addGeneratedFile(filename,file.getContents());
			}
		}
	}



	public void export(IUCElement model) throws CoreException {
		if (getProcessedElements().contains(model)) return;
		getProcessedElements().add(model);
		// Separate if-checks rather than else-if, so an element that implements several of these
		// interfaces is exported once as each.
		if (model instanceof IUCProject) exportProject((IUCProject) model);
		if (model instanceof IActor) {
			exportActor((IActor) model);
			// The owning project's templates run as well; the processed set stops them from
			// running more than once per run.
			export(((IActor) model).getUCProject());
		}
		if(model instanceof IScenarioItem)
		{
			exportStep((IScenarioItem)model);
		}
		if (model instanceof IUseCase) {
			IUseCase useCase = (IUseCase) model;
			// Steps are exported first, so their outputs are queued before the use case's; because
			// the String variant of addGeneratedFile keeps the first entry per name, a step's
			// output wins a filename clash.
			for (IScenarioItem stepOrExtension : useCase.getScenarioItems()) {
				export(stepOrExtension);
			}
			exportUseCase(useCase);
			export(useCase.getUCProject());
		}
		if (model instanceof IInformationObject) {
			IInformationObject iobj = (IInformationObject) model;
			exportInformationObject(iobj);
			for(IDocumentReference ref:iobj.getReferences())
			{
				try
				{
					// Matching locations are resolved relative to the workspace project that holds
					// the information object.
					if(ref.getLocation().matches("(.*[/])*.*"))
					{
						IProject project = iobj.getProject().getProject();
						IPath path = Path.fromOSString(ref.getLocation());
						
						IResource resource = project.findMember(path);	
	
						//TODO:check for duplications
						
						if(resource != null && resource.exists())
						{
							// The copy goes flat into the destination root under the resource's
							// own name, so "docs/a/spec.pdf" becomes "spec.pdf"; it happens right
							// away, not through the batcher queue.
							resource.copy(getDestinationContainer().getFullPath().append(new StringBuilder("/").append(resource.getName()).toString()),true,null);
						}						
					}
				}
				
				catch(Exception e)
				{
					// A reference that fails is simply not copied to the destination.
					e.printStackTrace();
					
				}
			}	
		}
	}

	
	private void exportInformationObject(IInformationObject iobj) throws CoreException {
		for (IFile template : getTemplatesByExtension(INF_OBJ_TEMPLATE_EXTENSION)) {
			processTemplate(iobj, template, getDestinationContainer());
		}
		
	}
	
	public void exportActor(IActor actor) throws CoreException {
		for (IFile template : getTemplatesByExtension(ACTOR_TEMPLATE_EXTENSION)) {
			processTemplate(actor, template, getDestinationContainer());
		}
	}



	public void exportProject(IUCProject project) throws CoreException {

		for (IFile template : getTemplatesByExtension(PROJECT_TEMPLATE_EXTENSION)) {
			processTemplate(project, template, getDestinationContainer());
		}
		
	}



	public void exportScreen(IFile screenFile) throws CoreException {
		IPath relativeScreenPath = ResourceUtils.getFolderRelativePath(screenFile, getProject().getScreenFolder().getIFolder());
		// Screens land under "Screens/" plus their path inside the screen folder, so
		// "forms/login.png" becomes "Screens/forms/login.png"; the stream variant replaces any
		// earlier entry with that name.
		getOperationBatcher().addGeneratedFile("Screens/" + relativeScreenPath.toString(), screenFile.getContents());
	}



	public void exportStep(IScenarioItem step) throws CoreException {
		for (IFile template : getTemplatesByExtension(STEP_TEMPLATE_EXTENSION)) {
			processTemplate(step, template, getDestinationContainer());
		}

	}



	public void exportUseCase(IUseCase usecase) throws CoreException {
		for (IFile template: getTemplatesByExtension(USECASE_TEMPLATE_EXTENSION)) {
			processTemplate(usecase, template, getDestinationContainer());
		}
	}



	public void finalizeProcessing() throws CoreException {
		// The set is cleared before flushing so the next run can export the same elements again;
		// the batcher empties its own queue after writing.
		getProcessedElements().clear();
		getOperationBatcher().finalizeOperation();		
	}



	/**
	 * For a folder target, returns the folder at the target path in the template's project,
	 * creating it and marking it derived if missing; for a project target, returns the workspace
	 * project of that name, creating it if missing; returns null when template data could not be
	 * loaded.
	 */
	public IContainer getDestinationContainer() {
		ITemplateData template = getTemplateData();

		if (template != null) {
			if (!template.isTargetAProject()) {
				IFolder destinationFolder = getTemplateFolder().getProject().getFolder(template.getTargetPath());
				if (!destinationFolder.exists()) {
					try {
						ResourceUtils.createFolderRecursive(destinationFolder, false);
						destinationFolder.setDerived(true);
					} catch (CoreException e) {
						// Unable to create folder ?
						VelneZaPlugin.error(IStatus.ERROR,e);
					}
				}
				return destinationFolder;
			} else {
				// if the project does not exist 
				IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(template.getTargetPath());
				if (!project.exists()) {
					TexlipseProjectAttributes attrs = new TexlipseProjectAttributes();
					attrs.setProjectName(template.getTargetPath());
					final TexlipseProjectCreationOperation create = new TexlipseProjectCreationOperation(attrs);
					
					// Creation runs in the calling build thread, which already holds the workspace;
					// handing it to the UI thread would wait on the build forever.
					try {
						// A failure here is only logged; the lookup below still returns a project
						// handle, even one that does not exist.
						create.run(null);
					}
					catch (Exception e) {
						VelneZaPlugin.error(IStatus.ERROR, e);
					}

				}
				return ResourcesPlugin.getWorkspace().getRoot().getProject(template.getTargetPath());
			}
		} else {
			return null;
		}
	}



	public GeneratorEngine getEngine() {
		// Built on first use, with the template folder and project as they are at that moment.
		if (engine == null) {
			engine = new GeneratorEngine(getTemplateFolder(), getProject());
		}
		return engine;
	}



	public IFolder getLocalScreenFolder() {
		return getDestinationContainer().getFolder(new Path("Screens"));
	}



	private GeneratorOperationBatcher getOperationBatcher() {
		return operationBatcher;
	}



	public IUCProject getProject() {
		return getTemplate().getUCProject();
	}



	public ITemplate getTemplate() {
		return template;
	}



	public ITemplateData getTemplateData() {
		// The result is cached until reloadInfo; after a failed load the field stays null, so the
		// next call tries again.
		if (templateData == null) {
			try {
				templateData = getTemplate().getTemplateData();
			} catch (IOException e) {
				VelneZaPlugin.error(IStatus.ERROR,e);
			} catch (SAXException e) {
				VelneZaPlugin.error(IStatus.ERROR,e);
			} catch (CoreException e) {
				VelneZaPlugin.error(IStatus.ERROR,e);
			}
		}
		return templateData;
	}



	public IFolder getTemplateFolder() {
		return template.getIFolder();
	}



	/**
	 * Generates a path relative from the template root.
	 * @param file
	 * @return
	 */
	public IPath getTemplateRelativePath(IFile file) {
		return ResourceUtils.getFolderRelativePath(file, getTemplateFolder());
	}



	public List<IFile> getTemplatesByExtension(final String extension) {
		final ArrayList<IFile> result = new ArrayList<IFile>(5);
		try {
			// Visits the template folder and everything below it, without phantom resources; the
			// IFile check keeps a folder named like "x.uct" out of the result.
			getTemplateFolder().accept(new IResourceVisitor() {
				public boolean visit(IResource res) throws CoreException {
					if (extension.equals(res.getFileExtension()) && res instanceof IFile) {
						result.add((IFile) res);
					}
					return true;
				}

			},IResource.DEPTH_INFINITE, false);
		} catch (CoreException e) {
			VelneZaPlugin.error(IStatus.ERROR,e);
		}
		return result;
	}



	public List<String> getTemplateTargets() {
		ITemplateData template = getTemplateData();
		if (template != null) {
			return template.getTargets();
		}
		// With no template data, callers get an empty list instead of null.
		return new ArrayList<String>(2);
	}



/**
 * The model is passed in for templates that are to be exported.
 */
	private void processTemplate(IUCElement modelObject, IFile templateIFile, IContainer destination) throws CoreException {
		// The engine keeps only the last run's filename and contents, so they have to be read
		// right after this call, before another template is processed.
		getEngine().processTemplate(modelObject, templateIFile);
		getOperationBatcher().addGeneratedFile(getEngine().getFilename(), getEngine().getGeneratedContents());
	}


/*
 * (non-Javadoc)
 * @see org.velneza.generator.ITemplateGenerator#reloadInfo()
 */
	public void reloadInfo() {
		// The next getTemplateData call reloads; the engine and the batcher's destination are left
		// as they were.
		templateData = null;
	}



	private void setOperationBatcher(GeneratorOperationBatcher operationBatcher) {
		this.operationBatcher = operationBatcher;
	}


	public void setReloadMacros() {
		// This creates the engine if needed; from then on every getVelocityEngine call builds a
		// fresh Velocity engine.
		getEngine().setReloadMacros(true);
	}
	
	public HashSet<Object> getProcessedElements()
	{
		if(processedObjects == null)
		{
			processedObjects = new HashSet<Object>(100);
		}
		
		return processedObjects;
	}
}
