/*
 * Adds a Name text entry on feature 9 to the shape properties, shared by the component property
 * sources.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class ComponentPropertySource extends ShapePropertySource {

	public ComponentPropertySource(EditPart editPart) {
		super(editPart);
		addTextProperty(9, null, "Name");
	}

}
