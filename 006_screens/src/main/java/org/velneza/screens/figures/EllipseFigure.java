/*
 * Opaque ellipse shape whose starting bounds place it at (300, 300).
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.geometry.Rectangle;

public class EllipseFigure extends Ellipse {
	// initially 100x100
	public EllipseFigure() {
		setOpaque(true);
		// This is only a starting size of 100 by 100; a parent layout may later move or resize it.
		setBounds(new Rectangle(300, 300, 100, 100));
	}
}
