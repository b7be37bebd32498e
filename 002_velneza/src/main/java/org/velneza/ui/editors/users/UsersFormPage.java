/*
 * Builds the users management page with three expandable sections: a role checkbox grid per user,
 * a delete checkbox per user, and a button that opens the add-user wizard. Two maps tie each user
 * from getAllUsers to its widgets. The role Save and Delete handlers read checkbox states through
 * these maps and then call the users manager. The sections are created roles first, then delete,
 * then new user, which is also their top-to-bottom order in the TableWrapLayout body.
 */
package org.velneza.ui.editors.users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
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
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.wizards.AddNewUserWizard;
import org.velneza.users.IRoleManager;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersManager;
import org.velneza.users.impl.RoleManager;
import org.velneza.users.impl.UCUser;

/**
 * Form page containing users information
 *
 */
public class UsersFormPage extends FormPage{

	private IUsersManager usersManager = null;
	private IProject project = null;
	/**
	 * The order of getAvailableRoles sets the order of the role checkboxes in every user row.
	 */
	private IRoleManager roleManager = RoleManager.getDefault();

	/**
	 * Maps each user to a map from role name to that user's checkbox; filled by
	 * createUserRolesRows.
	 */
	private HashMap<UCUser, HashMap<String, Button>> usersRoles = new HashMap<UCUser, HashMap<String, Button>>();

	/**
	 * Maps each user to their delete checkbox. The role Save handler also walks these keys, so
	 * createFormContent builds both sections before either button can be pressed.
	 */
	private HashMap<UCUser, Button> usersToDelete = new HashMap<UCUser, Button>();

	public UsersFormPage(FormEditor editor, IUsersManager usersManager, IProject project) {
		super(editor, "users", "Users"); //$NON-NLS-1$ //$NON-NLS-2$
		this.usersManager = usersManager;
		this.project = project;
	}

	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);
		final ScrolledForm form = managedForm.getForm();
		final FormToolkit toolkit = managedForm.getToolkit();

		form.setText("Users management"); //$NON-NLS-1$

		TableWrapLayout layout = new TableWrapLayout();
		form.getBody().setLayout(layout);

		// Call order decides the section order on the page.
		createRolesSection(form, toolkit);
		createDeleteUsersSection(form, toolkit);
		createNewUserSection(form, toolkit);
	}

	private void createNewUserSection(final ScrolledForm form,
			FormToolkit toolkit) {
		Section sectionNewUser = toolkit.createSection(form.getBody(), Section.DESCRIPTION |
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR );
		sectionNewUser.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
		sectionNewUser.setText("New users"); //$NON-NLS-1$
		sectionNewUser.setDescription("In this section you can add new users."); //$NON-NLS-1$
		Composite sectionNewUserClient = toolkit.createComposite(sectionNewUser);
		sectionNewUserClient.setLayout(new GridLayout());
		sectionNewUser.setClient(sectionNewUserClient);

		Button newUser = toolkit.createButton(sectionNewUserClient, "New user", SWT.PUSH);
		newUser.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				AddNewUserWizard wizard = new AddNewUserWizard();
				// The wizard gets the project before the dialog is created, then open() shows the
				// dialog.
				wizard.init(project);
				WizardDialog dialog = new WizardDialog(VelneZaUIPlugin.getActiveWorkbenchShell(), wizard);

				dialog.create();
				dialog.open();
			}
		});

	}

	private void createDeleteUsersSection(final ScrolledForm form,
			FormToolkit toolkit) {
		Section sectionUsersManagement = toolkit.createSection(form.getBody(), Section.DESCRIPTION |
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR );
		sectionUsersManagement.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
		sectionUsersManagement.setText("Delete users"); //$NON-NLS-1$
		sectionUsersManagement.setDescription("In this section you can remove users."); //$NON-NLS-1$
		Composite sectionUsersManagementClient = toolkit.createComposite(sectionUsersManagement);
		// Column one holds the delete checkbox and column two the user name; the two header labels
		// fill the first row.
		sectionUsersManagementClient.setLayout(new GridLayout(2, false));
		sectionUsersManagement.setClient(sectionUsersManagementClient);

		// PRINT THE TABLE

		// COLUMN NAMES
		toolkit.createLabel(sectionUsersManagementClient, "Delete");
		toolkit.createLabel(sectionUsersManagementClient, "User");

		// ROWS
		for(UCUser user : usersManager.getAllUsers()){
			// A null label gives a bare checkbox; the name label created next sits beside it.
			Button removeButton = toolkit.createButton(sectionUsersManagementClient, null, SWT.CHECK);
			toolkit.createLabel(sectionUsersManagementClient, user.getUserName());
			usersToDelete.put(user, removeButton);
		}

		// BUTTON
		Button deleteUsers = toolkit.createButton(sectionUsersManagementClient, "Delete", SWT.PUSH);
		deleteUsers.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Only checked users are removed, by user name. Unchecked users are left alone. The
				// checked ones are read first: each removal saves users.sec and rebuilds this page.
				List<String> checked = new ArrayList<String>();
				for(IUCUser user : usersToDelete.keySet())
					if(usersToDelete.get(user).getSelection())
						checked.add(user.getUserName());
				// Example: with alice checked and bob not, checked is ["alice"], so removeUser is
				// called once.
				for(String userName : checked)
					usersManager.removeUser(userName);
			}
		});
	}

	private void createRolesSection(final ScrolledForm form, FormToolkit toolkit) {
		Section sectionUsersRoles = toolkit.createSection(form.getBody(), Section.DESCRIPTION |
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR );
		sectionUsersRoles.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
		sectionUsersRoles.setText("Users role management"); //$NON-NLS-1$
		sectionUsersRoles.setDescription("In this section you can change user roles "); //$NON-NLS-1$

		Composite sectionUserRolesClient = toolkit.createComposite(sectionUsersRoles);
		sectionUserRolesClient.setLayout(new GridLayout());
		sectionUsersRoles.setClient(sectionUserRolesClient);

		createUserRolesRows(form, toolkit, sectionUserRolesClient);
	}

	private void createUserRolesRows(final ScrolledForm form, FormToolkit toolkit, Composite sectionUserRolesClient) {
		for(UCUser user : usersManager.getAllUsers()){
			// One column for the name plus one per role, so each user fills exactly one row; e.g.
			// 3 roles gives 4 columns. The layout is reset on each pass with the same count. With
			// no users, the single-column layout from createRolesSection stays.
			sectionUserRolesClient.setLayout(new GridLayout(RoleManager.getDefault().getAvailableRoles().size()+1, false));

			HashMap<String, Button> userButtons = new HashMap<String, Button>();
			toolkit.createLabel(sectionUserRolesClient, user.getUserName());
			for(String roleName : roleManager.getAvailableRoles()) {
				Button checkbox = toolkit.createButton(sectionUserRolesClient, roleName, SWT.CHECK);
				// Expects getRole to return a role for every name listed by getAvailableRoles.
				checkbox.setToolTipText(roleManager.getRole(roleName).getDescription());
				// Checkboxes start unchecked, so only the roles the user holds appear ticked.
				if(user.hasRole(roleName))
					checkbox.setSelection(true);
				userButtons.put(roleName, checkbox);
			}
			usersRoles.put(user, userButtons);
		}
		// BUTTON
		Button saveRoles = toolkit.createButton(sectionUserRolesClient, "Save", SWT.PUSH);
		saveRoles.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Every role is either added or removed according to its checkbox, so the stored
				// roles mirror the grid. Example: with roles admin and dev and only dev ticked for
				// alice, dev is added and admin removed.
				for(IUCUser user : usersToDelete.keySet()){
					HashMap<String, Button> roles = usersRoles.get(user);
					for(String roleName : roles.keySet()){
						if(roles.get(roleName).getSelection())
							user.addRole(roleName);
						else
							user.removeRole(roleName);
					}
				}
				// One save after all role changes, rather than one per user.
				usersManager.save();
			}
		});
	}

}
