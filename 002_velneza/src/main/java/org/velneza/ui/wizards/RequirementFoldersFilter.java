package org.velneza.ui.wizards;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.velneza.model.IUCProject;
import org.velneza.util.ResourceUtils;

/**
 * Filters out from the tree viewer all elements which are not IProjects or
 * requirement folders.
 */
public class RequirementFoldersFilter extends ViewerFilter {

	/**
	 * Checks whether the given folder is within requirements directory of
	 * the given project.
	 * 
	 * @param project
	 * @param folder
	 * @return true if the folder is within the requirements directory
	 */
	public static boolean isRequirementsFolder(IResource project, IResource folder) {

		IFolder requirementsFolder = null;
		// A project that does not adapt to IUCProject has no requirements folder, so the result is
		// false.
		IUCProject iucp = project.getAdapter(IUCProject.class);
		if (iucp != null) {

			requirementsFolder = iucp.getRequirementsFolder().getIFolder();
			// A distance of -1 is treated as outside the requirements folder.
			int distance = ResourceUtils.computeResourceDistance(requirementsFolder, folder);
			if (distance != -1) {
				return true;
			}
		}
		return false;

	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// here we check if current project is VelneZa project and the added
		// folder is in
		// the requirements directory. If yes, add folder
		if (element instanceof IProject) {
			IProject project = ((IProject) element);
			IUCProject iucp = project.getAdapter(IUCProject.class);
			// VelneZa projects stay visible so the requirement folders beneath them can be
			// reached.
			if (iucp != null)
				return true;
		}

		if (element instanceof IFolder) {
			IProject project = ((IFolder) element).getProject();
			if (isRequirementsFolder(project, (IFolder) element))
				return true;
		}
		// Files and every other element are hidden, so only projects and requirement folders can
		// be selected.
		return false;
	}

}
