/*
 * Offers spelling corrections as content-assist proposals for the text selected in an editor whose
 * input is a workspace file. The viewer-based entry point finds the selected text and its file and
 * hands them to the static method. That method loads the file's dictionaries into the spell-check
 * engine and turns each ranked suggestion into a proposal that replaces the selection. It always
 * appends an add-to-dictionary proposal as the last entry. Context information and auto-activation
 * are not supported; those methods return null.
 */
package org.velneza.ui.editors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.FileEditorInput;
import org.velneza.VelneZaPlugin;
import org.velneza.ui.correction.AddToDictionaryProposal;
import org.velneza.ui.correction.ISpellChecker;
import org.velneza.ui.correction.RankedWordProposal;
import org.velneza.ui.correction.SpellCheckEngine;

public class CorrectionContentAssistantProcessor  implements
	IContentAssistProcessor {

	private static final int THRESHOLD = 5;

	public CorrectionContentAssistantProcessor() {

	}

	static public ICompletionProposal[] computeCompletionProposals(
		IResource resource,
		String selection_text,
		int offset) {
		
		int i;
		int len;
		ICompletionProposal proposal[];
		SpellCheckEngine e;
		ISpellChecker spell_checker;
		java.util.Collection matchingwords;
		AddToDictionaryProposal add_word_proposal;
 
		e = SpellCheckEngine.getInstance();
		spell_checker = e.getSpellChecker();
		
		// Dictionaries are replaced for the given resource before the query, so the suggestions
		// come from the dictionaries tied to that resource.
		e.replaceDictionaries(resource);

		matchingwords = spell_checker.getProposals(selection_text, false);

		// The array is one larger than the number of suggestions, leaving the last slot for the
		// add-to-dictionary proposal; 3 suggestions give 4 entries at indexes 0 to 3, and none
		// gives a single entry.
		if(matchingwords.toArray().length>0) {
			len = matchingwords.toArray().length;
			proposal = new ICompletionProposal[len+1];

			for(i = 0; i<len; i++) {
				RankedWordProposal p;

				// Each suggestion is cast to RankedWordProposal; its proposal replaces the text
				// from offset over the selection's length and puts the cursor at the start of the
				// inserted word.
				p = (RankedWordProposal) matchingwords.toArray()[i];

				//build the completion proposals
				proposal[i] = new CompletionProposal(p.getText(),offset,selection_text.length(),0);
			}
		} else {
			len = 0;

			proposal = new ICompletionProposal[len+1];
		}

		add_word_proposal = new AddToDictionaryProposal(selection_text);
		proposal[len] = add_word_proposal;

		return(proposal);
	}

	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer,
		int offset) {

		int selection_chars;
		IResource r;
		FileEditorInput selection_input;
		IFile selection_file;
		IEditorPart selection_textdoc_editor;
		IWorkbenchPage active_page;

		selection_chars= 0;
		selection_file = null;

		r = null;

		// see if we get the number of selected characters:
		if(viewer!=null) {
			// Only the selection length comes from the viewer; the start is the offset passed in,
			// so with no selection the length is 0 and the text checked is empty.
			selection_chars = viewer.getSelectedRange().y;
		}

		active_page = VelneZaPlugin.getActivePage();
		if(active_page!=null) {
			selection_textdoc_editor = active_page.getActiveEditor();

			// Only an active editor whose input is a FileEditorInput is used.
			selection_input = (selection_textdoc_editor!=null && selection_textdoc_editor.getEditorInput() instanceof FileEditorInput)
				? (FileEditorInput) selection_textdoc_editor.getEditorInput() : null;

			if(selection_input!=null) {
				selection_file = selection_input.getAdapter(IFile.class);
				// getAdapter may return null, which leaves r null and ends the request.
				r = (IResource)selection_file;
			}
		}

		// Returning null gives the assistant no proposals when no file-backed editor is active.
		if(r==null)
			return(null);

		ICompletionProposal completionProposals[] = null;

		try {
			// A range outside the document raises BadLocationException, which also yields no
			// proposals.
			String selection_string = viewer.getDocument().get(offset, selection_chars);
			completionProposals = CorrectionContentAssistantProcessor.computeCompletionProposals(r,selection_string,offset);
		} catch (BadLocationException e) {
			return null;
		}

		return(completionProposals);
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer,
	int offset) {
		return(null);
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		return(null);
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return(null);
	}

	public String getErrorMessage() {
		return(null);
	}

	public IContextInformationValidator getContextInformationValidator() {
		return(null);
	}
}
