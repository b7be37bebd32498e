/*
 * Turns three parallel arrays from a subclass (section types, the text that opens each section,
 * and optional flags) into partition rules, each running from one section's opening text to a
 * later section's opening text. The constructor calls the abstract getters, so they run before any
 * subclass field initializer.
 */
package org.velneza.ui.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.PatternRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

/**
 * Partition scanner for the IEE editors
 *
 */

abstract public class ModelEditorPartitionScanner extends RuleBasedPartitionScanner {
	
	abstract protected String[] getSectionsTypes();
	abstract protected String[] getTextTokens();
	abstract protected boolean[] getOptionalSections();
	
	public ModelEditorPartitionScanner() {
		
		String[] sectionTypes = getSectionsTypes();
		String[] textTokens = getTextTokens();
		boolean[] optionalSections = getOptionalSections();
		
		List<PatternRule> rules = new ArrayList<PatternRule>();

		// For section i there is one rule ending at each directly following optional section, then
		// one ending at the first non-optional section, or at end of input if none is left; e.g.
		// types A,B,C with only B optional give A..B, A..C, B..C and C..end, added in that order.
		for (int i = 0; i < sectionTypes.length; i++) {

			IToken sectionToken = new Token(sectionTypes[i]);
			int j = i + 1;

			while (j < sectionTypes.length && optionalSections[j]) {
				rules.add(new ModelEditorPatternRule(
						textTokens[i], textTokens[j], sectionToken, true));
				j++;
			}

			if (j <= sectionTypes.length - 1) {
				rules.add(new ModelEditorPatternRule(textTokens[i], textTokens[j], sectionToken, true));
			} 
			else {
				rules.add(new ModelEditorPatternRule(textTokens[i], null, sectionToken, true));
			}
		}

		IPredicateRule[] result = new IPredicateRule[rules.size()];
		rules.toArray(result);
		setPredicateRules(result);
	}
}
