/*
 * Adapts a text model to the Eclipse properties view. It offers two text descriptors, but every
 * value lookup returns the element's full text whatever the id. Reset and set do nothing, so
 * values typed into the view leave the element as it is.
 */
package org.velneza.model.properties;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.velneza.model.ITextModel;

/**
 * Property source for ITextModel objects, providing their text for property
 * views.
 * 
 */
public class ModelPropertySource implements IPropertySource {
	
	ITextModel element;
	
	/**
	 * The ids are plain strings, and getPropertyValue does not compare against them.
	 */
	private static final String PROP_NAME = "NAME";
	private static final String PROP_TEXT = "TEXT";
	
	public ModelPropertySource(ITextModel element) {
		this.element = element;
	}

	public Object getEditableValue() {
		return element.getAsText();
	}

	/**
	 * Text is listed before Name. Both rows show the same text, because getPropertyValue ignores
	 * the id.
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		IPropertyDescriptor[] desc = new IPropertyDescriptor[2];
		desc[0] = new TextPropertyDescriptor(PROP_TEXT, "Text");
		desc[1] = new TextPropertyDescriptor(PROP_NAME, "Name");
		
		return desc;

	}

	public Object getPropertyValue(Object id) {
		return element.getAsText();
	}

	/**
	 * Returning true for every id reports each property as having a value, even though reset does
	 * nothing.
	 */
	public boolean isPropertySet(Object id) {
		return true;
	}

	public void resetPropertyValue(Object id) {
		
	}

	public void setPropertyValue(Object id, Object value) {
		
	}

}
