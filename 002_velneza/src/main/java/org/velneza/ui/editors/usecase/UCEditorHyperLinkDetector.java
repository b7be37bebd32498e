package org.velneza.ui.editors.usecase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelEditorHyperlink;
import org.velneza.ui.editors.ModelSyntaxManager;

/**
 * Finds a link under the cursor: first a bracketed reference such as "[A1.2]", then a known alias
 * word.
 */
public class UCEditorHyperLinkDetector implements IHyperlinkDetector {

	private ModelEditor editor;
	
	public UCEditorHyperLinkDetector(ModelEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
		if (region == null)
			return null;
		
		int offset = region.getOffset();
		
		//check if this is the use case link
		region = getLinkRegion(textViewer, offset);
		
		//if the method above didn't find the link check if it's references
		//to other section
		if (region == null) 
			region = getAliasRegion(textViewer, offset);
		
		// if both failed, return null
		if (region == null)
			return null;
		
		//otherwise return hyperlink
		return new IHyperlink[] { new ModelEditorHyperlink(editor, region) };
	}
	
	/**
	 * @param textViewer
	 * @param offset
	 * @return selected link region, null if couldn't be found
	 */
	public IRegion getLinkRegion(ITextViewer textViewer, int offset) {
		
		IRegion region = null;
		
		IDocument document = textViewer.getDocument();
		
		int start = -1;
		int end = -1;
		
		// pos - current position
		int pos = offset;
		
		try {
			char c;
			
			//beginning of reference, starting at the offset itself
			pos++;
			do {
				pos--;
				c = document.getChar(pos);
			}
			while (Character.isLetterOrDigit(c) || c == '.');
			
			// Scanning stops at the first character that is not a letter, digit or dot. For
			// "[A1.2]" with the cursor on '1', it stops on '['.
			if (c != '[')
				return null;
			else
				start = pos + 1;
			
			//end of reference
			do {
				pos++;
				c = document.getChar(pos);
			}
			while (Character.isLetterOrDigit(c) || c == '.');
			
			if (c != ']')
				return null;
		}
		catch (BadLocationException e) {
			// Running off either end of the document means there are no enclosing brackets, so
			// there is no link.
			return null;
		}
		
		// The region excludes both brackets. If '[' is at 10 and ']' is at 13, the region starts
		// at 11 with length 2.
		end = pos - 1;
		
		//otherwise it's a valid link
		
		region = new Region(start, end - start + 1);
		return region;
	}
	
	/**
	 * Returns the alias occurrence that covers the offset, or null.
	 */
	public IRegion getAliasRegion(ITextViewer textViewer, int offset) {

		IRegion region = null;
		
		List<String> possibleMatches = Collections.synchronizedList(new ArrayList<String>());
		
		ModelSyntaxManager syntaxManager = new ModelSyntaxManager(editor, UCEditorCodeScanner.sectionKeywords, UCEditorCodeScanner.innerKeywords);
		
		int maxAliasLength = syntaxManager.getMaxAliasLength();
		
		IDocument document = textViewer.getDocument();
		int start = -1;
		int end = -1;
		
		//most recent cursor location
		int pos = offset;
		
		//no aliases to search for
		if (maxAliasLength == 0)
			return null;
		
		try {

			//how far left of the cursor words are searched
			pos = (offset < maxAliasLength) ? 0 : pos - maxAliasLength;
			start = pos;
			
			end = Math.min(offset + maxAliasLength, document.getLength());
			
			possibleMatches.addAll(syntaxManager.getAliasesList());
			
			char[] textChars = new char[end - start];
			for (int i=0; i<end-start; i++) {
				textChars[i] = document.getChar(i + start);
			}
			
			// Only the window is lowercased, so only lower-case aliases can match.
			String text = new String(textChars).toLowerCase();
			
			String[] matches = new String[possibleMatches.size()];
			for (int i=0; i<matches.length; i++)
				matches[i] = possibleMatches.get(i);
			
			// Gives {position in window, index of matched alias}, or -1 at index 0 when nothing
			// matches.
			int[] indexes = TextUtilities.indexOf(matches, text, 0);
			while (indexes[0] != -1) {
				
				// A hit counts only if it starts at or before the offset and ends after it.
				if ((indexes[0] + start <= offset) && (indexes[0] + start + matches[indexes[1]].length() > offset))
					return new Region(indexes[0] + start, matches[indexes[1]].length());
				else {
					// Otherwise a later occurrence of that alias that covers the offset is used;
					// failing that, the alias is dropped and the search restarts at the window start.
					// The loop ends once a hit covers the offset or no alias matches.
					int last = text.lastIndexOf(matches[indexes[1]], offset - start);
					if (last >= 0 && last + start + matches[indexes[1]].length() > offset)
						return new Region(last + start, matches[indexes[1]].length());
					possibleMatches.remove(matches[indexes[1]]);
					matches = new String[possibleMatches.size()];
					for (int i=0; i<matches.length; i++)
						matches[i] = possibleMatches.get(i);
					indexes = TextUtilities.indexOf(matches, text, 0);
				}
			}
			
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		
		return region;
	}

}
