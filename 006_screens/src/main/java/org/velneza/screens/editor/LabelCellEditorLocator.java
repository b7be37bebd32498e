package org.velneza.screens.editor;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

/**
 * Places the text cell editor over the label being edited, at least wide enough for its text.
 */
public class LabelCellEditorLocator implements CellEditorLocator {

	private Label label;

	public LabelCellEditorLocator(Label label) {
		this.label = label;
	}

	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();

		// The label's bounds are relative to its figure; translateToAbsolute gives viewer
		// coordinates, including the zoom.
		Rectangle rect = label.getBounds().getCopy();
		label.translateToAbsolute(rect);

		org.eclipse.swt.graphics.Rectangle trim = text.computeTrim(0, 0, 0, 0);
		rect.translate(trim.x, trim.y);
		rect.width += trim.width;
		rect.height += trim.height;

		Point preferred = text.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		text.setBounds(rect.x, rect.y, Math.max(rect.width, preferred.x),
				Math.max(rect.height, preferred.y));
	}

	public Label getLabel() {
		return label;
	}
}
