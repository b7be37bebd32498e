package org.velneza.ui.editors.usecase;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.velneza.ui.editors.usecase.numeration.LineInfo;
import org.velneza.ui.editors.usecase.numeration.LineScanner;
import org.velneza.ui.editors.usecase.numeration.Pointer;
import org.velneza.ui.editors.usecase.numeration.SimpleLinePartDetector;
import org.velneza.ui.editors.usecase.numeration.StringLineScanner;

/**
 * Formats the main scenario: numbers its steps consecutively per level, as
 * "1.", "1.1.", "1.2.", "2.". The level of a step is given by its old number
 * ("2.3." is level 1). Everything but the numbers, including the step ids, is
 * kept.
 */
public class UCEditorNumerationFormatStrategy implements IFormattingStrategy {

	public void formatterStarts(String initialIndentation) {
	}

	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
		StringBuilder result = new StringBuilder(content);
		IDocument lines = new Document(content);
		LineScanner scanner = new StringLineScanner(new SimpleLinePartDetector(), content);
		Pointer pointer = new Pointer(20);
		
		// numbers are computed first to last, the result is changed last to first
		int count = lines.getNumberOfLines();
		int[] offsets = new int[count];
		int[] lengths = new int[count];
		String[] numbers = new String[count];
		try {
			for (int i = 0; i < count; i++) {
				IRegion line = lines.getLineInformation(i);
				LineInfo info = scanner.getLineInfo(line);
				// lines without a number, like the section header, are left alone
				if (info.hasNumber() && info.getNumberLength() > 0) {
					offsets[i] = info.getNumberOffset();
					lengths[i] = info.getNumberLength();
					String oldNumber = content.substring(offsets[i], offsets[i] + lengths[i]);
					numbers[i] = pointer.next(oldNumber.split("\\.").length - 1);
				}
			}
		} catch (BadLocationException e) {
			return content;
		}
		
		for (int i = count - 1; i >= 0; i--) {
			if (numbers[i] == null)
				continue;
			result.replace(offsets[i], offsets[i] + lengths[i], numbers[i]);
			int delta = numbers[i].length() - lengths[i];
			if (positions != null) {
				for (int k = 0; k < positions.length; k++) {
					if (positions[k] >= offsets[i] + lengths[i])
						positions[k] += delta;
				}
			}
		}
		return result.toString();
	}

	public void formatterStops() {
	}
}
