package org.velneza.ui.correction;

import java.util.Collection;

/**
 * Checks words against the loaded dictionaries and proposes corrections.
 */
public interface ISpellChecker {

	/**
	 * Proposals for a misspelt word, best first, as RankedWordProposals.
	 * 
	 * @param word		the misspelt word
	 * @param sentence	whether the word starts a sentence
	 */
	Collection<RankedWordProposal> getProposals(String word, boolean sentence);

	boolean isCorrect(String word);

	/**
	 * Accepts the word as correct from now on.
	 */
	void addWord(String word);
}
