/*
 * Declares the properties shared by shapes: numeric X, Y, Width and Height with ids 2 to 5, then
 * boolean Visible and Enabled with ids 6 and 7.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class ShapePropertySource extends AbstractPropertySource {

	public ShapePropertySource(EditPart editPart) {
		
		super(editPart);
		
		addNumberProperty(2, null, "X");
		addNumberProperty(3, null, "Y");
		addNumberProperty(4, null, "Width");
		addNumberProperty(5, null, "Height");
		addBooleanProperty(6, null, "Visible");
		addBooleanProperty(7, null, "Enabled");

	}

}
