package org.velneza.ui.correction;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * 
 * Adds word to the user dictionary, but is shown within correction proposals
 * context menu.
 * 
 *
 */
public class AddToDictionaryProposal implements ICompletionProposal {
	private String word;

	/**
	 * Creates new completion proposal with word to be added.
	 * 
	 * @param word	word to add to the dictionary on-accept 
	 */
	public AddToDictionaryProposal(final String word) {
		this.word = word;
	}

	public void apply(IDocument document) {
		// On failure the user is told and the document is left untouched.
		if (!SpellCheckEngine.getInstance().addToUserDictionary(word)) {
			System.out.println("nie udalo sie dodac slowa :-(");
			MessageDialog.openError(null, "Add to dictionary",
					"Could not add word \"" + word + "\" to the dictionary.");
			return;
		}
		
		/* 
		 * Ok.. just a kind of a workaround that forces to revalidate document
		 * structure for SpellcheckReconciler.
		 */
		CompletionProposal dummychange = new CompletionProposal("", document.getLength(), 0, 0);
		dummychange.apply(document);
	}

	public Point getSelection(IDocument document) {
		/* No selection should occur within document. */
		return null;
	}

	public String getAdditionalProposalInfo() {
		return "Adds word \"" + word + "\" to the project's dictionary.";
	}

	public String getDisplayString() {
		return "Add \"" + word + "\" to dictionary...";
	}

	public Image getImage() {
		/* No image is required. */
		return null;
	}

	public IContextInformation getContextInformation() {
		/* There's no additional information about adding word to user's
		 * dictionary.*/
		return null;
	}
}
