/*
 * Combo-box cell editor that hands the property sheet a Boolean instead of the selected index,
 * while still taking an index when a value is set.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.widgets.Composite;

public class BooleanCellEditor extends ComboBoxCellEditor {

	public BooleanCellEditor() {
		super();
	}

	public BooleanCellEditor(Composite parent, String[] items, int style) {
		super(parent, items, style);
	}

	public BooleanCellEditor(Composite parent, String[] items) {
		super(parent, items);
	}

	protected Object doGetValue() {
		// Example: with items true and false, index 1 selects false and yields Boolean.FALSE.
		Object o = super.doGetValue();
		System.out.println("Doget: " + o.toString());
		// the combo value is the selected index; map it back to its label
		return Boolean.parseBoolean(getItems()[Integer.parseInt(o.toString())]);
	}

	protected void doSetValue(Object value) {
		// Takes the Integer index that AbstractPropertySource.getPropertyValue supplies for
		// booleans.
		super.doSetValue(value);

	}
}
