package org.velneza.screens.figures;

import org.eclipse.draw2d.BorderLayout;

public class StaticTextFigure extends LabeledFigure {

	private StaticTextFigure() {
	}

	public StaticTextFigure(String text) {

		// seteaza label-ul ca EditableLabel si ii asociaza numele primit ca
		// parametru
		label = new EditableLabel(text);
		setOpaque(true);

		// seteaza ca layout de tip BorderLayout si adauga label-ul la
		// componenta, setandu-i pozitia
		BorderLayout layout = new BorderLayout();
		setLayoutManager(layout);
		add(label);
		// The LEFT region keeps the text at the left edge instead of centred.
		layout.setConstraint(label, BorderLayout.LEFT);
	}
}
