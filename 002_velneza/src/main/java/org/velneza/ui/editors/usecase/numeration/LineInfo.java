/*
 * Holds how one line splits into consecutive parts: leading whitespace from beginOffset, then
 * prefix, number, postfix, and text up to endOffset. Each length is the gap between two
 * neighbouring offsets, so the offsets must ascend, as LineScanner sets them. Flags record whether
 * the prefix and number were found, whether the whole line parsed, and whether any text follows.
 */
package org.velneza.ui.editors.usecase.numeration;

public class LineInfo {

	private int beginOffset;
	private int prefixOffset;
	private int numberOffset;
	private int postfixOffset;
	private int textOffset;
	private int endOffset;

	private boolean valid;
	private boolean empty;
	private boolean prefix;
	private boolean number;
	
	public LineInfo(int beginOffset, int endOffset) {
		setBeginOffset(beginOffset);
		setEndOffset(endOffset);
	}
	
	public int getEndOffset() {
		return endOffset;
	}

	public void setEndOffset(int endOffset) {
		this.endOffset = endOffset;
	}

	public int getNumberOffset() {
		return numberOffset;
	}
	
	public void setNumberOffset(int numberOffset) {
		this.numberOffset = numberOffset;
	}
	public int getPostfixOffset() {
		return postfixOffset;
	}
	public void setPostfixOffset(int postfixOffset) {
		this.postfixOffset = postfixOffset;
	}
	public int getPrefixOffset() {
		return prefixOffset;
	}
	public void setPrefixOffset(int prefixOffset) {
		this.prefixOffset = prefixOffset;
	}

	public int getBeginOffset() {
		return beginOffset;
	}
	public void setBeginOffset(int beginOffset) {
		this.beginOffset = beginOffset;
	}
	public int getTextOffset() {
		return textOffset;
	}
	public void setTextOffset(int textOffset) {
		this.textOffset = textOffset;
	}
	
	/**
	 * Length of the leading whitespace before the prefix.
	 */
	public int getBeginLength() {
		return getPrefixOffset() - getBeginOffset();
	}
	
	public int getPrefixLength() {
		return getNumberOffset() - getPrefixOffset();
	}
	
	/**
	 * For "\t1.2.{[ab]} Go" at offset 0, the prefix starts at 1, the number at 1, the postfix at 5
	 * and the text at 12, so the prefix length is 0, the number length is 4 and the postfix length
	 * is 7.
	 */
	public int getNumberLength() {
		return getPostfixOffset() - getNumberOffset();		
	}
	
	public int getPostfixLength() {
		return getTextOffset() - getPostfixOffset();
	}
	
	public int getTextLength() {
		return getEndOffset() - getTextOffset();
	}
	
	/**
	 * Length of the whole scanned range; LineScanner passes the region's offset plus its length as
	 * the end.
	 */
	public int getLength() {
		return getEndOffset() - getBeginOffset();
	}

	/**
	 * Distance from the line start to the start of the text part.
	 */
	public int getLengthToText() {
		return getTextOffset() - getBeginOffset();
	}
	
	/**
	 * Lists the begin, prefix, number, postfix and text offsets; endOffset is not included.
	 */
	public String toString() {
		String s = ",";
		return
			new StringBuilder("(").
			append(getBeginOffset()).append(s).
			append(getPrefixOffset()).append(s).
			append(getNumberOffset()).append(s).
			append(getPostfixOffset()).append(s).
			append(getTextOffset()).append(")").
			toString();
	}

	/**
	 * True only when every detector phase succeeded.
	 */
	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * Set when the text part starts at the end of the line.
	 */
	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public boolean hasPrefix() {
		return prefix;
	}

	public void setPrefix(boolean prefix) {
		this.prefix = prefix;
	}

	public boolean hasNumber() {
		return number;
	}

	public void setNumber(boolean number) {
		this.number = number;
	}
}
