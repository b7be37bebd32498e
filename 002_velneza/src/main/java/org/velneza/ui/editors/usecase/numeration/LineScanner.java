/*
 * Splits one line into parts by driving its LinePartDetector through begin, prefix, number and
 * postfix from the line start, recording the position after each phase in a LineInfo. Subclasses
 * supply the characters. Constructing a scanner binds the detector to it, so a detector shared
 * with a new scanner reads from that one.
 */
package org.velneza.ui.editors.usecase.numeration;

import org.eclipse.jface.text.IRegion;

public abstract class LineScanner {

	private LinePartDetector detector;
	
	public LineScanner(LinePartDetector detector) {
		this.detector = detector;
		detector.setLineScanner(this);
	}
	
	protected abstract char getChar(int offset);
	
	public LineInfo getLineInfo(IRegion lineRegion) {
		return getLineInfo(lineRegion.getOffset(), lineRegion.getOffset() + lineRegion.getLength());
	}
	
	public LineInfo getLineInfo(int beginOffset, int endOffset) {
		detector.setBegin(beginOffset);
		LineInfo lineInfo = new LineInfo(beginOffset, endOffset);
		// A failing phase clears valid but scanning goes on, so later offsets are still recorded
		// from wherever the detector stopped.
		lineInfo.setValid(true);
		lineInfo.setEmpty(false);
		lineInfo.setPrefix(false);
		lineInfo.setNumber(false);

		if(!detector.begin())
			lineInfo.setValid(false);
		lineInfo.setPrefixOffset(detector.getPosition());

		if(!detector.prefix())
			lineInfo.setValid(false);
		else
			lineInfo.setPrefix(true);
		lineInfo.setNumberOffset(detector.getPosition());

		if(!detector.number())
			lineInfo.setValid(false);
		else
			lineInfo.setNumber(true);
		lineInfo.setPostfixOffset(detector.getPosition());

		if(!detector.postfix())
			lineInfo.setValid(false);

		lineInfo.setTextOffset(detector.getPosition());
		
		// Empty means nothing follows the postfix position, even when earlier parts were found.
		if(lineInfo.getTextOffset() == lineInfo.getEndOffset()) {
			lineInfo.setEmpty(true);
		}
		
		return lineInfo;
	}

}
