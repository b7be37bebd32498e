/*
 * A fixed one-character ":" element between a property's name and its value. Its length stays 1
 * whatever is requested, and constructing it registers it as its parent's separator.
 */
package org.velneza.model.impl;

import org.velneza.model.IPropertyColonSeparator;

public class PropertyColonSeparator extends AbstractTextElement implements IPropertyColonSeparator {

	public PropertyColonSeparator(Property parent) {
		super(parent);
		parent.setPropertySeparator(this);
		setLength(1);
		updateTextPositions();
	}

	@Override
	public int getLength() {
		return 1;
	}

	@Override
	public void setLength(int newLength) {
		super.setLength(1);
	}

	@Override
	public String getAsText() {
		return ":";
	}

	@Override
	public String getElementName() {
		return null;
	}

}
