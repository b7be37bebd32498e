/*
 * Property source for check boxes: the component properties, a boolean on feature 11 and text on
 * feature 10.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class CheckBoxPropertySource extends ComponentPropertySource{

	public CheckBoxPropertySource(EditPart editPart) {
		super(editPart);
		addBooleanProperty(11, null, "Chcecked");
		addTextProperty(10, null, "Text");
	}

}
