/*
 * Maps a projected image onto only the first half of the original document. Offsets pass through
 * unchanged but are clamped at half the document length, and lines are resolved through the
 * original document's own line table. With a length of 100 (or 101, because of integer division),
 * the image covers offsets 0 to 50.
 */
package org.velneza.ui.editors.projection;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentInformationMapping;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

public class HiddenTextProjectionMapping implements IDocumentInformationMapping {
	private IDocument originalDocument;

	public HiddenTextProjectionMapping(IDocument doc) {
		originalDocument = doc;
	}
	
	@Override
	public IRegion getCoverage() {
		// The image region starts at offset 0 and is half the original length, rounded down.
		return new Region(0, originalDocument.getLength() / 2);
	}
	
	@Override
	public int toOriginOffset(int imageOffset) throws BadLocationException {
		// No shift is applied, because image offsets are taken to lie at the same positions as in
		// the original.
		return imageOffset;
	}

	@Override
	public IRegion toOriginRegion(IRegion imageRegion) throws BadLocationException {
		int start = toOriginOffset(imageRegion.getOffset());
		int length = toOriginOffset(imageRegion.getOffset() + imageRegion.getLength()) - start;

		return new Region(start, length);
	}

	@Override
	public IRegion toOriginLines(int imageLine) throws BadLocationException {
		// Image line numbers are treated as original line numbers, so the line's information is
		// read directly from the original document.
		return originalDocument.getLineInformation(imageLine);
	}

	@Override
	public int toOriginLine(int imageLine) throws BadLocationException {
		return imageLine;
	}

	@Override
	public int toImageOffset(int originOffset) throws BadLocationException {
		// Any offset past the midpoint is clamped to it: with a length of 100, 70 becomes 50 and
		// 30 stays 30.
		return originOffset > originalDocument.getLength() / 2 ? originalDocument.getLength() / 2 : originOffset;
	}

	@Override
	public IRegion toImageRegion(IRegion originRegion)
			throws BadLocationException {
		int start = toImageOffset(originRegion.getOffset());
		// A region that crosses the midpoint is cut short: offset 40 with length 20 in a
		// length-100 document gives start 40, clamped end 50, and length 10. A region wholly past
		// the midpoint gives offset 50 and length 0.
		int length = toImageOffset(originRegion.getOffset() + originRegion.getLength()) - start;
		return new Region(start, length);
	}

	@Override
	public int toImageLine(int originLine) throws BadLocationException {
		// The line's start offset is clamped and then mapped back to a line, so every line that
		// starts after the midpoint maps to the line that contains the midpoint.
		int origOffset = originalDocument.getLineOffset(originLine);
		int imgOffset = toImageOffset(origOffset);
		return originalDocument.getLineOfOffset(imgOffset);
	}

	@Override
	public int toClosestImageLine(int originLine) throws BadLocationException {
		// No nearer approximation is attempted, so this gives the same result as toImageLine.
		return toImageLine(originLine);
	}
}
