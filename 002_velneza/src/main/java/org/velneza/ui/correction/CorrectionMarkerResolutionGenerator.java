/*
 * Builds quick fixes for spelling markers. hasResolutions and getResolutions apply the same
 * checks. getResolutions then reads the flagged word from the editor's document, gets proposals
 * from CorrectionContentAssistantProcessor at that offset, and binds each one to the same
 * document.
 */
package org.velneza.ui.correction;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;
import org.eclipse.ui.IMarkerResolutionGenerator2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.FileEditorInput;
import org.velneza.VelneZaPlugin;
import org.velneza.ui.editors.CorrectionContentAssistantProcessor;
import org.velneza.ui.editors.ModelEditor;

/**
 * Offers spelling corrections for "org.velneza.spellingerror" markers, but only while the
 * marker's file is open in a ModelEditor on the active page.
 */
public class CorrectionMarkerResolutionGenerator implements
		IMarkerResolutionGenerator, IMarkerResolutionGenerator2 {

	public IMarkerResolution[] getResolutions(IMarker marker) {	
		
		// If the marker type cannot be read, no resolutions are offered.
		try {
			// Markers of any other type get no resolutions.
			if (!"org.velneza.spellingerror".equals(marker.getType()))
				return null;
		} catch (CoreException e1) {
			return null;
		}
		
		// Markers on resources that are not files get no resolutions.
		if (marker.getResource() instanceof IFile) {
			IFile file = (IFile) marker.getResource();
			IEditorInput input = new FileEditorInput(file);
			IWorkbenchPage page = VelneZaPlugin.getActivePage();

			if (page == null) 
				return null;
			
			// Only looks for an editor already open on this file; no editor is opened.
			IEditorPart editorPart = page.findEditor(input);
			// The position is null when the marker lacks charStart or charEnd.
			Position position = findProblemPosition(marker);
			
			if (editorPart != null && editorPart instanceof ModelEditor) {		
				final ModelEditor textEditor = (ModelEditor) editorPart;
				try {
					// The word is the document text over the marker's range; for example,
					// charStart 10 and charEnd 15 read get(10, 5).
					String word = textEditor.getDocumentProvider().getDocument(
							input).get(position.offset, position.length);
				ICompletionProposal[] corrections = CorrectionContentAssistantProcessor
						.computeCompletionProposals(marker.getResource(), word, position.offset);
			
				CorrectionMarkerResolution[] markerResolutions;
				// One resolution per proposal, in the same order; if there are no proposals, the
				// array is empty.
				markerResolutions = new CorrectionMarkerResolution[corrections.length];
							
				int i = 0;
				for(i = 0; i < corrections.length; i++) {
					markerResolutions[i] = new CorrectionMarkerResolution(
							corrections[i], 
							textEditor.getDocumentProvider().getDocument(input));
				}		
				return markerResolutions;
				} catch (BadLocationException e) {				
					e.printStackTrace();
					return null;
				} 
			}			
		}
			
		return null;
	}
	
	private Position findProblemPosition(IMarker marker) {
		// Reads the standard character range attributes, with -1 when an attribute is absent.
		int start = marker.getAttribute("charStart", -1);
		int end = marker.getAttribute("charEnd", -1);
		
		// charEnd is exclusive, so charStart 4 and charEnd 9 give Position(4, 5).
		if (start != -1 && end != -1)
			return new Position(start, end - start);
		else 
			return null;
	}

	/**
	 * A cheap check that neither reads the document nor computes proposals, so it can return true
	 * even when getResolutions finds no corrections.
	 */
	public boolean hasResolutions(IMarker marker) {	
		try {
			if (!"org.velneza.spellingerror".equals(marker.getType()))
				return false;
		} catch (CoreException e) {
			return false;
		}
		
		/* Check whether document exists and is opened in
		 * the editor. */
		if (marker.getResource() instanceof IFile) {
			IFile file = (IFile) marker.getResource();						
			IEditorInput input = new FileEditorInput(file);
			IWorkbenchPage page = VelneZaPlugin.getActivePage();
			
			if (page == null) 
				return false;
			
			IEditorPart editorPart = page.findEditor(input);
			
			// instanceof already rules out null, so the editor must be a ModelEditor.
			if (editorPart != null && editorPart instanceof ModelEditor)
				return true;
		}		
			
		return false;
	}

}
