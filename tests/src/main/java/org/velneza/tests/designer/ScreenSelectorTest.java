/*
 * Drives the screen selector view end to end. A screen file is saved through its editor, and then
 * a use case is opened in the Screen Design perspective. Moving the caret selects one step, and a
 * timer answers the selector's browse dialog so that a screen gets chosen for that step. The
 * widgets and collect helpers walk the SWT tree under the view or a dialog shell. They return
 * controls of one type in creation order, which is why the test picks labels and buttons by index.
 */
package org.velneza.tests.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.velneza.tests.Workbench.page;
import static org.velneza.tests.Workbench.processEvents;
import static org.velneza.tests.Workbench.ui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.junit.Test;
import org.velneza.screens.editor.ScreenEditor;
import org.velneza.screens.selector.ScreenSelector;

public class ScreenSelectorTest {

	/**
	 * Use case text with two main-scenario steps, each with its id in braces. The caret offset for
	 * step 1 is found in this same string, so it matches the editor's document only while the
	 * document holds exactly this text.
	 */
	private static final String UC = "Properties: \n\tID: UC1\n\tTitle: Log in\n\tLevel: User\n\tPrimary Actor: Customer\n\n"
			+ "Summary:\nThe customer logs in.\n\nMain Scenario:\n"
			+ "1.{[5eade3b6-063a-467e-848b-62cae176710a]} Customer enters the password.\n"
			+ "2.{[90770a1f-8e23-417d-b174-c81a9a6fb94e]} System greets.\nExtensions:\n\n";

	@Test
	public void inTheScreenDesignPerspectiveAStepSelectedInTheUseCaseEditorGetsTheScreenChosenInTheSelector()
			throws Exception {
		IProject project = Designer.project("DesignerSelector");
		// a screen of this session: written with no picture, then saved by its editor with one
		ScreenEditor designer = Designer.open(Designer.file(project, "Screens/login.scr", Designer.EMPTY_SCREEN));
		processEvents(); // the editor is laid out, as it is before a user can save it
		// Layout, save and close run in one UI call. Closing passes false for saving because
		// doSave has already written the file.
		ui(() -> {
			Designer.layout(designer);
			designer.doSave(null);
			return page().closeEditor(designer, false);
		});
		IFile uc = Designer.file(project, "Requirements/login.uc", UC);

		ScreenSelector view = ui(() -> {
			page().setPerspective(PlatformUI.getWorkbench().getPerspectiveRegistry()
					.findPerspectiveWithId("org.velneza.screens.ScreenDesign"));
			// Checks that the switch took effect before the view is shown in that perspective.
			assertEquals("org.velneza.screens.ScreenDesign", page().getPerspective().getId());
			return (ScreenSelector) page().showView(ScreenSelector.ID);
		});
		ITextEditor editor = ui(() -> (ITextEditor) IDE.openEditor(page(), uc));
		// The second label of the view, in creation order, is the one expected to show the
		// selected step's text. Index 1 depends on the order in which the view creates its
		// widgets.
		Label step = ui(() -> (Label) widgets(view, Label.class).get(1));
		// the selector hears post-selection events, which the editor sends half a second after
		// the last selection change
		for (int i = 0; i < 20 && ui(() -> !step.getText().contains("password")); i++) {
			ui(() -> {
				// Two characters past the start of "Customer enters" lies inside step 1. The
				// selection is repeated each round so that a fresh post-selection event follows
				// it.
				editor.selectAndReveal(UC.indexOf("Customer enters") + 2, 0);
				return null;
			});
			processEvents();
			// Sleeping 600 ms is longer than the half-second delay, so each round gives the event
			// time to arrive. With 20 rounds the wait is about 12 s, and the assertion below
			// reports the label text if it never changes.
			Thread.sleep(600);
		}
		assertTrue(ui(() -> step.getText()), ui(() -> step.getText()).contains("password"));

		ui(() -> {
			Display display = Display.getCurrent();
			// The browse button opens a modal dialog that blocks this UI call, so the answer is
			// scheduled on a timer before the click. The runnable enters the filter, reruns itself
			// every 200 ms until the table lists a match, then selects the first row and presses
			// OK.
			display.timerExec(500, new Runnable() {
				public void run() {
					Shell dialog = display.getActiveShell();
					Text pattern = (Text) widgets(dialog, Text.class).get(0);
					// The pattern is set only while empty, so reruns leave the filter as it is and
					// just wait for results.
					if (pattern.getText().isEmpty()) {
						pattern.setText("login");
					}
					Table names = (Table) widgets(dialog, Table.class).get(0);
					if (names.getItemCount() == 0) {
						display.timerExec(200, this);
						return;
					}
					names.setSelection(0);
					Event selected = new Event();
					selected.item = names.getItem(0);
					// Setting a table selection in code fires no SWT.Selection event, so the event
					// is sent by hand and carries the chosen item.
					names.notifyListeners(SWT.Selection, selected);
					for (Control button : widgets(dialog, Button.class)) {
						if ("OK".equals(((Button) button).getText())) {
							button.notifyListeners(SWT.Selection, new Event());
						}
					}
				}
			});
			Button browse = (Button) widgets(view, Button.class).get(0);
			browse.notifyListeners(SWT.Selection, new Event());
			return null;
		});
		// After the dialog closes, label index 3 shows the file name of the chosen screen.
		assertEquals("login.scr", ui(() -> ((Label) widgets(view, Label.class).get(3)).getText()));
		// Choosing a screen writes the step adornments to a file named after the use case with
		// .ads appended.
		assertTrue(project.getFile("Requirements/login.uc.ads").exists());
		// stepImage is private, so it is read by reflection to check that a picture was set for
		// the step.
		Field image = ScreenSelector.class.getDeclaredField("stepImage");
		image.setAccessible(true);
		assertNotNull(image.get(view));
	}

	/** The widgets of that type below the view's or shell's control, in creation order. */
	static List<Control> widgets(Object owner, Class<?> type) {
		// A shell is searched from itself. For the view, the root is the parent of getControls(),
		// so that controls beside it are found too.
		Composite root = owner instanceof Shell ? (Shell) owner : ((ScreenSelector) owner).getControls().getParent();
		List<Control> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	/**
	 * Depth first, each child before its own children, so the list follows creation order. A
	 * Composite that matches the type is both added and searched.
	 */
	private static void collect(Composite parent, Class<?> type, List<Control> found) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(child);
			}
			if (child instanceof Composite) {
				collect((Composite) child, type, found);
			}
		}
	}
}
