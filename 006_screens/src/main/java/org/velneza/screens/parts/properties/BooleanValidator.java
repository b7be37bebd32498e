/*
 * Validates property-sheet boolean values by parsing their string form. A null return means valid,
 * and the message is returned only if parsing throws.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.jface.viewers.ICellEditorValidator;

public class BooleanValidator implements ICellEditorValidator {

	@Override
	public String isValid(Object value) {
		String val = value.toString();
		try {
			Boolean.parseBoolean(val);
		} catch (Exception e) {
			return "It's not a good boolean";
		}

		return null;
	}

	
}
