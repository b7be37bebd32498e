/*
 * Uses the shape properties exactly as inherited and adds none of its own.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class RectanglePropertySource extends ShapePropertySource {

	public RectanglePropertySource(EditPart editPart) {
		super(editPart);
		
	}

}
