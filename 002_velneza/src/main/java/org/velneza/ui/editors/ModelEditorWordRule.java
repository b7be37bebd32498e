package org.velneza.ui.editors;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;

/**
 * Word rule of the IEE editors. Words may contain spaces ("Main Scenario"), so
 * the longest registered word starting at a word boundary is taken instead of
 * reading while characters are word parts. Aliases are registered in lower case
 * and match in any case.
 *
 */

public class ModelEditorWordRule extends WordRule {

	private ModelEditorWordDetector detector;
	
	public ModelEditorWordRule(ModelEditorWordDetector detector) {
		super(detector);
		this.detector = detector;
	}
	
	public IToken evaluate(ICharacterScanner scanner) {
		// only at a word boundary: the previous character is no letter or digit
		if (scanner.getColumn() > 0) {
			scanner.unread();
			int previous = scanner.read();
			if (Character.isLetterOrDigit((char) previous))
				return Token.UNDEFINED;
		}
		
		StringBuilder buffer = new StringBuilder();
		IToken matchToken = null;
		int matchLength = 0;
		int read = 0;
		int c;
		do {
			// reading EOF also moves the scanner, so it is counted and unread too
			c = scanner.read();
			read++;
			if (c == ICharacterScanner.EOF)
				break;
			buffer.append((char) c);
			if (!detector.isWordBeginning(buffer.toString()))
				break;
			
			IToken token = getToken(buffer.toString());
			if (token != null) {
				// the word must not go on with a letter or digit
				int next = scanner.read();
				scanner.unread();
				if (next == ICharacterScanner.EOF || !Character.isLetterOrDigit((char) next)) {
					matchToken = token;
					matchLength = read;
				}
			}
		} while (true);
		
		for (int i = matchLength; i < read; i++)
			scanner.unread();
		
		return matchToken != null ? matchToken : Token.UNDEFINED;
	}
	
	private IToken getToken(String word) {
		IToken token = fWords.get(word);
		if (token == null)
			token = fWords.get(word.toLowerCase());
		return token;
	}
}
