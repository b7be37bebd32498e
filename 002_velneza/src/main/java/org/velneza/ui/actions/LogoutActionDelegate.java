package org.velneza.ui.actions;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.velneza.model.IUCProject;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.decorators.ProjectLoginUsersDecorator;

/**
 * Logs the current user out of the selected project. The action is enabled only while someone is
 * logged in.
 */
public class LogoutActionDelegate implements IActionDelegate {
	private IUCProject project = null;

	public void run(IAction action) {
		project.getUsersManager().logoutUser();
		// Refreshes project labels so they no longer show the user.
		// The decorator is null while it is disabled.
		ProjectLoginUsersDecorator decorator = ProjectLoginUsersDecorator.getDecorator();
		if (decorator != null)
			decorator.refresh();
		MessageDialog.openInformation(VelneZaUIPlugin.getActiveWorkbenchShell(), "Logout successful", 
				"You have been logged out successfuly!");
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Disabled first, so non-project selections and projects without a logged-in user leave
		// the action off.
		action.setEnabled(false);
		IStructuredSelection structSelection = (IStructuredSelection) selection;
		// The popup hands over the IProject itself, which adapts to its model.
		IUCProject project = Adapters.adapt(structSelection.getFirstElement(), IUCProject.class);
		if(project != null) {
			if(project.getUsersManager().getAuthUser() != null ) {
				this.project = project;
				action.setEnabled(true);
			}
		}
	}
}
