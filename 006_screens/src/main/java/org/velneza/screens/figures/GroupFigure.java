/*
 * Opaque rectangle that positions its children with an XYLayout and has a dash-dot-dot outline.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;

public class GroupFigure extends RectangleFigure {

	public GroupFigure() {
		XYLayout layout = new XYLayout();
		setLayoutManager(layout);

		setOpaque(true);

		this.setLineStyle(Graphics.LINE_DASHDOTDOT);
	}
}
