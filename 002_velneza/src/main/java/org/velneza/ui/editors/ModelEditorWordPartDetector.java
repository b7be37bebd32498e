/*
 * Finds the run of letters and digits just before the caret and records its text and start offset,
 * which completion uses to filter and replace.
 */
package org.velneza.ui.editors;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;

/**
 * IEE word part detector.
 *
 */
public class ModelEditorWordPartDetector {
	String wordPart;
	int docOffset;

	//constructor - detects the prefix word
	public ModelEditorWordPartDetector(ITextViewer viewer, int documentOffset){

		wordPart = "";
		docOffset = documentOffset;
		docOffset--;
		IDocument doc = viewer.getDocument();
		try {
			// Scans back from the character before the caret and stops at a non-alphanumeric or at
			// the top visible offset; e.g. "ab cd" with the caret at 5 stops at 2, which gives
			// offset 3 and word "cd".
			while((docOffset >= viewer.getTopIndexStartOffset())
					&&(Character.isLetterOrDigit(doc.getChar(docOffset)))) {
				docOffset--;
			}
			
			docOffset++;
			
			wordPart = doc.get(docOffset, documentOffset - docOffset);
		} catch (BadLocationException e){
			//If there's no word
		}
	}
	
	public String getString() {
		return wordPart;
	}
	
	public int getOffset() {
		return docOffset;
	}
}
