package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

/**
 * The screen's "Name" and "Image Path"; a screen has no position or size.
 */
public class ScreenPropertySource extends AbstractPropertySource {

	public ScreenPropertySource(EditPart editPart) {
		super(editPart);
		
		addTextProperty(3, null, "Name");
		addTextProperty(2, null, "Image Path");
		
	}

}
