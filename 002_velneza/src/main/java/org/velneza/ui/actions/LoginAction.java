package org.velneza.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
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
public class LoginAction extends Action {
	private IUCProject project = null;
	
	/**
	 * project must be non-null, because run() dereferences it once the dialog returns OK.
	 */
	public LoginAction(IUCProject project) {
		this.project = project;
	}
	
	/**
	 * Created once per action with the shell active at construction time, and reused by every
	 * run().
	 */
	private UserNamePasswordDialog loginDialog = new UserNamePasswordDialog(VelneZaUIPlugin.getActiveWorkbenchShell());

	/**
	 * Open user dialog that asks for username and password.
	 */
	public void run() {
		if(loginDialog.open() == UserNamePasswordDialog.OK) {
			IUCUser user = project.getUsersManager().loginUser(loginDialog.getUserName(), loginDialog.getPassword());
			if(user != null) {
				// Refreshes project labels so they show the newly logged-in user.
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
		super.run();
	}
}
