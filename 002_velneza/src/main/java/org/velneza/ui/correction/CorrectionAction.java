/*
 * Wraps a completion proposal as a text editor action. Its label is the proposal's display string,
 * and running it applies the proposal to the document given at construction.
 */
package org.velneza.ui.correction;

import java.util.ResourceBundle;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.ui.texteditor.IReadOnlyDependent;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.TextEditorAction;

/**
 * Proposal of correction that is shown for given correction
 * suggestion.
 * 
 * 
 *
 */
public class CorrectionAction extends TextEditorAction implements IReadOnlyDependent {
	private ICompletionProposal proposal;
	private IDocument document;
	
	public CorrectionAction(final ResourceBundle bundle, final String prefix,
			final ITextEditor textEditor, IDocument document,
			ICompletionProposal proposal) {
		// getText below replaces any label the bundle supplies for this prefix.
		super(bundle, prefix, textEditor);
		
		this.document = document;
		this.proposal = proposal;
	}

	public boolean isEnabled(boolean isEditorEditable) {
		// Disabled in read-only editors, because applying the proposal edits the document.
		return isEditorEditable;
	}


	public String getText() {
		return proposal.getDisplayString();
	}
	
	public void run() {
		proposal.apply(document);
	}
	
	
}
