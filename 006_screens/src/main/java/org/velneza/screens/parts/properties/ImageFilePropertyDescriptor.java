/*
 * Descriptor for an image-file property whose editor is ImageFileDialogCellEditor; it holds the
 * edit part so the editor can reach the model.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class ImageFilePropertyDescriptor extends PropertyDescriptor {

	private EditPart editPart;

	public ImageFilePropertyDescriptor(Object id, String displayName, EditPart editPart) {
		super(id, displayName);
		this.editPart = editPart;
	}

	
	public CellEditor createPropertyEditor(Composite parent) {
		CellEditor editor = new ImageFileDialogCellEditor(parent, editPart);
		// Any validator set on the descriptor is carried over to the new editor.
		if (getValidator() != null)
			editor.setValidator(getValidator());
		return editor;
	}
}
