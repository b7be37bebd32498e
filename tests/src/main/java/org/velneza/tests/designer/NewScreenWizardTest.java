/*
 * Runs the new screen wizard against a project's Screens folder, then checks the login.scr it
 * writes and the empty screen editor it leaves active. The wizard is created from the registry and
 * started with Screens as the selection; the page's first text field gets the name and finish is
 * called directly, all on the UI thread.
 */
package org.velneza.tests.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.velneza.tests.Workbench.page;
import static org.velneza.tests.Workbench.ui;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.Test;
import org.velneza.screens.editor.ScreenEditor;

public class NewScreenWizardTest {

	@Test
	public void newScreenWizardWritesTheScrInTheScreensFolderAndOpensIt() throws Exception {
		IFolder screens = Designer.project("DesignerWizard").getFolder("Screens");
		ui(() -> {
			// The wizard is looked up by its id, and init receives Screens as the selection so
			// that it writes there.
			INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
					.findWizard("org.velneza.screens.newScreenWizard").createWizard();
			wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(screens));
			WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			// create builds the shell and pages without opening the dialog, so the page controls
			// exist for the text lookup.
			dialog.create();
			// Only login is typed; the check below shows that the wizard adds .scr.
			text((Composite) wizard.getStartingPage().getControl()).setText("login");
			assertTrue(wizard.canFinish());
			assertTrue(wizard.performFinish());
			dialog.close();
			return null;
		});
		IFile file = screens.getFile("login.scr");
		assertTrue(file.exists());
		// The wizard's finish is expected to leave the new file's editor active.
		ScreenEditor editor = (ScreenEditor) ui(() -> page().getActiveEditor());
		assertEquals(file, ((FileEditorInput) editor.getEditorInput()).getFile());
		assertEquals(0, editor.getScreen().getShapes().size());
	}

	/**
	 * Only direct children are searched, and the first Text wins; null if there is none.
	 */
	private static Text text(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Text) {
				return (Text) child;
			}
		}
		return null;
	}
}
