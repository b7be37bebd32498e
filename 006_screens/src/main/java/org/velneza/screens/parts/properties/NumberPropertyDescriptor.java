/*
 * The constructor gives the descriptor a NumberValidator. createPropertyEditor then hands each
 * editor it builds a NumberCellEditor carrying the descriptor's current validator.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Integer property edited as text; only whole numbers are accepted.
 */
public class NumberPropertyDescriptor extends PropertyDescriptor {

	public NumberPropertyDescriptor(Object id, String displayName) {
		super(id, displayName);
		setValidator(new NumberValidator());
	}

	public CellEditor createPropertyEditor(Composite parent) {
		CellEditor editor = new NumberCellEditor(parent);
		// If the validator is later set to null, editors are created without one.
		if (getValidator() != null)
			editor.setValidator(getValidator());
		return editor;
	}
}
