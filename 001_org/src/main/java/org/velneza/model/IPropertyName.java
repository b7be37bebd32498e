package org.velneza.model;

/**
 * Name part of a property line, the text before the colon separator, as in 'id:'.
 */
public interface IPropertyName extends ITextModel {

	public String getName();

	/**
	 * Set property name.
	 * @param name
	 */
	public void setName(String name);
}
