/*
 * Group figure whose outline is a plain dash instead of dash-dot-dot.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.Graphics;

public class MultiGroupFigure extends GroupFigure {
	public MultiGroupFigure() {
		super();
		
		this.setLineStyle(Graphics.LINE_DASH);
	}
}
