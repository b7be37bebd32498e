/*
 * Drives the users editor and the project Login and Logout popup actions through real SWT widgets
 * on the UI thread, via the Workbench.ui and Ui helpers, and checks the effect on the project's
 * users manager. A dialog is answered by registering a handler with Ui.answer before the control
 * that opens it is pressed. Rows are found by position: rowLabel finds a user name's label by the
 * check box beside it, indexOf gives that label's slot among its parent's children, and the
 * neighbouring control is pressed. Each test works on a project of its own name.
 */
package org.velneza.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;
import org.velneza.model.IUCProject;
import org.velneza.tests.Workbench;
import org.velneza.ui.editors.users.UsersEditor;
import org.velneza.ui.views.UCNavigator;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersManager;
import org.velneza.users.impl.RoleManager;
import org.velneza.users.impl.UCUser;
import org.velneza.users.impl.UsersManager;

/** The users editor on users.sec, and Login / Logout on a project. */
public class UsersEditorTest {

	@Test
	public void theUsersEditorAddsAUserSetsRolesDeletesAUserAndEditsTheOwnSettings() throws Exception {
		IProject project = Ui.velnezaProject("UiUsers");
		IUsersManager users = project.getAdapter(IUCProject.class).getUsersManager();
		// Two existing users: one name is reused to test the wizard, and both are deleted further
		// down.
		users.addUser(new UCUser("old", "Old", "old@x", "pw", "1"));
		users.addUser(new UCUser("older", "Older", "older@x", "pw", "1"));
		IFile file = project.getFile("users.sec");
		FormEditor editor = Workbench.ui(() -> (FormEditor) IDE.openEditor(Workbench.page(), file));
		assertTrue(editor instanceof UsersEditor);

		Workbench.ui(() -> {
			// The handler is registered before the New user press at the end of this block,
			// because the wizard opens during that press.
			Ui.answer("New user", shell -> {
				WizardDialog dialog = (WizardDialog) shell.getData();
				List<Text> texts = Ui.widgets(dialog.getCurrentPage().getControl(), Text.class);
				// With the existing name old in the first field, the page must not be complete.
				texts.get(0).setText("old");
				assertFalse(dialog.getCurrentPage().isPageComplete());
				// The first three fields are checked below as user name, password and full name.
				String[] values = { "ann", "secret", "Ann Smith", "ann@x", "555" };
				for (int i = 0; i < values.length; i++) {
					texts.get(i).setText(values[i]);
				}
				Ui.press(Ui.button(shell, "Finish"));
			});
			Ui.press(Ui.button(usersPage(editor), "New user"));
			return null;
		});
		IUCUser ann = users.getUser("ann");
		assertNotNull(ann);
		assertEquals("Ann Smith", ann.getFullname());
		assertTrue(ann.isCorrectPassword("secret"));

		// The roles step runs only when RoleManager offers at least one role; otherwise it is
		// skipped.
		String role = RoleManager.getDefault().getAvailableRoles().stream().findFirst().orElse(null);
		if (role != null) {
			Workbench.ui(() -> {
				// the roles row of ann: her name, then one check box per role
				Label name = rowLabel(usersPage(editor), "ann", true);
				Control[] row = name.getParent().getChildren();
				// Walks the check boxes after the name until a control that is not a button,
				// pressing the one labelled with the role.
				for (int i = indexOf(row, name) + 1; i < row.length && row[i] instanceof Button; i++) {
					if (role.equals(((Button) row[i]).getText())) {
						Ui.press((Button) row[i]);
					}
				}
				Ui.press(Ui.button(usersPage(editor), "Save"));
				return null;
			});
			assertTrue(ann.hasRole(role));
		}

		Workbench.ui(() -> {
			// the delete rows of old and older: a check box, then the name
			for (String user : new String[] { "old", "older" }) {
				Label name = rowLabel(usersPage(editor), user, false);
				Control[] row = name.getParent().getChildren();
				// A delete box sits right before the name, so the control at index minus one is
				// pressed.
				Ui.press((Button) row[indexOf(row, name) - 1]);
			}
			Ui.press(Ui.button(usersPage(editor), "Delete"));
			return null;
		});
		assertNull(users.getUser("old"));
		assertNull(users.getUser("older"));

		Workbench.ui(() -> {
			// Logging in as ann makes the settings page hers; she is logged out again once it is
			// saved.
			users.loginUser("ann", "secret");
			editor.setActivePage("user_settings");
			Composite settings = ((FormPage) editor.findPage("user_settings")).getManagedForm().getForm().getBody();
			List<Text> texts = Ui.widgets(settings, Text.class);
			// password, full name, mail, phone, lower and upper use case id
			assertTrue(texts.get(0).getEditable());
			texts.get(1).setText("Ann B. Smith");
			texts.get(4).setText("10");
			texts.get(5).setText("20");
			Ui.press(Ui.button(settings, "Save"));
			users.logoutUser();
			return null;
		});
		// Reading through a new UsersManager, not users, checks that the edits outlived the
		// manager that made them.
		IUCUser saved = new UsersManager(project).getUser("ann");
		assertEquals("Ann B. Smith", saved.getFullname());
		assertEquals(10, saved.getLowerUseCaseId());
		assertEquals(20, saved.getUpperUseCaseId());
		assertNull(new UsersManager(project).getUser("old"));
		Workbench.ui(() -> Workbench.page().closeEditor(editor, false));
	}

	@Test
	public void theUsersPageFollowsAChangeMadeOffTheUIThreadAndAPlainProjectsFileDoesNotOpen() throws Exception {
		IProject project = Ui.velnezaProject("UiUsersThread");
		IUsersManager users = project.getAdapter(IUCProject.class).getUsersManager();
		FormEditor editor = Workbench.ui(() -> (FormEditor) IDE.openEditor(Workbench.page(), project.getFile("users.sec")));
		// The users page object before the change, to compare by identity afterwards.
		Object before = Workbench.ui(() -> editor.findPage("users"));
		// this thread is not the UI thread, so the users file changes off it
		users.addUser(new UCUser("dan", "Dan", "dan@x", "pw", "1"));
		// Lets queued UI work run so the editor can react to the change; assertNotSame then
		// requires a different page object than before.
		Workbench.processEvents();
		Object after = Workbench.ui(() -> editor.findPage("users"));
		assertNotNull(after);
		assertNotSame(before, after);
		Workbench.ui(() -> Workbench.page().closeEditor(editor, false));

		// A project not made by Ui.velnezaProject, holding an empty users.sec.
		IProject plain = Workbench.newProject("UiUsersPlain");
		IFile file = plain.getFile("users.sec");
		file.create(new ByteArrayInputStream(new byte[0]), true, null);
		List<IStatus> logged = new ArrayList<IStatus>();
		// Collects every status logged while the editor opens; a PartInitException is returned
		// rather than thrown, so the test goes on to check the log.
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		try {
			Object opened = Workbench.ui(() -> {
				try {
					return IDE.openEditor(Workbench.page(), file);
				} catch (PartInitException e) {
					return e;
				}
			});
			assertFalse(opened instanceof UsersEditor);
			Workbench.ui(() -> Workbench.page().closeAllEditors(false));
		} finally {
			Platform.removeLogListener(listener);
		}
		// Opening may fail, but no logged failure may carry a NullPointerException; the message
		// shows the exception found.
		for (IStatus status : logged) {
			assertFalse(String.valueOf(status.getException()), status.getException() instanceof NullPointerException);
		}
	}

	@Test
	public void loginShowsTheUserInTheProjectLabelAWrongPasswordIsRefusedAndLogoutClearsIt() throws Exception {
		IProject project = Ui.velnezaProject("UiLogin");
		IUsersManager users = project.getAdapter(IUCProject.class).getUsersManager();
		users.addUser(new UCUser("bob", "Bob", "bob@x", "pw", "1"));
		UCNavigator view = Workbench.ui(() -> (UCNavigator) Workbench.page().showView(UCNavigator.ID));
		// Polls until the navigator shows the project as not logged in.
		Ui.waitFor("the project label", () -> label(view).contains("(not logged)"));

		Workbench.ui(() -> {
			// the project's popup entries, created as the workbench creates them
			IActionDelegate login = (IActionDelegate) NavigatorTest.delegate("org.eclipse.ui.popupMenus", "org.velneza.ui.actions.login");
			// An empty Action serves only as the action whose enablement selectionChanged sets.
			Action action = new Action() {
			};
			login.selectionChanged(action, new StructuredSelection(project));
			assertTrue(action.isEnabled());
			// Wrong password: both handlers are registered before run, the failure dialog is
			// acknowledged, and no user is logged in afterwards.
			Ui.answer("Please login", shell -> logIn(shell, "bob", "wrong"));
			Ui.answer("Login failed", shell -> Ui.press(Ui.button(shell, "OK")));
			login.run(action);
			assertNull(users.getAuthUser());
			Ui.answer("Please login", shell -> logIn(shell, "bob", "pw"));
			Ui.answer("Login successful", shell -> Ui.press(Ui.button(shell, "OK")));
			login.run(action);
			return null;
		});
		assertEquals("bob", users.getAuthUser().getUserName());
		Ui.waitFor("the user in the project label", () -> label(view).contains("(bob)"));

		Workbench.ui(() -> {
			IActionDelegate logout = (IActionDelegate) NavigatorTest.delegate("org.eclipse.ui.popupMenus", "org.velneza.ui.actions.logout");
			Action action = new Action() {
			};
			logout.selectionChanged(action, new StructuredSelection(project));
			assertTrue(action.isEnabled());
			Ui.answer("Logout successful", shell -> Ui.press(Ui.button(shell, "OK")));
			logout.run(action);
			return null;
		});
		assertNull(users.getAuthUser());
		Ui.waitFor("the project label without user", () -> label(view).contains("(not logged)"));
	}

	/**
	 * Fills the login dialog's first text with the user name and its second with the password,
	 * then presses OK.
	 */
	private static void logIn(Shell shell, String user, String password) {
		List<Text> texts = Ui.widgets(shell, Text.class);
		texts.get(0).setText(user);
		texts.get(1).setText(password);
		Ui.press(Ui.button(shell, "OK"));
	}

	/**
	 * Returns an empty string while the project's tree item is missing, so the contains checks
	 * stay false until the tree shows it.
	 */
	private static String label(UCNavigator view) {
		TreeItem item = NavigatorTest.item(view, "UiLogin");
		return item == null ? "" : item.getText();
	}

	/**
	 * Looked up on every call because the users page can be replaced, as the second test checks.
	 */
	private static Composite usersPage(FormEditor editor) {
		return ((FormPage) editor.findPage("users")).getManagedForm().getForm().getBody();
	}

	/** The label of that user name followed (roles) or preceded (delete) by check boxes. */
	private static Label rowLabel(Composite page, String user, boolean roles) {
		for (Label label : Ui.widgets(page, Label.class)) {
			if (user.equals(label.getText())) {
				Control[] row = label.getParent().getChildren();
				// The same name label appears in both rows; the neighbour tells them apart. With
				// roles true the next child must be a check box with text, and with false the
				// previous child must be a check box without text.
				int i = indexOf(row, label) + (roles ? 1 : -1);
				// role boxes carry the role name, delete boxes no text
				if (i >= 0 && i < row.length && row[i] instanceof Button && (row[i].getStyle() & SWT.CHECK) != 0
						&& ((Button) row[i]).getText().isEmpty() != roles) {
					return label;
				}
			}
		}
		// Throwing AssertionError fails the calling test when no such row exists.
		throw new AssertionError("no row of " + user);
	}

	/**
	 * Compares by identity and returns -1 when the control is not among the children.
	 */
	private static int indexOf(Control[] controls, Control control) {
		for (int i = 0; i < controls.length; i++) {
			if (controls[i] == control) {
				return i;
			}
		}
		return -1;
	}
}
