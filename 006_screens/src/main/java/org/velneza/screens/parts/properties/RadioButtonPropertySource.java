/*
 * Adds a boolean "Selected" property with id 11 and a "Text" property with id 10 to the component
 * properties.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class RadioButtonPropertySource extends ComponentPropertySource {

	public RadioButtonPropertySource(EditPart editPart) {
		super(editPart);
		
		addBooleanProperty(11, null, "Selected");
		addTextProperty(10, null, "Text");
	}

}
