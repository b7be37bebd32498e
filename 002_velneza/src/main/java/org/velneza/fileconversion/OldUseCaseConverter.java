/*
 * Scans the text after the first line that begins "Main Scenario:" for numbered step labels. For
 * each label it records a TextChange that adds a new random UUID, wrapped in "{[" and "]}", just
 * before the label's trailing space. Call convert before getChanges or getChangesCount; each call
 * clears the results of the previous one. getChanges hands out the internal list itself.
 */
package org.velneza.fileconversion;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldUseCaseConverter implements IFileFormatConverter {
	private ArrayList<ITextChange> changes = new ArrayList<ITextChange>();
	private final String startToken = "\nMain Scenario:";
	
	public void convert(String content) {
		// If the token is absent, convert records no changes.
		int beginModifiedArea = content.indexOf(startToken);
		changes.clear();
	
		if(beginModifiedArea != -1) {
			// A label is one or more runs of digits or capital letters, each ending in a dot (for
			// example "1." or "2.A."), followed by a space; group 1 keeps the indentation.
			Pattern pattern = Pattern.compile("\n([ \t]*([0-9A-Z]+\\.)+) ");
			Pattern recursivePattern;
			Matcher matcher = pattern.matcher(content);
			
			// find(int) resets the matcher and searches from that index, so moving the start to
			// the end of each match stops matches overlapping and lets the loop finish.
			while(matcher.find(beginModifiedArea)) {
				int begin = matcher.start();
				int end = matcher.end();
				recursivePattern = Pattern.compile(pattern.pattern());
				Matcher recursiveMatcher = recursivePattern.matcher(content.substring(begin, end));
				// For example, "\n  2.1. " becomes "\n  2.1.{[<uuid>]} ", recorded with the match
				// start and the original match length.
				String substitution = recursiveMatcher.replaceFirst("\n$1{[" + 
						UUID.randomUUID().toString() + "]} ");
				changes.add(new TextChange(substitution, begin, end - begin));
				
				beginModifiedArea = end;
			}
		}
	}

	public int getChangesCount() {
		return changes.size();
	}

	public List<ITextChange> getChanges() {
		return changes;
	}
	
	
}
