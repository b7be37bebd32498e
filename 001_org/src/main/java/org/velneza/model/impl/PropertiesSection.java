package org.velneza.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;

/**
 * Keeps each property twice: in a list in text order, and in a map keyed by lowercase name for
 * lookup regardless of case. Both must be updated together.
 */
public class PropertiesSection extends Section implements IPropertiesSection {
	private HashMap<String, IProperty>	propertyNames;
	private ArrayList<IProperty>		properties;

	public PropertiesSection(FileModel parent) {
		super(parent);
	}

	private ArrayList<IProperty> getModifiableProperties() {
		if (properties == null) {
			properties = new ArrayList<IProperty>();
		}
		return properties;
	}

	/**
	 * Returns unmodifiable list of the properties of this section.
	 * 
	 * @return unmodifiable list of the properties of this section.
	 */
	@Override
	public List<IProperty> getProperties() {
		return Collections.unmodifiableList(getModifiableProperties());
	}

	public IProperty getProperty(int index) {
		// The index must lie within the properties added so far.
		return properties.get(index);
	}

	@Override
	protected void addChildrenToList(List children) {
		// Superclass children, including the header, come before the properties, matching text
		// order.
		super.addChildrenToList(children);
		children.addAll(getModifiableProperties());
	}

	public void addProperty(Property property) {
		// A given property object may be added only once; this is checked only when assertions are
		// enabled.
		assert !getModifiableProperties().contains(property);
		getModifiableProperties().add(property);
		property.recheckParency(this);
		// If a name repeats, the map keeps the later property while the list keeps both.
		getPropertyNames().put(property.getName().toLowerCase(), property);
		updateTextPositions();
	}

	public void addPropertyAtBeginning(Property property) {
		assert !getModifiableProperties().contains(property);
		// Inserted at index 0 of the list; the map is updated as in addProperty.
		getModifiableProperties().add(0, property);
		property.recheckParency(this);
		getPropertyNames().put(property.getName().toLowerCase(), property);
		updateTextPositions();
	}

	/**
	 * Returns last property or <code>null</code>, if no property present
	 * @return last property or <code>null</code>, if no property present
	 */
	protected IProperty getLastProperty() {
		if (getModifiableProperties().size() == 0) {
			return null;
		} else {
			return getModifiableProperties().get(getModifiableProperties().size() - 1);
		}
	}

	/**
	 * Returns map containing property names as keys, and properties as values.
	 * 
	 * @return map containing property names as keys, and properties as values.
	 */
	public HashMap<String, IProperty> getPropertyNames() {
		if (propertyNames == null) {
			propertyNames = new HashMap<String, IProperty>();
		}
		return propertyNames;
	}

	/**
	 * Returns property with specified name or null.
	 * 
	 * @param name
	 *            name of the property
	 * @return return property with specified name or null.
	 */
	@Override
	public IProperty getProperty(String name) {
		// Lowercased to match the keys stored by addProperty. For example, "Id" finds a property
		// named "ID".
		if (getPropertyNames().containsKey(name.toLowerCase())) {
			return getPropertyNames().get(name.toLowerCase());
		} else {
			return null;
		}
	}

	/**
	 * Returns value of the property or null, if no such property found.
	 * @param propertyName name of the property to be taken.
	 * @return value of the property or null, if no such property found.
	 */
	public String getValue(String propertyName) {
		IProperty property = getProperty(propertyName.toLowerCase());
		if (property==null) {
			return null;
		} else {
			return property.getValue();
		}
	}

}
