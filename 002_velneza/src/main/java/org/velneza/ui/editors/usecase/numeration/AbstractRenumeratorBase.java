/*
 * Keeps numbered steps consistent while the user edits. The inner auto-edit strategy inspects each
 * document command, queues replacements, marks lines for forced numbers and flags that renumbering
 * is needed, and doChanges later applies the queue, renumbers the document and moves the caret.
 * The flags editEnabled and properPartition are shared with the widget verify listener added in
 * AbstractRenumerator.connect, which vetoes edits the strategy refused. Shift commands reach the
 * text-shift and document listeners, which shift each affected line and then call doChanges. Tab
 * keys are filtered against the indentation of the previous line.
 */
package org.velneza.ui.editors.usecase.numeration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ExtendedModifyEvent;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.VerifyEvent;

public abstract class AbstractRenumeratorBase extends AbstractRenumeratorParser implements ExtendedModifyListener,
		ITextShiftListener, IDocumentListener, VerifyKeyListener {

	/**
	 * The one tab queued at a step's line start when the step is indented; isTabCharacter compares
	 * typed text against it.
	 */
	private static final String TAB = "\t";

	/** directions */
	private final int LEFT = -1;
	private final int RIGHT = 1;
	private final int NO_SHIFTING = 0;

	/**
	 * Direction of a shift in progress; textAboutToBeShifted sets it and textShifted resets it,
	 * and while it is not NO_SHIFTING each document change shifts its line.
	 */
	private int shifting = NO_SHIFTING;

	/** Caret position changing */
	private boolean cursorPositionChangeIsNeeded = false;
	/**
	 * A negative value makes doCursorChange use cursorLineNumber instead.
	 */
	private int cursorPosition;
	private int cursorLineNumber;

	private IAutoEditStrategy autoIndentStrategy = new DefaultIndentLineAutoEditStrategy();
	/**
	 * Raised by the edit strategy for each command it handles and lowered when it refuses one;
	 * together with properPartition it decides whether the widget verify listener lets an edit
	 * through, and doChanges clears both.
	 */
	private boolean editEnabled = false;
	private boolean properPartition = false;
	protected UCEditStrategy editStrategy = new UCEditStrategy();

	///////////////////////////////////////////////////////////////////////////////////////
	// Edit strategy

	protected class UCEditStrategy implements IAutoEditStrategy {

		/**
		 * These fields describe the command being customized and are reassigned on every call, so
		 * smartInsert and computeProperSelection can only rely on them during
		 * customizeDocumentCommand.
		 */
		private LineScanner scanner;
		private int offset;
		private int length;
		private int firstLineNumber;
		private int lastLineNumber;
		private LineInfo prevFirstLineInfo;
		private LineInfo firstLineInfo;
		private LineInfo nextLastLineInfo;
		private LineInfo lastLineInfo;

		public void customizeDocumentCommand(IDocument document, DocumentCommand command) {
			System.out.println("customize document command...");
			// A command another strategy already cancelled is left alone, with the flags as they
			// were.
			if (!command.doit) {
				return;
			}

			// Both flags are raised first, so an early return below leaves the edit allowed unless
			// editEnabled is lowered explicitly.
			setProperPartition(true);
			setEditEnabled(true);

			try {
				// 0. let's create all necessary stuffe
				this.offset = command.offset;
				this.length = command.length;
				this.scanner = new DocumentLineScanner(getLinePartDetector(), document);

				String contentTypeFirst = document.getContentType(offset);
				String contentTypeLast = document.getContentType(offset + length);

				// An edit spanning two partitions is refused, and the verify listener then vetoes
				// it, unless its end is the document end.
				if (!contentTypeFirst.equals(contentTypeLast) && document.getLength() != offset + length) {
					setEditEnabled(false);
					return;
				}

				// 3. figure out if command causes numbered list
				// re-numeration.
				smartInsert(document, command.text);
			} catch (BadLocationException e) {
				// The flags stay raised here, so the widget edit is not vetoed.
				e.printStackTrace();
			}
		}

		protected void deleteSelection() {
			if (length > 0) {
				addReplace(offset, length, "");
			}
		}

		/**
		 * True only for the offset of the last customized command.
		 */
		public boolean isAcceptable(int offs) {
			if (this.offset == offs) {
				return true;
			}
			return false;
		}

		protected int getOffset() {
			return offset;
		}

		/**
		 * Only queues work through addReplace, shiftRight and forceNumberInsert and marks
		 * renumbering; the command is not modified, and doChanges applies the queue later.
		 */
		protected void smartInsert(IDocument document, String text) throws BadLocationException {
			System.out.println("smart insert...");
			this.firstLineNumber = document.getLineOfOffset(offset);
			this.firstLineInfo = scanner.getLineInfo(document.getLineInformation(firstLineNumber));
			this.lastLineNumber = document.getLineOfOffset(offset + length);
			document.getLineOffset(firstLineNumber - 1);

			// or one-line insert? do not allow insert.
			if (firstLineNumber == lastLineNumber
					&& (!firstLineInfo.isValid() || (this.offset > firstLineInfo.getTextOffset()) || (offset == firstLineInfo
							.getTextOffset() && !isTabCharacter(text))) && !containsLineDelimiter(document, text)) {
				// Reached for a one-line edit without a line delimiter, unless it lands before the
				// text start of a step or is a tab exactly at that start; the command goes through
				// and nothing is queued.
				return;
			}
			// New line on a line without a step: nothing to renumber
			if (length == 0 && !firstLineInfo.isValid()
					&& (!firstLineInfo.hasPrefix() || !isPrefixTrigger())
					&& isLineDelimiter(document, text)) {
				return;
			}

			// A pure insertion on a step line takes one of four special paths before the common
			// replace logic.
			if (length == 0 && firstLineInfo.isValid()) {
				// A tab at or before the text start indents the whole step: the line is shifted
				// right and the tab is queued at the line start, so a tab typed inside the number
				// still indents from the left.
				if (isTabCharacter(text) && offset <= firstLineInfo.getTextOffset()) {
					setRenumerationNeed(true);
					shiftRight(firstLineNumber);
					addReplace(firstLineInfo.getBeginOffset(), 0, TAB);
					return;
				} else if ((offset == firstLineInfo.getBeginOffset()) && isLineDelimiter(document, text)) {
					// Enter at the very start of a step line forces a number on that line and
					// queues the delimiter at the caret.
					setRenumerationNeed(true);
					forceNumberInsert(firstLineNumber);
					addReplace(offset, 0, text);
					return;
				} else if (offset < firstLineInfo.getTextOffset()) {
					// Any other insertion inside the number prefix is refused, so the verify
					// listener vetoes it.
					setEditEnabled(false);
					return;
				} else if (firstLineInfo.isEmpty() && isLineDelimiter(document, text)) {
					// Enter on an empty step: if the next line is not a step, the empty step's
					// content is removed before the delimiter goes in; otherwise the line after it
					// gets a forced number.
					this.nextLastLineInfo = scanner.getLineInfo(document.getLineInformation(lastLineNumber + 1));
					if (!nextLastLineInfo.isValid()) {
						setRenumerationNeed(true);
						addReplace(firstLineInfo.getBeginOffset(), firstLineInfo.getLength(), "");
						addReplace(offset, 0, text);
						return;
					}
					setRenumerationNeed(true);
					forceNumberInsert(firstLineNumber + 1);
					addReplace(offset, 0, text);
					return;
				}
			}

			// Common check
			this.lastLineInfo = scanner.getLineInfo(document.getLineInformation(lastLineNumber));
			// The line before the first is needed when computeProperSelection widens a deletion
			// back to the previous step.
			this.prevFirstLineInfo = scanner.getLineInfo(document.getLineInformation(firstLineNumber - 1));

			setRenumerationNeed(true);

			// Typical case. Just reinserts the smart lines
			IRegion selection = computeProperSelection();
			addReplace(selection.getOffset(), selection.getLength(), "");
			// The deleted text is read while the document still holds it, since the queued
			// deletion runs only in doChanges, so its steps can be dropped from the renumber map.
			removeSteps(document, document.get(selection.getOffset(), selection.getLength()));
			int nLines = computeNumberOfLines(document, text);
			for (int i = firstLineNumber; i <= firstLineNumber + nLines
					&& (firstLineNumber != lastLineNumber || nLines > 0); i++) {
				forceNumberInsert(i);
			}
			
			// Text typed inside the number prefix is queued at the line start instead of the
			// caret.
			if (offset < firstLineInfo.getTextOffset()) {
				addReplace(firstLineInfo.getBeginOffset(), 0, text);
			} else {
				addReplace(offset, 0, text);
			}
		}

		/**
		 * Prefixes "0. " to each line of text that is not a step; lines are processed from last to
		 * first so each insertion leaves earlier regions' offsets valid.
		 */
		protected String prepareTextToInsert(IDocument document, String text) {
			StringBuffer buf = new StringBuffer(text);
			LineScanner scanner = new StringLineScanner(getLinePartDetector(), text);
			List<IRegion> lines = computeLines(document, text);
			Collections.reverse(lines);
			for (IRegion line : lines) {
				LineInfo lineInfo = scanner.getLineInfo(line);
				if (!lineInfo.isValid()) {
					buf.insert(line.getOffset(), "0. ");
				}
			}
			return buf.toString();
		}

		protected void removeSteps(IDocument document, String text) {
			List<IRegion> lines = computeLines(document, text);
			LineScanner scanner = new StringLineScanner(getLinePartDetector(), text);
			for (IRegion line : lines) {
				LineInfo lineInfo = scanner.getLineInfo(line);
				if (lineInfo.isValid()) {
					// The step id is the postfix without its first two and last three characters;
					// for a postfix at offset 10 of length 12 this is substring(12, 19).
					String stepUUID = text.substring(lineInfo.getPostfixOffset() + 2, lineInfo.getPostfixOffset() + lineInfo.getPostfixLength() - 3);
					getRenumberMap().removeStep(stepUUID);
				}
			}
		}

		/**
		 * Splits text at the document's legal delimiters into regions relative to text, always
		 * ending with the remainder: "ab\ncd" gives (0,2),(3,2), "ab\n" gives (0,2),(3,0), and ""
		 * gives one region (0,0).
		 */
		protected List<IRegion> computeLines(IDocument document, String text) {
			List<IRegion> lines = new ArrayList<IRegion>();
			String[] lineDelimiters = document.getLegalLineDelimiters();
			int start = 0;
			while (true) {
				int[] indexes = TextUtilities.indexOf(lineDelimiters, text, start);
				if (indexes[0] == -1 && indexes[1] == -1) {
					lines.add(new Region(start, text.length() - start));
					break;
				}
				lines.add(new Region(start, indexes[0] - start));
				start = indexes[0] + (lineDelimiters[indexes[1]].length());
			}
			return lines;
		}

		/**
		 * Scans like computeLines, so the result is always one less than its region count:
		 * "x\ny\n" gives 2.
		 */
		protected int computeNumberOfLines(IDocument document, String text) {
			String[] lineDelimiters = document.getLegalLineDelimiters();
			int start = 0;
			int counter = 0;
			while (true) {
				int[] indexes = TextUtilities.indexOf(lineDelimiters, text, start);
				if (indexes[0] == -1 && indexes[1] == -1) {
					return counter;
				}
				counter++;
				start = indexes[0] + (lineDelimiters[indexes[1]].length());
			}
		}

		/**
		 * Widens a non-empty selection so it removes whole number prefixes. Example: previous step
		 * ends at 20, first line begins at 21 with text at 25, selection 22..23: end moves to 25,
		 * begin to 21 and then to 20, giving region (20,5).
		 */
		protected IRegion computeProperSelection() throws BadLocationException {
			int beginOffset = offset;
			int endOffset = offset + length;
			if (length == 0) {
				return new Region(beginOffset, 0);
			}

			if (firstLineInfo.isValid() && offset < firstLineInfo.getTextOffset()) {
				beginOffset = firstLineInfo.getBeginOffset();
			}
			
			if (lastLineInfo.isValid() && endOffset > lastLineInfo.getBeginOffset()
					&& endOffset <= lastLineInfo.getTextOffset()) {
				endOffset = lastLineInfo.getTextOffset();
				if (prevFirstLineInfo.isValid()) {
					beginOffset = prevFirstLineInfo.getEndOffset();
				}
			}
			return new Region(beginOffset, endOffset - beginOffset);
		}

	}

	///////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////// implementation methods /////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////

	@Override
	public IAutoEditStrategy getNumerationAutoEditStrategy() {
		// The same instance is returned every time, so its per-command fields are shared across
		// calls.
		return editStrategy;
	}

	/**
	 * Applies queued work once the widget reports a finished modification.
	 */
	public void modifyText(ExtendedModifyEvent event) {
		doChanges();
	}

	@Override
	public void doChanges() {
		// Replaces run before renumbering so numbering sees the final text, and the caret moves
		// last because both change offsets.
		if (isRenumerationNeeded()) {
			doReplaces(getDocument());
			renumerate(getDocument());
			doCursorChange();
		}
		// Cleared even when nothing was queued, ending the per-command state begun in
		// customizeDocumentCommand.
		setProperPartition(false);
		setEditEnabled(false);
		setRenumerationNeed(false);
	}

	@Override
	public void textAboutToBeShifted(boolean right) {
		System.out.println("text about to be shifted");
		// Renumbering is flagged before the shift's changes arrive, so the doChanges in
		// textShifted applies what documentAboutToBeChanged queues.
		shifting = right ? RIGHT : LEFT;
		setRenumerationNeed(true);
	}

	@Override
	public void textShifted(boolean right) {
		shifting = NO_SHIFTING;
		doChanges();
	}

	/**
	 * During a shift each change arrives here before it is applied, and the line holding its
	 * offset is shifted in the recorded direction; outside a shift nothing happens.
	 */
	public void documentAboutToBeChanged(DocumentEvent event) {
		try {
			if (shifting == RIGHT) {
				shiftRight(event.getDocument().getLineOfOffset(event.getOffset()));
			} else if (shifting == LEFT) {
				shiftLeft(event.getDocument().getLineOfOffset(event.getOffset()));
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	public void documentChanged(DocumentEvent event) {
	}

	/**
	 * True when any legal delimiter occurs anywhere in text.
	 */
	protected boolean containsLineDelimiter(IDocument document, String text) {
		int[] tab = TextUtilities.indexOf(document.getLegalLineDelimiters(), text, 0);
		if (tab[0] != -1 && tab[1] != -1) {
			return true;
		}
		return false;
	}

	/**
	 * True only when text is exactly one legal delimiter, such as a lone Enter, not when it merely
	 * contains one.
	 */
	protected boolean isLineDelimiter(IDocument document, String text) {
		if (TextUtilities.equals(document.getLegalLineDelimiters(), text) != -1) {
			return true;
		}
		return false;
	}

	protected boolean isTabCharacter(String text) {
		return TAB.equals(text);
	}

	protected IAutoEditStrategy getAutoIndentStrategy() {
		return autoIndentStrategy;
	}

	@Override
	public void setCursorPosition(int offset) {
		cursorPositionChangeIsNeeded = true;
		cursorPosition = offset;
	}

	/**
	 * Acts at most once per setCursorPosition call.
	 */
	protected void doCursorChange() {
		if (!cursorPositionChangeIsNeeded) {
			return;
		}
		cursorPositionChangeIsNeeded = false;
		if (cursorPosition >= 0) {
			getSourceViewer().setSelectedRange(cursorPosition, 0);
			return;
		}
		// A negative position puts the caret at the text start of line cursorLineNumber, and only
		// when that line is a step.
		try {
			LineScanner scanner = new DocumentLineScanner(getLinePartDetector(), getDocument());
			LineInfo lineInfo = scanner
					.getLineInfo(getDocument().getLineInformation(cursorLineNumber));
			if (lineInfo.isValid()) {
				getSourceViewer().setSelectedRange(lineInfo.getTextOffset(), 0);
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	public boolean isEditEnabled() {
		return editEnabled;
	}

	public void setEditEnabled(boolean editEnabled) {
		this.editEnabled = editEnabled;
	}

	public boolean isProperPartition() {
		return properPartition;
	}

	public void setProperPartition(boolean properPartition) {
		this.properPartition = properPartition;
	}

	/**
	 * Runs before the widget applies the key: Shift+Tab is always swallowed, and a plain Tab
	 * passes only if offsetOkForTab accepts the selection start.
	 */
	public void verifyKey(VerifyEvent event) {
		if (event.keyCode == SWT.TAB) {
			if ((event.stateMask & SWT.SHIFT) > 0) {
				event.doit = false;
				return;
			}
			IDocument doc = getSourceViewer().getDocument();
			event.doit = offsetOkForTab(getSourceViewer().getSelectedRange().x, doc);
		}
	}
	
	public boolean offsetOkForTab(int offset, IDocument document) {
		try {
			int numFirstLine = document.getLineOfOffset(offset);

			// return false if tab.tab#...# above current.
			int prevLineNum = numFirstLine - 1;
			int prevLineOffset = document.getLineOffset(prevLineNum);
			String cline = document.get(document.getLineOffset(numFirstLine), document
					.getLineLength(numFirstLine));

			// A line starting "1.{" can never be indented.
			if (cline.startsWith("1.{")) {
				System.out.println("bailing out...");
				return false;
			}

			// A digit right before ".{" marks a numbered step; any other line counts as an
			// extension section line and needs a leading tab to accept another.
			int sep_pos = cline.indexOf(".{");
			boolean extSection = true;
			if (sep_pos > 0 && Character.isDigit(cline.charAt(sep_pos - 1))) {
				extSection = false;
			}

			int tabsInCurrent = 0;
			for (int k = 0; k < cline.length(); k++) {
				if (cline.charAt(k) == '\t') {
					tabsInCurrent++;
				} else {
					break;
				}
			}

			cline = document.get(prevLineOffset, document.getLineLength(prevLineNum));
			int tabsInPrev = 0;
			for (int k = 0; k < cline.length(); k++) {
				if (cline.charAt(k) == '\t') {
					tabsInPrev++;
				} else {
					break;
				}
			}

			// Refused when the current line already has at least one more leading tab than the
			// previous: a previous "\t1.1.{" and current "\t\t1.1.1.{" give 2 minus 1, so false.
			if ((tabsInCurrent - tabsInPrev) >= 1) {
				System.out.println("bailing out...");
				return false;
			}

			if (extSection && tabsInCurrent == 0) {
				return false;
			}

			return true;

		} catch (BadLocationException e) {
			// A line lookup out of range, such as the previous line of the first document line,
			// makes the method accept the tab.
			return true;
		}
	}
	
	public boolean okToShiftLeft(IDocument document, int numFirstLine, int numLastLine) {
		// Stays 100 when the first line is a numbered step, because the loop below runs only for
		// extension sections, so the check after it passes.
		int minTabs = 100;

		// is it smth or alt section??
		boolean extSection = true;
		try {
			String cline = document.get(document.getLineOffset(numFirstLine), document.getLineLength(numFirstLine));
			System.out.println("cline: \"" + cline + "\"");
			// Matches leading tabs, one or more "number." groups and "{", as in "\t1.2.{".
			if (cline.matches("\\t*([0-9]+\\.)+\\{(.)*\\n?")) {
				extSection = false;
			}
		} catch (BadLocationException e) {
		}

		// if between them are lines with less tabs than in 1st or last - forbid.
		for (int k = numFirstLine; extSection && k <= numLastLine; k++) {
			try {
				String cline = document.get(document.getLineOffset(k), document.getLineLength(k));
				int g = 0;
				for (g = 0; g < cline.length(); g++) {
					if (cline.charAt(g) != '\t') {
						break;
					}
				}
				if (g < minTabs) {
					minTabs = g;
				}
			} catch (BadLocationException e) {
			}
		}

		// Extension lines whose fewest leading tabs is one or zero cannot move left.
		if (minTabs <= 1) {
			System.out.println("bailing out - too few tabs...");
			return false;
		}
		
		// if difference in tab level between last line in and first line not in is significant - return false.
		String cline = null;
		// Only when a line follows the range: if it has more leading tabs than the last line, as
		// "\t\tx" followed by "\t\t\ty" (2 below 3), the shift is refused.
		if (document.getNumberOfLines() > numLastLine + 1) {
			try {
				cline = document.get(document.getLineOffset(numLastLine), document.getLineLength(numLastLine));
			} catch (BadLocationException e) {
			}
			int lastInclusiveTabLevel = 0;
			for (lastInclusiveTabLevel = 0; lastInclusiveTabLevel < cline.length(); lastInclusiveTabLevel++) {
				if (cline.charAt(lastInclusiveTabLevel) != '\t') {
					break;
				}
			}

			try {
				cline = document.get(document.getLineOffset(numLastLine + 1), document.getLineLength(numLastLine + 1));
			} catch (BadLocationException e) {
			}
			int firstExclusiveTabLevel = 0;
			for (firstExclusiveTabLevel = 0; firstExclusiveTabLevel < cline.length(); firstExclusiveTabLevel++) {
				if (cline.charAt(firstExclusiveTabLevel) != '\t') {
					break;
				}
			}

			if (lastInclusiveTabLevel < firstExclusiveTabLevel) {
				System.out.println("tab level difference significant. bailing out.");
				return false;
			}
		}
		
		return true;
	}
}
