/*
 * Property source for ellipses that adds nothing to the shape properties.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class EllipsePropertySource extends ShapePropertySource {

	public EllipsePropertySource(EditPart editPart) {
		super(editPart);
	}

}
