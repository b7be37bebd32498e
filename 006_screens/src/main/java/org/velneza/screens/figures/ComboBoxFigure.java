/*
 * Draws a combo box as a horizontal row inside a black one-pixel border. The row holds a black
 * square and a fixed "ComboBox" text, and a ToolbarLayout sizes and spaces them.
 */
package org.velneza.screens.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.Triangle;
import org.eclipse.draw2d.geometry.Dimension;

public class ComboBoxFigure extends LabeledFigure {

	RectangleFigure rectangleFigure, smallRectangleFigure;
	/**
	 * This declaration hides the label field that the other labeled figures assign. Code that
	 * reads the inherited field never sees this Label.
	 */
	Label label;
	Triangle triangle;

	public ComboBoxFigure() {
		smallRectangleFigure = new RectangleFigure();
		rectangleFigure = new RectangleFigure();
		triangle = new Triangle();
		label = new Label("ComboBox");

		// seteaza un layout orizontal de tipul ToolbarLayout
		ToolbarLayout layout = new ToolbarLayout();
		layout.setMinorAlignment(1);
		// With stretching off, each child keeps its own preferred height rather than filling the
		// row's height.
		layout.setStretchMinorAxis(false);
		layout.setSpacing(2);
		// Horizontal orientation puts children left to right in the order they are added, with the
		// 2-pixel spacing set above between them.
		layout.setVertical(false);

		setLayoutManager(layout);
		setBorder(new LineBorder(ColorConstants.black, 1));
		setOpaque(true);

		//seteaza patratul negru mic
		rectangleFigure.setBackgroundColor(ColorConstants.black);
		rectangleFigure.setOpaque(true);
		rectangleFigure.setVisible(true);
		rectangleFigure.setEnabled(true);
		rectangleFigure.setSize(new Dimension(20, 20));
		
		label.setSize(20,20);
		
		// The square is added before the text, so it sits on the left.
		add(rectangleFigure);
		add(label);
	}
}
