/*
 * Exposes the key property with a KeyValidator bound to the same edit part. Each call to
 * createPropertyEditor builds a new KeyDialogCellEditor and gives it that validator.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class KeyPropertyDescriptor extends PropertyDescriptor {

	EditPart editPart;

	public KeyPropertyDescriptor(Object id, String displayName,EditPart editPart) {
		super(id, displayName);
		this.editPart = editPart;
		setValidator(new KeyValidator(editPart));
	}


	@Override
	public CellEditor createPropertyEditor(Composite parent) {
		CellEditor editor = new KeyDialogCellEditor(parent, editPart);
		if(getValidator()!=null){
			editor.setValidator(getValidator());
		}
        return editor;
	}

}
