/*
 * Prompts for a user name and a password, with an extra button that clears both fields. The text
 * is copied into plain strings only when OK is pressed, because the Text widgets are disposed when
 * the dialog closes. Callers read getUserName and getPassword after open returns and get empty
 * strings after Cancel.
 */
package org.velneza.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog prompts for a user name and a password.
 *
 */

public class UserNamePasswordDialog extends Dialog {

	private Text userNameField;
	private Text passwordField;

	/**
	 * The fields start empty, so the getters never return null, even after Cancel.
	 */
	private String userName = "";
	private String password = "";

	/**
	 * Custom button id handled in buttonPressed; it must differ from the standard ids such as OK
	 * and Cancel.
	 */
	private static final int RESET_ID = 22;

	public UserNamePasswordDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		// The superclass area uses a GridLayout, so the cast holds; two columns put each label
		// beside its field.
		GridLayout layout = (GridLayout) comp.getLayout();
		layout.numColumns = 2;

		Label usernameLabel = new Label(comp, SWT.RIGHT);
		usernameLabel.setText("Username: ");
		userNameField = new Text(comp, SWT.SINGLE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		userNameField.setLayoutData(data);

		Label passwordLabel = new Label(comp, SWT.RIGHT);
		passwordLabel.setText("Password: ");
		// SWT.PASSWORD masks the typed characters.
		passwordField = new Text(comp, SWT.SINGLE | SWT.PASSWORD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		passwordField.setLayoutData(data);

		getShell().setText("Please login");
		return comp;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		createButton(parent, RESET_ID, "Reset All", false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Reset clears the fields without calling super, so the dialog stays open.
		if (buttonId == RESET_ID) {
			userNameField.setText("");
			passwordField.setText("");
		} else {
			if (buttonId == Dialog.OK) {
				userName = userNameField.getText();
				password = passwordField.getText();
			}
			// For OK and Cancel, super sets the return code and closes the dialog.
			super.buttonPressed(buttonId);
		}
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
}
