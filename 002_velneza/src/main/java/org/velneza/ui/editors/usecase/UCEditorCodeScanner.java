/*
 * Builds the highlighting rules for one partition type: a whitespace rule, followed by one word
 * rule. ModelSyntaxManager derives the section words, keywords and aliases from the editor and the
 * two keyword arrays. Section words are shown bold in the KEYWORD colour and aliases bold italic
 * in the ALIAS colour. In MAIN_SCENARIO and EXTENSIONS partitions, keywords are also shown bold in
 * the KEYWORD colour. Text that matches no rule gets the partition's default token. partitionType
 * must not be null, because equals is called on it.
 */
package org.velneza.ui.editors.usecase;

import java.util.List;
import java.util.Set;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;
import org.eclipse.swt.SWT;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelEditorColorProvider;
import org.velneza.ui.editors.ModelEditorWhiteSpaceDetector;
import org.velneza.ui.editors.ModelEditorWordDetector;
import org.velneza.ui.editors.ModelEditorWordRule;
import org.velneza.ui.editors.ModelSyntaxManager;

/**
 * Scanner highlighting section words, keywords and aliases within a use case partition.
 * 
 *
 */
public class UCEditorCodeScanner extends RuleBasedScanner {

	/**
	 * These values are compared with the partition type in the constructor. EXTENSIONS holds
	 * "EXTENSIONS_SECTION", and that value is what must be passed for the extensions branch.
	 * DEFAULT matches no branch, so it gets the OTHER colour.
	 */
	public static final String DEFAULT = "DEFAULT";
	public static final String PROPERTIES = "PROPERTIES";
	public static final String SUMMARY = "SUMMARY";
	public static final String MAIN_SCENARIO = "MAIN_SCENARIO";
	public static final String EXTENSIONS = "EXTENSIONS_SECTION";
	
	public static final String sectionKeywords[] = { "Properties", "ID", "Title", "Summary", "Priority", "Main Scenario", "Primary Actor", "Secondary Actors", "Level", "Extensions" };

	public static final String innerKeywords[] = { "Exception", "Either", "Or" };
	
	public UCEditorCodeScanner(String partitionType, ModelEditor editor) {
		super();
		
		ModelSyntaxManager syntaxManager = new ModelSyntaxManager(editor, sectionKeywords, innerKeywords);
		List<String> sectionWordsList = syntaxManager.getSectionWordsList();
		List<String> keyWordsList = syntaxManager.getKeyWordsList();
		Set<String> aliasesList = syntaxManager.getAliasesList();
		
		// Tokens are built with a foreground colour only (no background) and an SWT font style.
		IToken sectionWord = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.KEYWORD), null, SWT.BOLD));
		IToken other = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.OTHER), null, SWT.NORMAL));
		IToken alias = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.ALIAS), null, SWT.ITALIC | SWT.BOLD));
		
		ModelEditorWordRule wordRule = new ModelEditorWordRule(new ModelEditorWordDetector(syntaxManager));
		
		// PROPERTIES and SUMMARY change only the default colour and add no keywords. Any unmatched
		// type, such as DEFAULT, keeps the OTHER token.
		if (partitionType.equals(PROPERTIES)) {
			other = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.PROPERTIES), null, SWT.NORMAL));

		} else if (partitionType.equals(SUMMARY)) {
			other = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.SUMMARY), null, SWT.NORMAL));
						
		} else if (partitionType.equals(MAIN_SCENARIO)) {
			// The main scenario and extensions branches differ only in their default colour. Both
			// highlight the keywords from the syntax manager.
			IToken keyword = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.KEYWORD), null, SWT.BOLD));
			other = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.MAIN_SCENARIO), null, SWT.NORMAL));
			for (String word : keyWordsList) {
				wordRule.addWord(word, keyword);
			}

		} else if (partitionType.equals(EXTENSIONS)) {
			IToken keyword = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.KEYWORD), null, SWT.BOLD));
			other = new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.EXTENSIONS), null, SWT.NORMAL));
			for (String word : keyWordsList) {
				wordRule.addWord(word, keyword);
			}
			
		} 
		
		// Aliases and section words are added for every partition type, whatever branch ran above.
		for (String word : aliasesList) {
			wordRule.addWord(word, alias);
		}
		
		for (String word : sectionWordsList) {
			wordRule.addWord(word, sectionWord);
		}

		// The default token is returned for each character that neither rule matches.
		setDefaultReturnToken(other);
		// The whitespace rule comes first, so runs of whitespace are consumed before the word rule
		// is tried.
		setRules(new IRule[] { new WhitespaceRule(new ModelEditorWhiteSpaceDetector()), wordRule });
	}
	
}
