/*
 * Draws a check box as a 15 by 15 square with an editable text label beside it. Both children are
 * placed at fixed pixel boxes by an XYLayout, so the constructor's constraints alone decide where
 * they appear.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class CheckBoxFigure extends LabeledFigure {

	RectangleFigure rectangleFigure;

	// se inlocuieste constructorul implicit

	private CheckBoxFigure() {
	}

	public CheckBoxFigure(String text) {

		rectangleFigure = new RectangleFigure();
		label = new EditableLabel(text);

		// seteaza un layout de tipul XYlayout
		XYLayout layout = new XYLayout();
		setLayoutManager(layout);
		setOpaque(true);
		add(rectangleFigure, new Rectangle(2, 2, 15, 15));
		// The label's box starts at x = -40, left of the layout origin. Of its 200-pixel width,
		// the span from -40 to 17 lies behind or before the square at x 2 to 17.
		add(label, new Rectangle(-40, 2, 200, 15));
	}

}
