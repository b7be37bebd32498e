package org.velneza.screens.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class EditFigure extends LabeledFigure {

	RectangleFigure rectangleFigure;

	//contructor ce primeste ca parametru numele si e folosit pt figura 
	public EditFigure(String text) {

		//seteaza label-ul ca text editabil si seteaza numele primit ca parametru
		label = new EditableLabel(text);

		//seteaza layout-ul ca fiind XYLayout si creaza figura
		XYLayout layout = new XYLayout();
		setLayoutManager(layout);
		setOpaque(true);
		setBorder(new LineBorder(ColorConstants.black, 1));
		// The rectangle is relative to the figure's client area, so x=-60 places the label partly
		// left of it.
		add(label, new Rectangle(-60, 2, 200, 15));
	}

}
