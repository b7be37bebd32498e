/*
 * Supplies characters from a String to a LineScanner; offsets at or past its end give char 0,
 * which ends detector loops.
 */
package org.velneza.ui.editors.usecase.numeration;

public class StringLineScanner extends LineScanner {

	private String text;
	private int length;
	
	public StringLineScanner(LinePartDetector detector, String text) {
		super(detector);
		this.text = text;
		this.length = text.length();
	}

	@Override
	protected char getChar(int offset) {
		if(offset < length)
			return text.charAt(offset);
		else
			return 0;
	}

}
