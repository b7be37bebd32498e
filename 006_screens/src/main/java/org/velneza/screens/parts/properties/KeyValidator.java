/*
 * Checks whether the MultiGroup model of the edit part holds any IAttribute child. It returns
 * null, meaning valid, at the first match and otherwise returns the message; the value under edit
 * is not examined.
 */
package org.velneza.screens.parts.properties;

import java.util.Iterator;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.velneza.model.screens.IAttribute;
import org.velneza.screens.parts.MultiGroupPart;

public class KeyValidator implements ICellEditorValidator {

	EditPart editPart;
	public KeyValidator(EditPart editPart){
		this.editPart = editPart;	
	}

	@Override
	public String isValid(Object value) {
		if (!((MultiGroupPart)editPart).getCastedModel().getShapes().isEmpty()) {
			for (Iterator iterator = ((MultiGroupPart)editPart).getCastedModel().getShapes()
					.iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof IAttribute) {
					return null;
				}
			}
		}
		return "There is no component inside MultiGroup";
	}
	

}
