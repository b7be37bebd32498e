package org.velneza.screens.figures;

import org.eclipse.draw2d.Label;

/**
 * Label whose text the user can edit in place; the edit part covers it with a text cell editor.
 */
public class EditableLabel extends Label {

	public EditableLabel(String text) {
		super(text);
	}
}
