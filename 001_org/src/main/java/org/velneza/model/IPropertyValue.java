package org.velneza.model;

/**
 * We are distinguishing property value due to the fact that the
 * property for example title can refer to some text in the document
 * via cross-reference in fact the title can contain reference itself.
 * So this interface is the top of this model and we can post a sub interface
 * as TextWithReference that will handle this special case of the property value.
 *
 */

public interface IPropertyValue extends ITextModel {

	/**
	 * Value of the property as a string, the text after the colon separator.
	 */
	public String getValue();

}
