/*
 * Cursor over a LineScanner's characters: getC returns the character at the position and advances,
 * and ungetC steps back one. Subclasses implement the four phases, each starting where the
 * previous one stopped. setLineScanner, which the LineScanner constructor calls, must come before
 * any read.
 */
package org.velneza.ui.editors.usecase.numeration;

public abstract class LinePartDetector {

	private LineScanner scanner;
	private char buf;
	private int position;

	protected char getC() {
		return scanner.getChar(position++);
	}

	protected void ungetC() {
		position--;
	}
	
	public void setLineScanner(LineScanner scanner) {
		this.scanner = scanner;
	}
	
	public void setBegin(int offset) {
		position = offset;
	}
	
	public int getPosition() {
		return position;
	}

	protected boolean isDot(char c) {
		if(c == '.')
			return true;
		else
			return false;
	}
	
	protected boolean isSpace(char c) {
		if(c == ' ')
			return true;
		else
			return false;
	}

	/**
	 * Only space and tab count; line breaks and char 0 do not.
	 */
	protected boolean isWhitespace(char c) {
		if(c != ' ' && c != '\t')
			return false;
		return true;
	}
	
	public abstract boolean begin();
	
	public abstract boolean prefix();
	
	public abstract boolean number();
	
	public abstract boolean postfix();
	
	public abstract String getPostfix();
}
