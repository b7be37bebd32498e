/*
 * Lets the user pick a MultiGroup's key elements in a checked tree dialog and returns them as a
 * new Key. The dialog's input is the model of the edit part, which must be a MultiGroupPart or the
 * cast throws. The current Key's attributes are pre-checked. The title and message are set before
 * create() and open(), and the result is read after the blocking open returns.
 */
package org.velneza.screens.parts.properties;

import java.util.Iterator;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.Key;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.model.screens.impl.ScreensFactoryImpl;
import org.velneza.screens.parts.MultiGroupPart;

public class KeyDialogCellEditor extends DialogCellEditor {
	
	
	EditPart editPart;

	public KeyDialogCellEditor(Composite parent, EditPart editPart) {
		super(parent);
		this.editPart = editPart;
	}

	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		Object value = getValue();

		CheckedTreeSelectionDialog keyDialog = new CheckedTreeSelectionDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), new KeyLabelProvider(),
				new KeyContentProvider());

		MultiGroup multiGroup = ((MultiGroupPart)editPart).getCastedModel();
		keyDialog.setInput(multiGroup);
		keyDialog.setTitle("Check Key Elements");
		keyDialog.setMessage("There is no component inside MultiGroup");

		// The message changes only when at least one child shape is an IAttribute; otherwise the
		// "no component" text set above remains.
		if (!multiGroup.getShapes().isEmpty()) {
			for (Iterator iterator = multiGroup.getShapes().iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof IAttribute) {
					keyDialog.setMessage("Choose Key Elements:");
				}
			}
		}

		keyDialog.setBlockOnOpen(true);
		if (value != null) {
			keyDialog.setInitialElementSelections(((Key) value).getAttributes());
		}

		keyDialog.create();
		keyDialog.open();

		// A fresh Key is filled only from non-null checked elements. When getResult() is null, as
		// after a cancel, the original value is returned unchanged, and that value may itself be
		// null.
		Key key = ScreensFactoryImpl.eINSTANCE.createKey();
		if (keyDialog.getResult() != null) {
			for (Object object : keyDialog.getResult()) {
				if (object != null)
					key.getAttributes().add(object);
			}
			value = key;
		}
		return (Key)value;
	}
}
