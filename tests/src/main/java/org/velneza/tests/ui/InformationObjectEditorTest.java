/*
 * Tests the information object editor by driving its SWT widgets on the UI thread through
 * Workbench.ui. One test fills in the name, the description, one data field and one document
 * reference, saves, and parses the file back through the model to check each value. The other
 * touches the file from a background job and checks that the editor replaces its edit page object.
 * Widgets are found with the Ui helpers, by type in walk order or as the control after a label,
 * and each test first saves an empty information object so the editor has a file to open.
 */
package org.velneza.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;
import org.velneza.model.iobj.IDataField;
import org.velneza.model.iobj.IDocumentReference;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.iobj.impl.InformationObject;
import org.velneza.tests.Workbench;
import org.velneza.ui.editors.iobj.InformationObjectEditor;

/** The information object editor on a .iob file. */
public class InformationObjectEditorTest {

	@Test
	public void theEditorEditsNameDescriptionFieldsAndReferencesAndSavesThem() throws Exception {
		IProject project = Ui.velnezaProject("UiIob");
		IFile file = project.getFile("Requirements/Order.iob");
		// Saving a fresh object built from the file's path and handle writes the .iob the editor
		// is about to open.
		new InformationObject(file.getFullPath(), file).save();
		FormEditor editor = Workbench.ui(() -> (FormEditor) IDE.openEditor(Workbench.page(), file));
		assertTrue(editor instanceof InformationObjectEditor);
		Workbench.ui(() -> {
			// The body of the page with id "iobj_edit"; every widget lookup below searches under
			// it.
			Composite body = ((FormPage) editor.findPage("iobj_edit")).getManagedForm().getForm().getBody();
			// a new object's fields and references sections start collapsed
			for (Section section : Ui.widgets(body, Section.class)) {
				// Expanded so the table and reference controls are shown before they are driven.
				section.setExpanded(true);
			}
			((Text) Ui.after(body, "Object name:")).setText("Purchase order");
			for (Text text : Ui.widgets(body, Text.class)) {
				// The description box is taken to be the first multi-line Text in the body; the
				// break leaves any later multi-line box untouched.
				if ((text.getStyle() & SWT.MULTI) != 0) {
					text.setText("What a customer orders.");
					break;
				}
			}
			// a field: Add, then the table cursor's editors for name, type and description
			Button[] add = Ui.widgets(body, Button.class).stream().filter(b -> b.getText().equals("Add")).toArray(Button[]::new);
			// By walk order, add[0] is the fields section's Add button and add[1] the references
			// section's.
			Ui.press(add[0]);
			// The first table is the fields table, and the field just added is its row 0.
			Table table = Ui.widgets(body, Table.class).get(0);
			TableCursor cursor = Ui.widgets(table, TableCursor.class).get(0);
			table.setSelection(0);
			editCell(table, cursor, 0, "amount");
			// The type column edits through a Combo, not a Text, so editCell is not used:
			// DefaultSelection opens the combo and a KeyDown applies the value.
			cursor.setSelection(0, 1);
			cursor.notifyListeners(SWT.DefaultSelection, new Event());
			Combo combo = Ui.widgets(cursor, Combo.class).get(0);
			combo.setText("Integer");
			Event enter = new Event();
			// A KeyDown whose character is CR stands for Enter.
			enter.character = SWT.CR;
			combo.notifyListeners(SWT.KeyDown, enter);
			editCell(table, cursor, 2, "How many");
			// a document reference: Add, then its details
			Ui.press(add[1]);
			((Text) Ui.after(body, "Name:")).setText("Spec");
			((Text) Ui.after(body, "Location:")).setText("docs/spec.txt");
			((Text) Ui.after(body, "Description:")).setText("The order form");
			// Edits make the editor dirty; saving without a prompt and finding it clean afterwards
			// shows the save went through.
			assertTrue(editor.isDirty());
			Workbench.page().saveEditor(editor, false);
			assertFalse(editor.isDirty());
			Workbench.page().closeEditor(editor, false);
			// The lambda returns a value because Workbench.ui expects one.
			return null;
		});
		// The saved bytes are parsed again through the model, so the checks cover the file rather
		// than the editor's memory.
		IInformationObject saved = InformationObject.createInformationObject(Ui.read(file), file);
		assertEquals("Purchase order", saved.getName());
		assertEquals("What a customer orders.", saved.getDescription());
		IDataField field = saved.getFieldsList().get(0);
		assertEquals("amount", field.getName());
		assertEquals("Integer", field.getType());
		assertEquals("How many", field.getDescription());
		// Only one reference was added, so the first one is it.
		IDocumentReference reference = saved.getReferences().iterator().next();
		assertEquals("Spec", reference.getName());
		assertEquals("docs/spec.txt", reference.getLocation());
		assertEquals("The order form", reference.getDescription());
	}

	@Test
	public void theEditorRebuildsItsPageWhenAJobChangesTheFile() throws Exception {
		IProject project = Ui.velnezaProject("UiIobJob");
		IFile file = project.getFile("Requirements/Order.iob");
		new InformationObject(file.getFullPath(), file).save();
		FormEditor editor = Workbench.ui(() -> (FormEditor) IDE.openEditor(Workbench.page(), file));
		// The page object before the change; assertNotSame below proves a new page was built.
		Object before = Workbench.ui(() -> editor.findPage("iobj_edit"));
		// Touching the file from a Job changes it outside the UI thread.
		Job job = Job.create("Touch", monitor -> {
			file.touch(monitor);
		});
		job.schedule();
		job.join();
		// join only waits for the job; processEvents then runs the UI work queued in response
		// before the page is looked up again.
		Workbench.processEvents();
		Object after = Workbench.ui(() -> editor.findPage("iobj_edit"));
		assertNotNull(after);
		assertNotSame(before, after);
		Workbench.ui(() -> Workbench.page().closeEditor(editor, false));
	}

	/** Enter on the cell opens its text editor; the typed value is applied with Enter. */
	private static void editCell(Table table, TableCursor cursor, int column, String value) {
		// Moves the cursor to row 0 of the column; DefaultSelection on the cursor opens that
		// cell's editor.
		cursor.setSelection(0, column);
		cursor.notifyListeners(SWT.DefaultSelection, new Event());
		// The cell editor is taken to be the first visible Text under the table, which skips
		// hidden editors of other columns.
		for (Text text : Ui.widgets(table, Text.class)) {
			if (text.getVisible()) {
				text.setText(value);
				// DefaultSelection on the Text stands for Enter, which applies the typed value.
				text.notifyListeners(SWT.DefaultSelection, new Event());
				return;
			}
		}
		// No visible editor means the cell did not open, so the test fails here.
		throw new AssertionError("no cell editor in column " + column);
	}
}
