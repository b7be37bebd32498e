/*
 * Property source for images: the shape properties, an image-file picker on feature 9 and
 * alternate text on feature 10, with no Name entry.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class ImagePropertySource extends ShapePropertySource {
	
	public ImagePropertySource(EditPart editPart) {
		super(editPart);
		addImageFileProperty(9, null, "File Path");
		addTextProperty(10, null, "Alt. Text");
	}
}
