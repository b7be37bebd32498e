/*
 * Tells rule scanners whether a character can start or continue a word, and whether a prefix
 * begins one, by checking keywords, section words and aliases. The first two lists are fetched
 * once, in the constructor; aliases are read from the syntax manager on every call, and the input
 * is lower-cased before it is compared with them.
 */
package org.velneza.ui.editors;

import java.util.List;
import java.util.Set;

import org.eclipse.jface.text.rules.IWordDetector;

/**
 * IEE word detector.
 *
 */

public class ModelEditorWordDetector implements IWordDetector {

	//section words
	private List<String> sectionWordsList;
	
	//keywords
	private List<String> keyWordsList;
	
	//the syntax manager
	private ModelSyntaxManager syntaxManager;
	
	public ModelEditorWordDetector(ModelSyntaxManager syntaxManager) {
		this.syntaxManager = syntaxManager;
		this.sectionWordsList = syntaxManager.getSectionWordsList();
		this.keyWordsList = syntaxManager.getKeyWordsList();
	}
	
	
	/**
	 * With keyword "step", 's' passes, while 'S' passes only through an alias starting with 's'.
	 * Every word must be non-empty, since charAt(0) is read.
	 */
	public boolean isWordStart(char character)
	{
		for(String word : keyWordsList) {
			if(word.charAt(0) == character)
				return true;
		}
		
		for (String word : sectionWordsList) {
			if (word.charAt(0) == character)
				return true;
		}
		
		Set<String> vAliasesList = syntaxManager.getAliasesList();
		
		for (String word : vAliasesList) {
			if (word.charAt(0) == Character.toLowerCase(character))
				return true;
		}
		return false;
	}

	/**
	 * Accepts any character found anywhere in any word, so with "step" both 'e' and 'p' continue a
	 * word.
	 */
	public boolean isWordPart(char character) { 
		for(String word : keyWordsList) {
			if(word.indexOf(character) != -1)
				return true;
		}
		
		for (String word : sectionWordsList) {
			if (word.indexOf(character) != -1)
				return true;
		}
		
		Set<String> vAliasesList = syntaxManager.getAliasesList();
		
		for (String word : vAliasesList) {
			if (word.indexOf(Character.toLowerCase(character)) != -1)
				return true;
		}
		
		return false;
	}
	
	/**
	 * An empty buffer matches as soon as any list holds a word.
	 */
	public boolean isWordBeginning(String buffer)
	{
		for(String word : keyWordsList) {
			if(word.startsWith(buffer))
				return true;
		}
		
		for (String word : sectionWordsList) {
			if (word.startsWith(buffer))
				return true;
		}
		
		Set<String> vAliasesList = syntaxManager.getAliasesList();
		
		for (String word : vAliasesList) {
			if (word.startsWith(buffer.toLowerCase()))
				return true;
		}
		return false;
	}

	public ModelSyntaxManager getSyntaxManager() {
		return syntaxManager;
	}
}
