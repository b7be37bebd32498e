/*
 * Keeps one text replacement in three final fields set only by the constructor, so the change
 * cannot vary once built.
 */
package org.velneza.fileconversion;

/**
 * A replacement of <code>length</code> characters at <code>offset</code> by
 * <code>text</code>.
 * 
 */
public class TextChange implements ITextChange {
	private final String text;
	private final int offset;
	private final int length;
	
	/**
	 * The text comes first here, before offset and length.
	 */
	public TextChange(String text, int offset, int length) {
		this.text = text;
		this.offset = offset;
		this.length = length;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	public String getText() {
		return text;
	}
}
