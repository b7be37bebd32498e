/*
 * Text element holding one run of whitespace, whose text form is that string. Each change through
 * setWhitespace calls updateTextPositions, and its element name is always empty.
 */
package org.velneza.model.impl;

import org.velneza.model.ITextModel;
import org.velneza.model.IWhitespace;

public class Whitespace extends AbstractTextElement implements IWhitespace {

	protected String whitespace;
	
	public Whitespace(ITextModel parent) {
		super(parent);
	}

	@Override
	public String getAsText() {
		return whitespace;
	}

	public String getWhitespace() {
		return whitespace;
	}

	public void setWhitespace(String whitespace) {
		this.whitespace = whitespace;
		updateTextPositions();
	}
	
	public String getElementName(){
		return "";
    }

}
