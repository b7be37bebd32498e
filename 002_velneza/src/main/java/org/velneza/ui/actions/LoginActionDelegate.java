/*
 * Logs a user into the selected use case project. selectionChanged adapts the first selected
 * element to IUCProject and enables the action only when nobody is logged into that project. run
 * then shows the username and password dialog and asks the project's users manager to log in. It
 * then refreshes the login decorator and reports success or failure in a message box.
 */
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
import org.velneza.ui.dialogs.UserNamePasswordDialog;
import org.velneza.users.IUCUser;

/**
 * 
 * Action used for login for given project.
 * 
 *
 */
public class LoginActionDelegate implements IActionDelegate {
	private IUCProject project = null;
	/**
	 * Created once, with the shell active at construction time, and reused by every run.
	 */
	private UserNamePasswordDialog loginDialog = new UserNamePasswordDialog(VelneZaUIPlugin.getActiveWorkbenchShell());

	/**
	 * Open user dialog that asks for username and password.
	 */
	public void run(IAction action) {
		// A cancelled dialog leaves everything unchanged.
		if(loginDialog.open() == UserNamePasswordDialog.OK) {
			// Uses the project stored by the last selectionChanged that enabled the action.
			IUCUser user = project.getUsersManager().loginUser(loginDialog.getUserName(), loginDialog.getPassword());
			// A null user means the users manager rejected the credentials.
			if(user != null) {
				// The decorator is null while it is disabled.
				ProjectLoginUsersDecorator decorator = ProjectLoginUsersDecorator.getDecorator();
				if (decorator != null)
					decorator.refresh();
				MessageDialog.openInformation(VelneZaUIPlugin.getActiveWorkbenchShell(), "Login successful", 
						"You are now logged in as " + user.getUserName() + "!");
			}else {
				MessageDialog.openError(VelneZaUIPlugin.getActiveWorkbenchShell(), "Login failed", 
						"Login failed!\n\nPlease enter correct username and password.");
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// The action is disabled first, so any selection that fails the checks below leaves it
		// off.
		action.setEnabled(false);
		// Any selection that is not structured throws ClassCastException here.
		IStructuredSelection structSelection = (IStructuredSelection) selection;
		// The popup hands over the IProject itself, which adapts to its model.
		IUCProject project = Adapters.adapt(structSelection.getFirstElement(), IUCProject.class);
		if(project != null) {
			// Login is offered only while no user is authenticated; LogoutActionDelegate covers
			// the opposite case.
			if(project.getUsersManager().getAuthUser() == null) {
				// When the action stays disabled, the field keeps the project from an earlier
				// selection.
				this.project = project;
				action.setEnabled(true);
			}
		}
	}
}
