/*
 * Adds an optional number child to a use case element. The number is appended after the
 * superclass's children when the text is walked. Replacing it recomputes text positions.
 */
package org.velneza.model.usecase.impl;

import java.util.List;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.supporting.INumberable;

public abstract class AbstractNumberable extends AbstractUseCaseElement implements INumberable {

	protected Number number;

	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		// A missing number adds nothing, so unnumbered elements still list their other children.
		if (number != null) {
			children.add(number);
		}
	}

	public AbstractNumberable(ITextModel parent) {
		super(parent);
	}

	@Override
	public Number getNumber() {
		return number;
	}

	@Override
	public void setNumber(Number number) {
		this.number = number;
		// The text layout depends on the number's length, so positions must be recomputed after
		// every change.
		updateTextPositions();
	}

}
