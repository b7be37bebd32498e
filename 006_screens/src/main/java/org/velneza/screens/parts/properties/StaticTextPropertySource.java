/*
 * Adds one "Text" property with id 10 to the component properties.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class StaticTextPropertySource extends ComponentPropertySource {

	public StaticTextPropertySource(EditPart editPart) {
		super(editPart);
		
		addTextProperty(10, null, "Text");
	}

}
