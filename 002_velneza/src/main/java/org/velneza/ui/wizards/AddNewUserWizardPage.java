package org.velneza.ui.wizards;

import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.velneza.users.IUsersManager;
import org.velneza.ui.wizards.UserBasicDataComposite.Field;

/**
 * The page of the new user wizard: the user's basic data. It is complete when the login is not
 * empty and no user of that login exists yet.
 */
class AddNewUserWizardPage extends WizardPage {
	private IUsersManager usersManager;
	private UserBasicDataComposite composite = null;

	AddNewUserWizardPage(IUsersManager usersManager) {
		super("newUserPage");
		this.usersManager = usersManager;
		setTitle("New user");
		setDescription("Enter the data of the new user.");
	}

	public void createControl(Composite parent) {
		composite = new UserBasicDataComposite(parent, SWT.NONE);
		setControl(composite);
		ModifyListener listener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		};
		for (Text t : composite.getMap().values()) {
			t.addModifyListener(listener);
		}
		composite.setFocus();
		setPageComplete(false);
	}

	/**
	 * The text fields of the form, by field.
	 */
	Map<Field, Text> getFields() {
		return composite.getMap();
	}

	private void validatePage() {
		String login = composite.getMap().get(Field.LOGIN).getText().trim();
		if (login.length() == 0) {
			setErrorMessage(null);
			setPageComplete(false);
			return;
		}
		if (usersManager.getUser(login) != null) {
			setErrorMessage("The user '" + login + "' already exists.");
			setPageComplete(false);
			return;
		}
		setErrorMessage(null);
		setPageComplete(true);
	}
}
