/*
 * Draws a radio button as a 15 by 15 circle with an editable label. Fixed XYLayout constraints
 * place both children.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class RadioButtonFigure extends LabeledFigure {

	Ellipse elipse;

	public RadioButtonFigure() {
		elipse = new Ellipse();
		label = new EditableLabel("Radio button");

		XYLayout layout = new XYLayout();
		setLayoutManager(layout);

		setOpaque(true);

		add(elipse, new Rectangle(2, 2, 15, 15));
		// The label box starts at x 5, inside the circle's 2 to 17 span, so the two overlap
		// horizontally.
		add(label, new Rectangle(5, 2, 100, 15));
	}

}
