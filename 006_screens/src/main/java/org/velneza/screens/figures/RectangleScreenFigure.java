/*
 * Opaque rectangle shape, initially 100 by 100 and placed at (300, 300).
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;

public class RectangleScreenFigure extends RectangleFigure {
	// initially 100x100
	public RectangleScreenFigure() {
		setOpaque(true);
		setBounds(new Rectangle(300, 300, 100, 100));
	}
}
