package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

/**
 * Shape properties plus the screen "Name" and "Image Path".
 */
public class ScreenPropertySource extends ShapePropertySource {

	public ScreenPropertySource(EditPart editPart) {
		super(editPart);
		
		addTextProperty(3, null, "Name");
		addTextProperty(2, null, "Image Path");
		
	}

}
