package org.velneza.model.impl;

import org.velneza.model.IProperty;
import org.velneza.model.IPropertyValue;

public class PropertyValue extends AbstractTextElement implements IPropertyValue {
	protected String	value;

	public PropertyValue(Property parent) {
		super(parent);
	}

	@Override
	public String getAsText() {
		// A null value is replaced by "", so getValue never returns null.
		if (value == null) {
			value = new String();
		}
		return value;
	}

	/**
	 * Returns value of the property.
	 * @return value of the property.
	 */
	@Override
	public String getValue() {
		// Trimmed, while getAsText keeps the spacing: "  x " gives "x".
		return getAsText().trim();
	}

	/**
	 * Sets value of the property.
	 * @param value value of the property.
	 */
	public void setValue(String value) {
		this.value = value;
		updateTextPositions();
	}

	public IProperty getProperty() {
		return (IProperty) getParent();
	}

	@Override
	public String getElementName() {
		return "";
	}
}
