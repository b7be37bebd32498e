package org.velneza.ui.editors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * Content assist processor for IEE editors
 */

public class ModelEditorContentAssistantProcessor implements IContentAssistProcessor {

	/**
	 * Stays null when the no-argument constructor is used, and then no proposals are ever
	 * returned.
	 */
	private ModelEditor editor;
	
	public ModelEditorContentAssistantProcessor() {
		
	}
	
	public ModelEditorContentAssistantProcessor(ModelEditor editor) {
		this.editor = editor;
	}
	
	/**
	 * Computes completion proposals. This method ends up finding the partial word the user is typing as well
	 * as the offset for that word. Then, takes the set of words offered by the model for the offset,
	 * filters out those not matching the partial word, and sorts the results before returning.
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {

		ModelEditorWordPartDetector wordPart = new ModelEditorWordPartDetector(viewer, offset);
		List<String> proposalList = new ArrayList<String>();
		
		//Bring the model up to date before asking it for propositions
		if(editor != null && editor.getReconcilingStrategy() != null) {
			// Reparses the whole document so the propositions reflect text typed since the last
			// reconcile; the null partition is only passed through.
			editor.getReconcilingStrategy().reconcile(null);
		}
		
		if(editor != null && editor.getModel() != null) {
			// The model must return a HashSet here; any other collection type throws
			// ClassCastException.
			HashSet<String> proposalsSet = (HashSet<String>) editor.getModel().getContentAssistantPropositions(offset);
			
			if(proposalsSet != null) {

				for(String s : proposalsSet) {
					// Case-insensitive prefix match, so "ac" keeps "Actor". An empty word part
					// keeps every proposal.
					if(s.toUpperCase().startsWith(wordPart.getString().toUpperCase())) {
						proposalList.add(s);
					}
				}
			}
		}
		
		// Needed because the HashSet has no iteration order.
		Collections.sort(proposalList); //in alphabetical order

		//The proposals array to return
		ICompletionProposal[] proposals = new ICompletionProposal[proposalList.size()];
		
		
		Iterator<String> it = proposalList.iterator();
		
		//Process the proposals and add them to the array to return
		for(int j=0; j < proposalList.size(); j++) {
			String propString = it.next();
			// Replaces the typed prefix and puts the cursor after the inserted text. For "ac"
			// typed at offsets 10-11, the proposal "Actor" replaces offset 10, length 2, and the
			// cursor lands 5 past offset 10.
			proposals[j] = new CompletionProposal(propString, wordPart.getOffset(), wordPart.getString().length(), propString.length());
		}
		
		System.out.println(proposals.length + " proposals");
		
		return proposals;
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer,
			int offset) {
		return null;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	public String getErrorMessage() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}

}
