package org.velneza.ui.editors;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.PatternRule;

/**
 * Sets pattern rules for sections of IEE editors
 *
 */

public class ModelEditorPatternRule extends PatternRule {
	
	public ModelEditorPatternRule(String startSequence,
			String endSequence, IToken token, boolean breaksOnEOF) {
		// A zero escape character disables escaping. End-of-line matching is switched off on the
		// next line, so sections span several lines.
		super(startSequence, endSequence, token, (char)0, true, breaksOnEOF);
		this.fBreaksOnEOL = false;
	}
	
	/**
	 * Both branches report the end as found. Only a confirmed re-read unreads the end sequence, so
	 * the next section's rule can start on it.
	 */
	protected boolean endSequenceDetected(ICharacterScanner scanner) {
		if(super.endSequenceDetected(scanner)) {
			boolean rewind = true;
			if (fBreaksOnEOF) {
				//re-read the end sequence to check that it was really matched
				for(int i = 0; i < fEndSequence.length; i++)
					scanner.unread();
				
				for(int i = 0; i < fEndSequence.length; i++)
					if(scanner.read() != fEndSequence[i])
						rewind = false;
			}

			if(rewind) //leave the end sequence unconsumed so it can start the next section
			{
				for(int i = 0; i < fEndSequence.length; i++)
					scanner.unread();
				return true;	
			}
			
			return true;
		}
		
		return false;
	}
	
}
