/*
 * Supplies characters from an IDocument to a LineScanner; an offset outside the document yields
 * char 0 instead of an exception, and 0 ends detector loops because it is neither a digit nor
 * whitespace.
 */
package org.velneza.ui.editors.usecase.numeration;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class DocumentLineScanner extends LineScanner {

	private IDocument document;
	
	public DocumentLineScanner(LinePartDetector detector, IDocument document) {
		super(detector);
		this.document = document;
	}

	@Override
	protected char getChar(int offset) {
		try {
			return document.getChar(offset);
		} catch (BadLocationException e) {
			return 0;
		}
	}

}
