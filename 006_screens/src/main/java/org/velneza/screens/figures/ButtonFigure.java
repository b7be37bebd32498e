package org.velneza.screens.figures;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.LineBorder;

public class ButtonFigure extends LabeledFigure {

	/**
	 * Private no-argument constructor, so every button must be created with its text.
	 */
	private ButtonFigure() {
	}

	// constructor care primeste ca parametru un text
	public ButtonFigure(String text) {
		// seteaza pentru label ca va fi de tipul EditableLabel pe care il
		// actualizeaza cu numele dat ca parametru si setarile ulterioare
		label = new EditableLabel(text);
		setBorder(new LineBorder(ColorConstants.black, 1));
		setOpaque(true);
		BorderLayout layout = new BorderLayout();

		setLayoutManager(layout);
		add(label);
		// The centre constraint makes the label fill the space inside the 1px black border.
		layout.setConstraint(label, BorderLayout.CENTER);
	}
}
