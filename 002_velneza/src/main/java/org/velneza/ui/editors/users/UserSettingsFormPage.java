/*
 * Builds an Eclipse Forms editor page where the authenticated user edits their own password, full
 * name, e-mail, phone and lower and upper use-case ids. createFormContent asks the users manager
 * for the authenticated user once and keeps it in a field. createUserSettingsSection fills the
 * text fields from that user. The Save handler writes the fields back into the same user object
 * and asks the manager to save. The two id fields accept digits only, through verify listeners.
 */
package org.velneza.ui.editors.users;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersManager;

public class UserSettingsFormPage extends FormPage {

	/**
	 * Source of the authenticated user and the object that persists changes when Save is pressed.
	 */
	private IUsersManager usersManager = null;
	private IProject project = null;

	/**
	 * Stays null until createFormContent runs; the section builder and the Save handler both read
	 * and write this same object.
	 */
	private IUCUser user = null;

	/**
	 * Created by createUserSettingsSection and read again only by the Save handler.
	 */
	private Text password = null;
	private Text fullname = null;
	private Text email = null;
	private Text phone = null;
	private Text lowerUC = null;
	private Text upperUC = null;


	public UserSettingsFormPage(FormEditor editor, IUsersManager usersManager, IProject project){
		super(editor, "user_settings", "User settings"); //$NON-NLS-1$ //$NON-NLS-2$
		this.usersManager = usersManager;
		this.project = project;
	}

	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);
		final ScrolledForm form = managedForm.getForm();
		final FormToolkit toolkit = managedForm.getToolkit();

		form.setText("User Settings"); //$NON-NLS-1$

		TableWrapLayout layout = new TableWrapLayout();
		form.getBody().setLayout(layout);

		// Settings are only shown for the logged-in user
		user = usersManager.getAuthUser();
		// With nobody authenticated the page keeps only its title and an empty body, and no Save
		// handler exists.
		if(user != null)
			createUserSettingsSection(form, toolkit);
	}

	private void createUserSettingsSection(final ScrolledForm form, FormToolkit toolkit){
		Section sectionUserSettings = toolkit.createSection(form.getBody(), Section.DESCRIPTION |
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR );
		sectionUserSettings.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				// Reflowing makes the scrolled form recompute its size after the section collapses
				// or expands.
				form.reflow(true);
			}
		});
		sectionUserSettings.setText("User " + user.getUserName() + " personal settings"); //$NON-NLS-1$ //$NON-NLS-2$
		sectionUserSettings.setDescription("In this section you can change your settings."); //$NON-NLS-1$

		Composite sectionUserSettingsClient = toolkit.createComposite(sectionUserSettings);
		// Two equal columns, so each createLabel and createText pair below forms one row; the
		// creation order sets the row order.
		sectionUserSettingsClient.setLayout(new GridLayout(2, true));
		sectionUserSettings.setClient(sectionUserSettingsClient);

		// Password field
		toolkit.createLabel(sectionUserSettingsClient, "Password (optional)");
		// Starts empty rather than showing the stored password, because an empty field means keep
		// the current password.
		password = toolkit.createText(sectionUserSettingsClient, "", SWT.BORDER | SWT.PASSWORD);
		password.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Fullname field
		toolkit.createLabel(sectionUserSettingsClient, "Fullname");
		fullname = toolkit.createText(sectionUserSettingsClient, user.getFullname(), SWT.BORDER);
		fullname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Email field
		toolkit.createLabel(sectionUserSettingsClient, "E-mail");
		email = toolkit.createText(sectionUserSettingsClient, user.getEmail(), SWT.BORDER);
		email.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Phone field
		toolkit.createLabel(sectionUserSettingsClient, "Phone");
		phone = toolkit.createText(sectionUserSettingsClient, user.getPhoneNumber(), SWT.BORDER);
		phone.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Lower UseCase field
		toolkit.createLabel(sectionUserSettingsClient, "Lower UC id");
		// The int id is shown in decimal, e.g. 7 becomes "7".
		lowerUC = toolkit.createText(sectionUserSettingsClient, String.valueOf(user.getLowerUseCaseId()), SWT.BORDER);
		lowerUC.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		lowerUC.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
			    // e.text is only the text being inserted. Typing "5" passes, but pasting "5a" is
			    // rejected whole. A deletion inserts "", which matches, so it always passes.
			    // Length is not limited, so a value past the int range is only caught by parseInt
			    // on Save.
			    if (!e.text.matches("[0-9]*")) { //$NON-NLS-1$
			        e.doit = false;
			    }
			}
		});

		// Upper Usecase field
		toolkit.createLabel(sectionUserSettingsClient, "Upper UC id");
		upperUC = toolkit.createText(sectionUserSettingsClient, String.valueOf(user.getUpperUseCaseId()), SWT.BORDER);
		upperUC.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		upperUC.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
			    if (!e.text.matches("[0-9]*")) { //$NON-NLS-1$
			        e.doit = false;
			    }
			}
		});

		// Save button
		Button saveSettings = toolkit.createButton(sectionUserSettingsClient, "Save", SWT.PUSH);
		saveSettings.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// An empty field leaves the stored password as it is.
				if(!password.getText().equals(""))
					user.setPassword(password.getText());
				user.setFullname(fullname.getText());
				user.setEmail(email.getText());
				user.setPhoneNumber(phone.getText());
				// If lowerUC is empty or too large, parseInt throws before either id is set. If
				// only upperUC fails, the lower id is already applied. Example: lower "" with
				// upper "9" changes neither id. Either way the exception is dropped, and the name,
				// e-mail and phone changes are still saved.
				try {
					user.setLowerUseCaseId(Integer.parseInt(lowerUC.getText()));
					user.setUpperUseCaseId(Integer.parseInt(upperUC.getText()));
				}catch(Exception ex){ }
				usersManager.save();
			}
		});
	}


}
