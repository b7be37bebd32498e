/*
 * Gives a text model a string value, plus ways to add, prepend or remove text items.
 */
package org.velneza.model.supporting;

import org.velneza.model.IText;
import org.velneza.model.ITextModel;

public interface ITextable extends ITextModel {

	public String getValue();
	
	public void addText(IText text);
	public void addTextAtBeginning(IText text);
	public void removeText(IText text);
	
}
