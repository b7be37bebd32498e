/*
 * Turns a completion proposal into a marker quick fix. The label is the proposal's display string,
 * and run applies the proposal to the stored document, ignoring the marker it is given.
 */
package org.velneza.ui.correction;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.ui.IMarkerResolution;

public class CorrectionMarkerResolution implements IMarkerResolution {
	private ICompletionProposal proposal;
	private IDocument document;

	public CorrectionMarkerResolution(final ICompletionProposal proposal, final IDocument document) {
		this.proposal = proposal;
		this.document = document;
	}
	
	public String getLabel() {
		return proposal.getDisplayString();
	}

	public void run(IMarker marker) {
		proposal.apply(document);
	}

}
