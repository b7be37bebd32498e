/*
 * Scans each region of the document for words, drops the ones that need no check, and reports each
 * word the shared spell checker rejects as a problem at its absolute document offset. Problems
 * carry no proposals. A bad region is logged and skipped, and the other regions are still checked.
 */
package org.velneza.ui.correction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.ui.texteditor.spelling.ISpellingEngine;
import org.eclipse.ui.texteditor.spelling.ISpellingProblemCollector;
import org.eclipse.ui.texteditor.spelling.SpellingContext;
import org.eclipse.ui.texteditor.spelling.SpellingProblem;
import org.velneza.ui.VelneZaUIPlugin;

/**
 * The engine behind the platform's spelling service (extension
 * org.eclipse.ui.workbench.texteditor.spellingEngine): reports each word that the
 * SpellCheckEngine's dictionaries do not hold. Step ids {[...]}, words with digits and words in
 * capitals are not checked.
 */
public class VelneZaSpellingEngine implements ISpellingEngine {

	/**
	 * The first branch lazily takes everything from "{[" to the nearest "]}" as one match, so the
	 * text of a step id is never read as words; the second branch takes runs of letters, digits,
	 * underscores and apostrophes.
	 */
	private static final Pattern WORDS = Pattern.compile("\\{\\[.*?\\]\\}|[\\p{L}\\p{N}_']+");

	public void check(IDocument document, IRegion[] regions, SpellingContext context,
			ISpellingProblemCollector collector, IProgressMonitor monitor) {
		// The checker is fetched once per call and used for every region.
		ISpellChecker checker = SpellCheckEngine.getInstance().getSpellChecker();
		for (IRegion region : regions) {
			try {
				Matcher matcher = WORDS.matcher(document.get(region.getOffset(), region.getLength()));
				while (matcher.find()) {
					// Strips leading and trailing apostrophes: "'tis'" becomes "tis".
					String word = matcher.group().replaceAll("^'+|'+$", "");
					// The word must start with a letter and hold only letters and apostrophes, so
					// any match with a digit or underscore is skipped; a word equal to its upper
					// case, such as "NASA", is skipped too.
					if (word.length() < 2 || matcher.group().startsWith("{[") || !word.matches("\\p{L}[\\p{L}']*")
							|| word.equals(word.toUpperCase()) || checker.isCorrect(word)) {
						continue;
					}
					// Example: a region at offset 100 whose match "'tis" starts at 5 gives "tis"
					// at index 1, so the problem lies at 106.
					int offset = region.getOffset() + matcher.start() + matcher.group().indexOf(word);
					collector.accept(new Problem(offset, word.length(), "The word '" + word + "' is not correctly spelled"));
				}
			} catch (BadLocationException e) {
				VelneZaUIPlugin.log(e);
			}
		}
	}

	/**
	 * Fixed offset, length and message; getProposals returns an empty array, so no corrections are
	 * offered through these problems.
	 */
	private static class Problem extends SpellingProblem {
		private final int offset;
		private final int length;
		private final String message;

		Problem(int offset, int length, String message) {
			this.offset = offset;
			this.length = length;
			this.message = message;
		}

		public int getOffset() {
			return offset;
		}

		public int getLength() {
			return length;
		}

		public String getMessage() {
			return message;
		}

		public ICompletionProposal[] getProposals() {
			return new ICompletionProposal[0];
		}
	}
}
