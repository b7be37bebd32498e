/*
 * Plain text element that holds a raw string. getAsText returns the string untrimmed, while
 * getText and the short-text helpers work on the trimmed form.
 */
package org.velneza.model.impl;

import org.velneza.model.IText;
import org.velneza.model.supporting.ITextable;

public class Text extends AbstractTextElement implements IText {
	protected String	text;

	public Text(ITextable parent) {
		this(parent, "");
	}

	public Text(ITextable parent, String text) {
		super(parent);
		this.text = text;
	}

	@Override
	public String getAsText() {
		if (text == null) {
			text = new String();
		}
		return text;
	}

	/**
	 * Returns value of the Text.
	 * 
	 * @return value of the Text.
	 */
	@Override
	public String getText() {
		return getAsText().trim();
	}

	/**
	 * Sets value of the Text.
	 * 
	 * @param value
	 *            value of the Text.
	 */
	public void setText(String value) {
		this.text = value;
		updateTextPositions();
	}

	public String getShortText() {
		String text = getText();
		// Cuts the trimmed text to at most 20 characters. For example, 25 characters give the
		// first 20, and 12 are returned whole.
		return text.substring(0, (text.length() < 20) ? text.length() : 20);
	}

	public String getShortText(int charCount) {
		String text = getText();
		// A negative charCount makes substring throw an exception.
		return text.substring(0, (text.length() < charCount) ? text.length() : charCount);
	}

	@Override
	public String getElementName() {
		return "";
	}

	@Override
	public String getTextKind() {
		return "normal";
	}
}
