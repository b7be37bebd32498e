/*
 * Walks a document line by line and rewrites step numbers in lines whose partition type equals
 * getConetentType(). A Pointer produces each line's next number and restarts whenever the line
 * prefix changes. Lines marked by forceNumberInsert that lack a valid number get a full number
 * with a fresh id postfix. Valid lines get their number replaced, and shiftLeft or shiftRight
 * first moves a line one level. Marks are keyed by line index, must be set before renumerate, and
 * are cleared when it ends. Changes are reported to getRenumberMap(), and edits queued by
 * addReplace are applied by doReplaces.
 */
package org.velneza.ui.editors.usecase.numeration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.velneza.VelneZaPlugin;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelReconcilingStrategy;

public abstract class AbstractRenumeratorParser implements IRenumerator {
	
	private boolean renumerationNeed = false;
	/**
	 * Edits queued by addReplace; doReplaces sorts them, applies them and then discards them.
	 */
	private List<ReplaceOperation> replaces = new ArrayList<ReplaceOperation>();
	/**
	 * Maps a line index to a direction: true raises that line's level by one, false lowers it.
	 */
	private Map<Integer, Boolean> shiftMap = new HashMap<Integer, Boolean>();
	/**
	 * Lines marked for a number insert; only the presence of a key is checked, and the stored
	 * value is never read.
	 */
	private Map<Integer, Boolean> numberInsertMap = new HashMap<Integer, Boolean>();

	private enum State { start, emptyLines, numbers, end };
	private State state;
	
	public void renumerate(IDocument document) {
		try {
			// A capacity of 20 gives the Pointer room for levels 0 through 20.
			Pointer pointer = new Pointer(20);
			String activePrefix = null;
			
			LineScanner scanner = new DocumentLineScanner(getLinePartDetector(), document);
			// State is set back to start only here, so the skip below happens once per call, on
			// the first line of the content type found in the document.
			state = State.start;
			// The line count is read again on each pass; inserts and number replacements add no
			// line breaks, so line indexes stay aligned with the lines already handled.
			for(int i = 0; i < document.getNumberOfLines(); i++) {
				IRegion lineRegion = document.getLineInformation(i);
				LineInfo lineInfo = scanner.getLineInfo(lineRegion);
				
				boolean isProperSection = document.getPartition(lineRegion.getOffset()).getType().equals(getConetentType());
				if(isProperSection) {
					// Skip the first line of the section
					if(state == State.start)
						state = State.numbers;
					else {
						
						// A new prefix restarts numbering at 1, so each prefix group is numbered
						// on its own; with SimpleLinePartDetector the prefix is always the empty
						// string.
						if(lineInfo.hasPrefix()) {
							String prefix = document.get(lineInfo.getPrefixOffset(), lineInfo.getPrefixLength());
							if(!prefix.equals(activePrefix)) {
								activePrefix = prefix;
								pointer.clear();
							}
						}
						
						if(!lineInfo.isValid()) {
							// With a prefix trigger, a line that already has a prefix gets no
							// insert.
							if(numberInsertMap.containsKey(i) && (!isPrefixTrigger() || !lineInfo.hasPrefix())) {
								//insert numbers
								LineInfo prevLineInfo = scanner.getLineInfo(document.getLineInformation(i - 1));
								// The new step takes the level of the line above: if that line
								// reads "1.2.", its level is 1, the Pointer already holds 1.2.,
								// and next(1) yields "1.3.".
								int iLevel;
								if(prevLineInfo.isValid()) {
									iLevel = getNumberLevel(document.get(prevLineInfo.getNumberOffset(), prevLineInfo.getNumberLength()));
								} else {
									iLevel = 0;
								}

								// If no prefix has been seen yet, there is nothing to build a
								// number from and the method ends; the finally block still clears
								// the marks.
								if(activePrefix == null)
									return;
								
								// Prefix-triggered sections indent one extra tab, so level 0 there
								// gets one tab.
								String tabs = createTabs(iLevel + (isPrefixTrigger() ? 1 : 0));
								String newNumber = pointer.next(iLevel);
								
								String stepNumber = new StringBuilder(tabs).append(activePrefix).append(newNumber).toString();
								
								String postfix = getLinePartDetector().getPostfix();
								// The postfix has the form "{[id]} "; trimming it and cutting two
								// characters from each end leaves the bare id, which is recorded
								// as added.
								String uuid = postfix.trim();
								uuid = uuid.substring(2, uuid.length()-2);

								getRenumberMap().addStep(uuid);
								
								// Inserting at the line start with length 0 pushes the existing
								// text after the new number and postfix.
								document.replace(lineInfo.getBeginOffset(), 0, 
										new StringBuilder(tabs).append(activePrefix).append(newNumber).append(postfix).toString());
								
						        // After the insert, the active editor's reconciling strategy runs
						        // a light partition pass; this is skipped when there is no active
						        // page.
						        IWorkbenchPage page = VelneZaPlugin.getActivePage();
						        if(page != null) {
									IEditorPart part = page.getActiveEditor();
									ModelReconcilingStrategy mStrat = (ModelReconcilingStrategy)((ModelEditor)part).getReconcilingStrategy();
									mStrat.reconcilePartitionsLight();
						        }
								
								// The cursor goes to the end of the line, before its delimiter; on
								// a line with no delimiter it is not moved.
								String lineDelimiter = document.getLineDelimiter(i);
								if(lineDelimiter != null) {
									setCursorPosition(document.getLineOffset(i) +
											document.getLineLength(i) - lineDelimiter.length());
								}
							}
						} else { //renumber
							
							// A valid line always has a prefix, so activePrefix has already been
							// set above by the time this point is reached.
							String oldNumber = document.get(lineInfo.getNumberOffset(), lineInfo.getNumberLength());
							int level = getNumberLevel(oldNumber);

							// Shift marks change the level by one before numbering; Pointer.next
							// raises a level below 0 to 0.
							Boolean right = shiftMap.get(i);
							if(right != null) {
								level += (right ? 1 : -1);
							}
							
							String newNumber = pointer.next(level);
							if(!newNumber.equals(oldNumber)) {
								// Both keys and values join prefix and number, the same text that
								// findStep compares.
								getRenumberMap().renumberStep(activePrefix + oldNumber, activePrefix + newNumber);
							}
							
							try {
								// The bare id from the "{[id]} " postfix, recorded as existing
								// once the number has been rewritten.
								String uuid = document.get(lineInfo.getPostfixOffset(), lineInfo.getPostfixLength()).trim();
								uuid = uuid.substring(2, uuid.length()-2);
								
								// A forced insert on a line that already has a number only moves
								// the cursor; the step keeps its id and so its adornments.
								if(numberInsertMap.containsKey(i)) {
									String lineDelimiter = document.getLineDelimiter(i);
									setCursorPosition(document.getLineOffset(i) +
											document.getLineLength(i) - (lineDelimiter == null ? 0 : lineDelimiter.length() ));
								}
								
								// The number is written even when unchanged; only the number text
								// is replaced, and the prefix and postfix stay as they are.
								document.replace(lineInfo.getNumberOffset(), lineInfo.getNumberLength(), newNumber);
								
								getRenumberMap().stepExist(uuid);
								
							} catch (BadLocationException e) {
								VelneZaUIPlugin.log(e);
							}
						}
					}
				}
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		} finally {
			// Marks apply to one call only and are dropped even when the scan fails or returns
			// early.
			shiftMap.clear();
			numberInsertMap.clear();
		}
	}
	
	protected int getNumberLevel(String number) {
		// Counts dot-separated groups minus one: "2.1." splits into "2" and "1" (the trailing
		// empty part is dropped), giving level 1, while "3." gives 0.
		return number.split( "\\.").length - 1;
	}
	
	/**
	 * Builds a string of count tab characters; zero or a negative count gives an empty string.
	 */
	protected String createTabs(int count) {
		String s = new String();
		for(int i = 0; i < count; i++)
			s = new StringBuilder(s).append("\t").toString();
		return s;
	}

	@Override
	public IRegion findStep(IDocument document, String step) throws BadLocationException {
		LineScanner scanner = new DocumentLineScanner(getLinePartDetector(), document);
		for(int i = 0; i < document.getNumberOfLines(); i++) {
			IRegion lineRegion = document.getLineInformation(i);
			if(getConetentType().equals(document.getContentType(lineRegion.getOffset()))) {
				LineInfo lineInfo = scanner.getLineInfo(lineRegion);
				IRegion region = new Region(lineInfo.getPrefixOffset(),
						lineInfo.getPrefixLength() + lineInfo.getNumberLength());
				if(lineInfo.isValid() && step.equals(document.get(region.getOffset(), region.getLength())))
					return region;
			}
		}
		return null;
	}

	public void addReplace(int offset, int length, String text) {
		replaces.add(new ReplaceOperation(offset, length, text));
	}

	public void doReplaces(IDocument document) {
		// Replaces run in ReplaceOperation's natural order; a failing replace stops the rest, and
		// the queue is emptied either way.
		Collections.sort(replaces);
		
		try {
			for(ReplaceOperation replace : replaces) {
				document.replace(replace.offset, replace.length, replace.text);
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		} finally {
			replaces.clear();
		}
	}

	public boolean isRenumerationNeeded() {
		return renumerationNeed;
	}

	/**
	 * Only true starts a change batch on the source viewer; false just clears the flag.
	 */
	public void setRenumerationNeed(boolean state) {
		renumerationNeed = state;
		if(state)
			getSourceViewer().beginChanges();
	}

	protected void shiftLeft(int lineNumber) {
		shiftMap.put(lineNumber, false);
	}

	protected void shiftRight(int lineNumber) {
		shiftMap.put(lineNumber, true);
	}
	
	protected void forceNumberInsert(int lineNumber) {
		numberInsertMap.put(lineNumber, true);
	}
}
