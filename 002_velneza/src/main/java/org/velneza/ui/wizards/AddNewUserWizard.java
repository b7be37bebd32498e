package org.velneza.ui.wizards;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Text;
import org.velneza.model.IUCProject;
import org.velneza.users.IUsersManager;
import org.velneza.users.impl.UCUser;
import org.velneza.ui.wizards.UserBasicDataComposite.Field;

/**
 * Wizard that adds a new user to the users of a project (the users editor's "New user").
 */
public class AddNewUserWizard extends Wizard {
	private IUsersManager usersManager = null;
	private AddNewUserWizardPage page = null;

	public AddNewUserWizard() {
		super();
		setWindowTitle("New user");
	}

	/**
	 * The users are those of the given project; it must be a VelneZa project.
	 */
	public void init(IProject project) {
		usersManager = project.getAdapter(IUCProject.class).getUsersManager();
	}

	public void addPages() {
		page = new AddNewUserWizardPage(usersManager);
		addPage(page);
	}

	/**
	 * Adds the user with the entered data; the users manager saves it at once.
	 */
	public boolean performFinish() {
		Map<Field, Text> map = page.getFields();
		usersManager.addUser(new UCUser(map.get(Field.LOGIN).getText().trim(), map.get(Field.FULLNAME).getText(),
				map.get(Field.EMAIL).getText(), map.get(Field.PASSWORD).getText(), map.get(Field.PHONE).getText()));
		return true;
	}
}
