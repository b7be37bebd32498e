/*
 * Opaque freeform layer whose extent grows to hold children at any coordinates.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.FreeformLayer;

public class ScreenFigure extends FreeformLayer {

	public ScreenFigure() {
		setOpaque(true);
	}

}
