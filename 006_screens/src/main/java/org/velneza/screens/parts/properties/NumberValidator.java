/*
 * Accepts a value whose toString() parses as an int, such as "-7". A value like "4.5" returns the
 * message instead.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.jface.viewers.ICellEditorValidator;

public class NumberValidator implements ICellEditorValidator {

	@Override
	public String isValid(Object value) {
		String val = value.toString();
		try {
			Integer.parseInt(val);
		} catch (Exception e) {
			return "It's not a good number";
		}
		
		return null;
	}

}
