/*
 * Treats as whitespace exactly the characters Character.isWhitespace accepts, including tabs and
 * line breaks.
 */
package org.velneza.ui.editors;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

/**
 * IEE whitespace detector.
 *
 */
public class ModelEditorWhiteSpaceDetector implements IWhitespaceDetector {
	public boolean isWhitespace(char character) {
		return Character.isWhitespace(character);
	}
}
