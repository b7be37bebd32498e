/*
 * Tree filter that shows only projects adapting to IUCProject and folders within their screen
 * folder, using the same -1 distance test as the creation page.
 */
package org.velneza.screens.wizard;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.model.IUCProject;
import org.velneza.ui.wizards.RequirementFoldersFilter;
import org.velneza.util.ResourceUtils;

public class ScreenFolderFilter extends RequirementFoldersFilter {

	public static boolean isScreensFolder(IResource project, IResource folder) {
		IFolder screensFolder = null;
		// Resources without an IUCProject adapter never count as screen folders.
		IUCProject iucp = project.getAdapter(IUCProject.class);
		if (iucp != null) {
			screensFolder = iucp.getScreenFolder().getIFolder();
			int distance = ResourceUtils.computeResourceDistance(screensFolder,
					folder);
			if (distance != -1) {
				return true;
			}
		}
		return false;
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Projects are shown whenever they adapt to IUCProject, so the tree can be expanded down
		// to their screen folders; other resource types are hidden.
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			IUCProject iucp = project
					.getAdapter(IUCProject.class);
			if (iucp != null) {
				return true;
			}
		}
		if (element instanceof IFolder) {
			IProject project = ((IFolder) element).getProject();
			if (isScreensFolder(project, (IFolder) element)) {
				return true;
			}
		}
		return false;
	}
}
