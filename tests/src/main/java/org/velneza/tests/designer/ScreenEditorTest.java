/*
 * Drives the screen editor through GEF requests, key events and a property sheet entry, then
 * checks the screen model, the saved .scr with its picture, and a reopened editor. Every edit is
 * executed on the editor's command stack, so undo and redo can be tested, and each helper runs on
 * the UI thread and lays out figures after its command so that later bounds are current. create
 * turns a palette entry's factory into a CreateRequest for a host part, change sends a
 * ChangeBoundsRequest of a given type, and directEdit simulates an F2 edit ending with Enter or
 * Esc. Editors are closed without saving after each test.
 */
package org.velneza.tests.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.velneza.tests.Workbench.page;
import static org.velneza.tests.Workbench.processEvents;
import static org.velneza.tests.Workbench.ui;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.properties.UndoablePropertySheetEntry;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.junit.After;
import org.junit.Test;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;
import org.velneza.screens.editor.OverviewOutlinePage;
import org.velneza.screens.editor.ScreenEditor;
import org.velneza.screens.figures.LabeledFigure;
import org.velneza.screens.parts.CommentPart;

public class ScreenEditorTest {

	@After
	public void closeEditors() throws Exception {
		// false means no save prompt, so a dirty editor left by a failing test cannot block the
		// next one.
		ui(() -> page().closeAllEditors(false));
	}

	@Test
	public void aScreenIsDesignedWithUndoableEditsSavedWithItsPictureAndReopened() throws Exception {
		IProject project = Designer.project("DesignerEditor");
		IFile file = Designer.file(project, "Screens/login.scr", Designer.EMPTY_SCREEN);
		ScreenEditor editor = Designer.open(file);
		// The contents part is the screen's own part, the host for shapes at the top level.
		GraphicalEditPart screenPart = ui(() -> (GraphicalEditPart) Designer.viewer(editor).getContents());
		Screen screen = editor.getScreen();

		// Labels must equal palette entry labels; positions are in viewer coordinates.
		Button button = (Button) create(editor, screenPart, "Button", 10, 10);
		Object edit = create(editor, screenPart, "Edit", 10, 60);
		Group group = (Group) create(editor, screenPart, "Group Element", 200, 10);
		// The group's part is the host here, so the checkbox becomes a child of the group rather
		// than of the screen.
		CheckBox check = (CheckBox) create(editor, Designer.part(editor, group), "CheckBox", 220, 30);
		assertEquals(Arrays.asList(button, edit, group), screen.getShapes());
		assertEquals(Arrays.asList(check), group.getShapes());

		// The width is kept so the resize can be compared: from (10,10) a move by (5,7) gives
		// (15,17), and the resize adds 20 to the width.
		int width = button.getWidth();
		change(editor, screenPart, button, RequestConstants.REQ_MOVE_CHILDREN, new Point(5, 7), new Dimension());
		change(editor, screenPart, button, RequestConstants.REQ_RESIZE_CHILDREN, new Point(), new Dimension(20, 0));
		assertEquals(Arrays.asList(15, 17, width + 20), Arrays.asList(button.getX(), button.getY(), button.getWidth()));

		// rename in place: F2, type, Enter; a second F2 ends with Esc and keeps the text
		assertEquals("Login", directEdit(editor, button, "Login", SWT.CR));
		// Esc cancels this second edit, so the label keeps Login.
		assertEquals("Login", directEdit(editor, button, "Other", SWT.ESC));
		assertEquals("Login", button.getText());

		ui(() -> {
			// the Properties view's undoable entry, as GEF's editor gives it, sets Visible to false
			UndoablePropertySheetEntry sheet = new UndoablePropertySheetEntry(editor.getCommandStack());
			// The entry is built straight on the editor's command stack without opening the
			// Properties view, so the value applied through it becomes an undoable command.
			sheet.setValues(new Object[] { Designer.part(editor, check) });
			IPropertySheetEntry visible = Arrays.stream(sheet.getChildEntries())
					.filter(e -> "Visible".equals(e.getDisplayName())).findFirst().get();
			// The cell editor needs a parent control, and the viewer's control serves as one.
			visible.getEditor((Composite) Designer.viewer(editor).getControl()).setValue(1);
			visible.applyEditorValue();
			sheet.dispose();
			assertFalse(check.isVisible());
			editor.getCommandStack().undo();
			assertTrue(check.isVisible());

			Designer.viewer(editor).select(Designer.part(editor, edit));
			// update refreshes the action from the selection just made in the same UI call, before
			// run deletes the edit.
			IAction delete = ((ActionRegistry) editor.getAdapter(ActionRegistry.class)).getAction(ActionFactory.DELETE.getId());
			((UpdateAction) delete).update();
			delete.run();
			// Saving also writes login.jpg beside the .scr, which is checked below through its
			// size on disk.
			editor.doSave(null);
			return null;
		});
		assertEquals(Arrays.asList(button, group), screen.getShapes());
		assertFalse(editor.isDirty());
		assertTrue(project.getFile("Screens/login.jpg").getLocation().toFile().length() > 0);
		// The saved text is read from the local file system path, not through the workspace.
		String saved = new String(Files.readAllBytes(file.getLocation().toFile().toPath()), "UTF-8");
		assertTrue(saved, saved.contains("text=\"Login\"") && saved.contains("CheckBox"));

		ui(() -> page().closeEditor(editor, false));
		// The reopened editor reads from disk: the edit is gone and the group still holds the
		// checkbox.
		ScreenEditor reopened = Designer.open(file);
		Screen again = reopened.getScreen();
		assertEquals(2, again.getShapes().size());
		assertEquals("Login", ((Button) again.getShapes().get(0)).getText());
		assertEquals(1, ((Group) again.getShapes().get(1)).getShapes().size());

		// The outline is shown, the editor is activated again, and events are processed so the
		// outline can switch to the editor's page.
		ContentOutline outline = ui(() -> (ContentOutline) page().showView(IPageLayout.ID_OUTLINE));
		ui(() -> {
			page().activate(reopened);
			return null;
		});
		processEvents();
		assertTrue(ui(() -> outline.getCurrentPage()) instanceof OverviewOutlinePage);
	}

	@Test
	public void aShapeDraggedIntoAGroupStaysWhereItWasDropped() throws Exception {
		IProject project = Designer.project("DesignerDrag");
		IFile file = Designer.file(project, "Screens/form.scr", Designer.EMPTY_SCREEN);
		ScreenEditor editor = Designer.open(file);
		GraphicalEditPart screenPart = ui(() -> (GraphicalEditPart) Designer.viewer(editor).getContents());
		Group group = (Group) create(editor, screenPart, "Group Element", 200, 10);
		Shape edit = (Shape) create(editor, screenPart, "Edit", 10, 60);
		// The starting location is kept to compare with after undo.
		List<Integer> dropped = Arrays.asList(edit.getX(), edit.getY());
		// Computes the move delta in absolute coordinates: the drop point is the group's inside
		// corner plus (30,40), less the edit figure's own location. If the inside corner is at
		// (205,30), the drop is (235,70), and with the edit at (10,60) the delta is (225,10).
		Point move = ui(() -> {
			// dropped 30 right and 40 down of the top left corner of the group's inside
			IFigure inside = Designer.part(editor, group).getContentPane();
			Point drop = inside.getClientArea().getLocation().translate(30, 40);
			inside.translateToAbsolute(drop);
			IFigure figure = Designer.part(editor, edit).getFigure();
			Point from = figure.getBounds().getLocation();
			figure.translateToAbsolute(from);
			return drop.translate(from.negate());
		});
		// REQ_ADD on the group's part moves the edit into the group, where its coordinates become
		// relative to the group's inside, so (30,40).
		change(editor, Designer.part(editor, group), edit, RequestConstants.REQ_ADD, move, new Dimension());
		assertEquals(Arrays.asList(group), editor.getScreen().getShapes());
		assertEquals(Arrays.asList(edit), group.getShapes());
		assertEquals(Arrays.asList(30, 40), Arrays.asList(edit.getX(), edit.getY()));
		// undo takes the shape back out of the group, and redo moves it in again
		ui(() -> {
			editor.getCommandStack().undo();
			return null;
		});
		// Undo puts the edit back last in the screen's list, at its old location.
		assertEquals(Arrays.asList(group, edit), editor.getScreen().getShapes());
		assertTrue(group.getShapes().isEmpty());
		assertEquals(dropped, Arrays.asList(edit.getX(), edit.getY()));
		ui(() -> {
			editor.getCommandStack().redo();
			return null;
		});
		assertEquals(Arrays.asList(edit), group.getShapes());
		// a shape with the name of one in the group is refused and stays on the screen
		Shape twin = (Shape) create(editor, screenPart, "Edit", 10, 60);
		ui(() -> {
			((Component) twin).setName(((Component) edit).getName());
			return null;
		});
		// The same delta is used; the group gives no executable command, and GEF's command stack
		// ignores such a command, so the twin stays on the screen.
		change(editor, Designer.part(editor, group), twin, RequestConstants.REQ_ADD, move, new Dimension());
		assertEquals(Arrays.asList(group, twin), editor.getScreen().getShapes());
		assertEquals(Arrays.asList(edit), group.getShapes());
		ui(() -> {
			editor.doSave(null);
			return page().closeEditor(editor, false);
		});
		// After the save and reopen, the group's child keeps the (30,40) it was dropped at.
		Shape again = (Shape) ((Group) Designer.open(file).getScreen().getShapes().get(0)).getShapes().get(0);
		assertEquals(Arrays.asList(30, 40), Arrays.asList(again.getX(), again.getY()));
	}

	@Test
	public void aScreenFileThatCannotBeReadIsNotOpenedAsAnEmptyScreen() throws Exception {
		IProject project = Designer.project("DesignerUnreadable");
		// Half of the empty screen text cannot be parsed.
		String broken = Designer.EMPTY_SCREEN.substring(0, Designer.EMPTY_SCREEN.length() / 2);
		IFile file = Designer.file(project, "Screens/broken.scr", broken);
		// The PartInitException is returned instead of thrown, so either outcome reaches the
		// assertion.
		Object opened = ui(() -> {
			try {
				return IDE.openEditor(page(), file);
			} catch (PartInitException e) {
				return e;
			}
		});
		// Whatever comes back must not be a screen editor, and the file must still hold the broken
		// text.
		assertFalse(opened instanceof ScreenEditor);
		assertEquals(broken, new String(Files.readAllBytes(file.getLocation().toFile().toPath()), "UTF-8"));
	}

	@Test
	public void aScreenWithACommentOpensWithAPartForIt() throws Exception {
		IProject project = Designer.project("DesignerComment");
		// The self-closing root becomes an opening tag that declares xsi and holds one Comment
		// shape, then is closed explicitly.
		IFile file = Designer.file(project, "Screens/note.scr", Designer.EMPTY_SCREEN.replace("name='s'/>",
				"xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' name='s'>"
						+ "<shapes xsi:type='org.velneza.model.screens:Comment' x='5' y='5' name='c' text='note'/>"
						+ "</org.velneza.model.screens:Screen>"));
		ScreenEditor editor = Designer.open(file);
		Object comment = editor.getScreen().getShapes().get(0);
		assertTrue(comment instanceof Comment);
		assertTrue(ui(() -> Designer.part(editor, comment)) instanceof CommentPart);
	}

	/** Creates the palette entry's object through the host part's create command. */
	private static Object create(ScreenEditor editor, GraphicalEditPart host, String label, int x, int y) throws Exception {
		// The palette is searched by label and the entry's creation factory is put on a
		// CreateRequest; the host builds the command, which runs on the command stack so that it
		// can be undone. GEF's CreateRequest keeps the object it gets from the factory, so the
		// returned object is the one that was placed.
		return ui(() -> {
			EditDomain domain = (EditDomain) editor.getAdapter(EditDomain.class);
			// A label that is not in the palette gives null here, and the next steps then fail.
			ToolEntry entry = find(domain.getPaletteViewer().getPaletteRoot(), label);
			CreateRequest request = new CreateRequest();
			request.setFactory((CreationFactory) entry.getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
			request.setLocation(new Point(x, y));
			editor.getCommandStack().execute(host.getCommand(request));
			Designer.layout(editor);
			return request.getNewObject();
		});
	}

	/**
	 * Searches depth first, nested containers before later siblings, and returns the first tool
	 * entry with the label, or null.
	 */
	private static ToolEntry find(PaletteContainer container, String label) {
		for (Object child : container.getChildren()) {
			if (child instanceof PaletteContainer && find((PaletteContainer) child, label) != null) {
				return find((PaletteContainer) child, label);
			}
			if (child instanceof ToolEntry && label.equals(((PaletteEntry) child).getLabel())) {
				return (ToolEntry) child;
			}
		}
		return null;
	}

	private static void change(ScreenEditor editor, GraphicalEditPart host, Object model, String type, Point move,
			Dimension size) throws Exception {
		ui(() -> {
			// The request moves and resizes one edit part by the given deltas; the type decides
			// whether the host treats it as a move, a resize or an add.
			ChangeBoundsRequest request = new ChangeBoundsRequest(type);
			request.setEditParts(Designer.part(editor, model));
			request.setMoveDelta(move);
			request.setSizeDelta(size);
			editor.getCommandStack().execute(host.getCommand(request));
			Designer.layout(editor);
			return null;
		});
	}

	/** Selects the part, presses F2, types the text and ends with the key; gives the label's text. */
	private static String directEdit(ScreenEditor editor, Object model, String text, int endKey) throws Exception {
		// F2 goes through the viewer's key handler; the cell editor is taken as the first visible
		// Text among the viewer control's children, or null.
		Text cellEditor = ui(() -> {
			Designer.viewer(editor).select(Designer.part(editor, model));
			Event event = new Event();
			event.widget = Designer.viewer(editor).getControl();
			event.keyCode = SWT.F2;
			Designer.viewer(editor).getKeyHandler().keyPressed(new KeyEvent(event));
			for (Control child : ((Composite) Designer.viewer(editor).getControl()).getChildren()) {
				if (child instanceof Text && child.isVisible()) {
					return (Text) child;
				}
			}
			return null;
		});
		ui(() -> {
			cellEditor.setText(text);
			Event key = new Event();
			key.character = (char) endKey;
			key.keyCode = endKey;
			// A Text reports Enter as DefaultSelection, so Enter is sent that way, while Esc goes
			// as a plain KeyDown.
			cellEditor.notifyListeners(endKey == SWT.CR ? SWT.DefaultSelection : SWT.KeyDown, key);
			return null;
		});
		// Pending events are run so that the edit ends before the label is read.
		processEvents();
		return ui(() -> {
			// The label must be visible again once editing has ended; its text is what the edit
			// left.
			LabeledFigure figure = (LabeledFigure) Designer.part(editor, model).getFigure();
			assertTrue("label shown again", figure.getLabel().isVisible());
			return figure.getLabel().getText();
		});
	}
}
