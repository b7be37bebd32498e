package org.velneza.model.impl;

import org.velneza.model.IPropertyName;

public class PropertyName extends AbstractTextElement implements IPropertyName {

	public String name;

	public PropertyName(Property parent) {
		super(parent);
	}

	/**
	 * Returns name of the property like it is represented in textual form.
	 * @return name of the property like it is represented in textual form.
	 */
	protected String getNameUnTrimmed() {
		// An unset name reads as "".
		if (name == null) {
			name = new String();
		}
		return name;
	}

	/**
	 * Returns name of the property like it is represented in textual form.
	 * @return name of the property like it is represented in textual form.
	 */
	@Override
	public String getAsText() {
		// Kept untrimmed so the text keeps its original spacing; getName trims.
		return getNameUnTrimmed();
	}

	/**
	 * Returns name of the property.
	 * @return name of the property.
	 */
	@Override
	public String getName() {
		return getNameUnTrimmed().trim();
	}

	/**
	 * Sets name of the property
	 * @param name name of the property.
	 */
	@Override
	public void setName(String name) {
		// Stored lowercase: "Title" becomes "title". The name must not be null.
		this.name = name.toLowerCase();
		updateTextPositions();
	}

	@Override
	public String getElementName() {
		return getName();
	}
}
