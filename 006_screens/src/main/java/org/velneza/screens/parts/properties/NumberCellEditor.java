/*
 * Edits an integer as text.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

public class NumberCellEditor extends TextCellEditor {

	public NumberCellEditor() {
		
	}

	public NumberCellEditor(Composite parent, int style) {
		super(parent, style);
		
	}

	public NumberCellEditor(Composite parent) {
		
		super(parent);
	}

	@Override
	protected Object doGetValue() {
		Object o = super.doGetValue();
		Integer value = new Integer((String)o);
		return value;
	}

	@Override
	protected void doSetValue(Object value) {
		// Shows the value's toString() form, so Integer 42 is displayed as "42".
		super.doSetValue(value.toString());
	}
	
	

}
