/*
 * Property descriptor that shows a boolean feature as a read-only true/false combo, backed by
 * BooleanCellEditor and checked by BooleanValidator.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;

public class BooleanPropertyDescriptor extends ComboBoxPropertyDescriptor {

	/**
	 * The order fixes the index mapping used elsewhere: 0 is true and 1 is false.
	 */
	private static String[] labels = { "true", "false" };

	public BooleanPropertyDescriptor(Object id, String displayName) {
		super(id, displayName, labels);
		setValidator(new BooleanValidator());
	}
	
	public CellEditor createPropertyEditor(Composite parent) {
		// READ_ONLY limits the user to picking one of the two labels.
		CellEditor editor = new BooleanCellEditor(parent, labels, SWT.READ_ONLY);
		if (getValidator() != null)
			editor.setValidator(getValidator());
		return editor;
	}
}
