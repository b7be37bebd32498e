package org.velneza.screens.figures;

import org.eclipse.draw2d.Figure;

/**
 * Figure of a component that shows one editable label. Subclasses create the label and lay it
 * out; it stays null in figures that have none.
 */
public class LabeledFigure extends Figure {

	protected EditableLabel label;

	public LabeledFigure() {
		super();
	}

	public EditableLabel getLabel() {
		return label;
	}

	/**
	 * Does nothing when the figure has no editable label.
	 */
	public void setText(String text) {
		if (label != null) {
			label.setText(text);
		}
	}
}
