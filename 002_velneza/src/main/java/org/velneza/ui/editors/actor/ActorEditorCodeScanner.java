/*
 * Colours actor text for one partition: section keywords are bold, aliases bold italic, and all
 * other text takes a colour chosen by the partition type. The keyword and alias lists come from a
 * ModelSyntaxManager built for this editor with four section keywords and no inner keywords. A
 * word rule maps each listed word to its token, and a whitespace rule comes before it in the rule
 * array.
 */
package org.velneza.ui.editors.actor;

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

public class ActorEditorCodeScanner extends RuleBasedScanner {

	/**
	 * Chooses the colour of the fallback token; DEFAULT keeps the OTHER colour.
	 */
	public static enum Partition {
		DEFAULT,
		PROPERTIES,
		DESCRIPTION
	};
	
	private static final String sectionKeywords[] = {"Properties", "Description", "Name", "Aliases"}; 
	private static final String innerKeywords[] = {}; 
	
	public ActorEditorCodeScanner(Partition partitionType, ModelEditor editor) {
		ModelSyntaxManager syntaxManager = new ModelSyntaxManager(editor, sectionKeywords, innerKeywords);

		List<String> sectionWordsList = syntaxManager.getSectionWordsList();
		Set<String> aliasesList = syntaxManager.getAliasesList();
		
		IToken sectionWord= new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.KEYWORD), null, SWT.BOLD));
		IToken other= new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.OTHER), null, SWT.NORMAL));
		IToken alias= new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.ALIAS),null,SWT.BOLD | SWT.ITALIC));

		// Creates a set of word rules accordingly to the passed parameters
		ModelEditorWordRule wordRule = new ModelEditorWordRule(new ModelEditorWordDetector(syntaxManager));
		
		// Only the fallback token changes with the partition; keyword and alias tokens are the
		// same in every partition.
		if (partitionType == Partition.PROPERTIES) {
			other= new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.PROPERTIES), null, SWT.NORMAL));
		}
		else if (partitionType == Partition.DESCRIPTION) {
			other= new Token(new TextAttribute(ModelEditorColorProvider.getColor(ModelEditorColorProvider.DESCRIPTION), null, SWT.NORMAL));
		}
		
		// Every alias reported by the syntax manager is mapped to the bold italic token.
		for (String s : aliasesList) {
			wordRule.addWord(s, alias);
		}
		
		for (String s : sectionWordsList) {
			wordRule.addWord(s, sectionWord);
		}
		
		// Text that neither rule matches gets the partition's token, so a plain word inside a
		// properties section takes the PROPERTIES colour.
		setDefaultReturnToken(other);
		// Rules are tried in array order, so whitespace is tested before the word rule.
		setRules(new IRule[] {new WhitespaceRule(new ModelEditorWhiteSpaceDetector()), wordRule});
	}
}
