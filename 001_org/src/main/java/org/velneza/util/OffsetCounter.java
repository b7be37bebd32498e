/*
 * Converts between character offsets and zero-based line numbers, reading text either through a
 * LineNumberReader or straight from a String. Each method works on its own and returns -1 when the
 * requested line or offset lies past the text.
 */
package org.velneza.util;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

public class OffsetCounter {

	/**
	 * Counts the Line of the given Offset. 
	 */
	public static int countOffsetLine(final Reader content, final int offset) {
		
		int loffset = 0;
		
		LineNumberReader lnr = new LineNumberReader(content);
		
		try {
			String line = lnr.readLine();
			if (line != null) {
				// This is the offset just past the first line's terminator. The Reader-based
				// methods count every terminator as one character.
				loffset = line.length() + 1;
			} else {
				loffset = 0;
			}
				
			while (loffset <= offset) {
				line = lnr.readLine();
		
				if (line != null) {
					loffset += line.length() + 1; //linesep char is not counted in length -> +1 
				} else {
					break;
				}
			} 
		
		} catch (IOException e) {
			return 0;
		}
		
		// getLineNumber counts the lines read, so subtracting one gives a zero-based line. For
		// "ab\ncd" and offset 4, loffset reaches 6 after two lines, giving 1.
		if (loffset>offset) return lnr.getLineNumber() - 1;
		return -1;
	}
	
	/**
	 * Returns the Offset of the given line. 
	 */
	public static int countLineOffset(final Reader in, final int lineNo) {
		
		if (lineNo < 0) {
			return -1;
		}
		
		LineNumberReader lnr = new LineNumberReader(in);
		
		int index = 0;
		String line = "";
		
		try {
			while (lnr.getLineNumber() < lineNo) {
				
				line = lnr.readLine();
				
				if (line == null) {
					return -1;
				}
								
				index += line.length() + 1;
			}
			
			// The target line must itself exist. For "ab\ncd", lineNo 1 returns 3, while lineNo 2
			// returns -1.
			if (lnr.readLine() != null) {
				return index;
			} 
			
		} catch (IOException e) {
			return -1;
		}
		
		return -1;
		
	}
	
	/**
	 * Returns the Offset of the given line. 
	 */
	public static int countLineOffset(final String input, final int lineNo) {
		
		if (lineNo < 0) {
			return -1;
		}
		
		int currentLine = 0;
		int offset = 0;
		while (currentLine < lineNo) {
			int cr = input.indexOf("\r", offset);
			cr = cr == -1 ? Integer.MAX_VALUE : cr;
			int lf = input.indexOf("\n", offset);
			lf = lf == -1 ? Integer.MAX_VALUE : lf;
			int crlf = input.indexOf("\r\n", offset);
			crlf = crlf == -1 ? Integer.MAX_VALUE : crlf;

			int min = Math.min(cr, Math.min(lf, crlf));
			if (min == Integer.MAX_VALUE) {
				break;
			}
			
			currentLine += 1;
			// At a CRLF, cr and crlf share the same index, so crlf is tested first and both
			// characters are skipped.
			if (min == crlf) {
				offset = min + 2;
			} else {
				offset = min + 1;
			}
		}
		
		// Too few separators leave currentLine below lineNo. A trailing separator still counts, so
		// "ab\n" with lineNo 1 gives 3.
		if (currentLine == lineNo) {
			return offset;
		} else
			return -1;
	}
	
}
