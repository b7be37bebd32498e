/*
 * One "name: value" entry in a properties section, made of three child elements: a name, a colon
 * separator and a value. Each child is created on first access. Replacing a child re-parents it
 * and recomputes text positions. getValue never returns null, and getPropertyType classifies the
 * entry by its lowercased name.
 */
package org.velneza.model.impl;

import java.util.List;

import org.velneza.model.IProperty;
import org.velneza.model.IPropertyName;
import org.velneza.model.IPropertyValue;

public class Property extends AbstractTextElement implements IProperty {

	protected IPropertyName			name;
	protected PropertyColonSeparator		separator;
	protected IPropertyValue				value;


	public Property(PropertiesSection parent) {
		super(parent);
	}

	@Override
	public String getElementName() {
		return getName();
	}

	/**
	 * Adds name, separator and value of this property to the list of children.
	 */
	@Override
	protected void addChildrenToList(List children) {
		super.addChildrenToList(children);
		// The children are added in textual order, name then separator then value, after any
		// inherited children.
		children.add(getPropertyName());
		children.add(getPropertySeparator());
		children.add(getPropertyValue());
	}

	@Override
	public IPropertyName getPropertyName() {
		if (name == null) {
			name = new PropertyName(this);
		}
		return name;
	}

	public void setPropertyName(PropertyName name) {
		this.name = name;
		// The new child is re-parented before positions are recomputed, so that offsets are
		// recalculated with the new child in place.
		name.recheckParency(this);
		updateTextPositions();
	}

	@Override
	public IPropertyValue getPropertyValue() {
		if (value == null) {
			value = new PropertyValue(this);
		}
		return value;
	}

	public void setPropertyValue(PropertyValue value) {
		this.value = value;
		value.recheckParency(this);
		updateTextPositions();
	}

	/**
	 * Returns name of the property.
	 * @return name of the property.
	 */
	@Override
	public String getName() {
		if (getPropertyName() == null) {
			PropertyName name = new PropertyName(this);
			setPropertyName(name);
		}
		return getPropertyName().getName();
	}

	/**
	 * Returns value of the property.
	 * @return value of the property.
	 */
	@Override
	public String getValue() {
		String propertyValue = getPropertyValue().getValue();
		// A null from the value element is reported as an empty string, so callers can compare
		// values without null checks.
		if (propertyValue == null) {
			propertyValue = "";
		}
		return propertyValue;
	}

	@Override
	public PropertyColonSeparator getPropertySeparator() {
		if (separator == null) {
			separator = new PropertyColonSeparator(this);
		}
		return separator;
	}
	public void setPropertySeparator(PropertyColonSeparator separator) {
		this.separator = separator;
		separator.recheckParency(this);
		updateTextPositions();
	}

	@Override
	public PropertyType getPropertyType() {
		// Each candidate type's toString is compared with the lowercased name, and the first match
		// wins. So a type can only match if its string form is all lowercase.
		PropertyType propertyType = PropertyType.PROPERTY_ID;
		if (propertyType.toString().equals(getName().toLowerCase())) {
			return propertyType;
		}
		propertyType = PropertyType.PROPERTY_LEVEL;
		if (propertyType.toString().equals(getName().toLowerCase())) {
			return propertyType;
		}
		propertyType = PropertyType.PROPERTY_TITLE;
		if (propertyType.toString().equals(getName().toLowerCase())) {
			return propertyType;
		}
		propertyType = PropertyType.PROPERTY_PRIMARY_ACTOR;
		if (propertyType.toString().equals(getName().toLowerCase())) {
			return propertyType;
		}
		propertyType = PropertyType.PROPERTY_SECONDARY_ACTORS;
		if (propertyType.toString().equals(getName().toLowerCase())) {
			return propertyType;
		}
		// Any name that matches none of the five known types falls through to here.
		return PropertyType.PROPERTY_OTHER;
	}

}
