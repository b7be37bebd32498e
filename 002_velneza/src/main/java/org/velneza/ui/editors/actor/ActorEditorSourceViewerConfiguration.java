/*
 * Configures the actor source viewer: syntax colouring for each partition, a problem hover for
 * annotations, and a delayed background reconciler. The presentation reconciler pairs each of
 * three content types (default, properties, description) with a damager-repairer driven by an
 * ActorEditorCodeScanner of the matching Partition, so colours differ by section. The reported
 * content types are the inherited ones followed by the two actor section types.
 */
package org.velneza.ui.editors.actor;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.velneza.ui.editors.ModelSourceViewerConfiguration;
import org.velneza.ui.editors.ProblemHover;
import org.velneza.ui.editors.actor.ActorEditorCodeScanner.Partition;

public class ActorEditorSourceViewerConfiguration extends ModelSourceViewerConfiguration {

	public ActorEditorSourceViewerConfiguration(ActorEditor editor) {
		super(editor);
	}

	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		DefaultDamagerRepairer dr;

		// One DefaultDamagerRepairer serves as both damager and repairer for its content type, and
		// each partition gets its own scanner so their fallback tokens stay separate.
		dr = new DefaultDamagerRepairer(new ActorEditorCodeScanner(Partition.DEFAULT, getEditor()));
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

		dr = new DefaultDamagerRepairer(new ActorEditorCodeScanner(Partition.PROPERTIES, getEditor()));
		reconciler.setDamager(dr, ActorEditorPartitionScanner.PROPERTIES_SECTION);
		reconciler.setRepairer(dr, ActorEditorPartitionScanner.PROPERTIES_SECTION);
		
		dr = new DefaultDamagerRepairer(new ActorEditorCodeScanner(Partition.DESCRIPTION, getEditor()));
		reconciler.setDamager(dr, ActorEditorPartitionScanner.DESCRIPTION_SECTION);
		reconciler.setRepairer(dr, ActorEditorPartitionScanner.DESCRIPTION_SECTION);

        return reconciler;

	}
	
	@Override
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		// A new ProblemHover is created on every call.
		return new ProblemHover();
	}
	
	@Override
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		ActorReconcilingStrategy strategy = new ActorReconcilingStrategy(getEditor());
		// Passing false makes the reconciler non-incremental, so each pass reconciles the whole
		// document rather than only the changed region.
		MonoReconciler reconciler = new MonoReconciler(strategy, false);
		reconciler.setProgressMonitor(new NullProgressMonitor());
		// Reconciling waits 500 milliseconds after the last change, so a burst of typing leads to
		// a single pass.
		reconciler.setDelay(500); 
		return reconciler;
	}
	
	@Override
	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer)
    {
		String[] newTypes = ActorEditorPartitionScanner.TYPES;
		String[] oldTypes = super.getConfiguredContentTypes(sourceViewer);
		// If the base class reports one type, the result holds three: that type first, then
		// PROPERTIES_SECTION and DESCRIPTION_SECTION; duplicates are not removed.
		String[] contentTypes = new String[newTypes.length + oldTypes.length];    
		
		int j = 0;
		for (int i=0; i<oldTypes.length; i++) {
		    contentTypes[j++] = oldTypes[i];
		}
		for (int i=0; i<newTypes.length; i++) {
		    contentTypes[j++] = newTypes[i];
		}
		return contentTypes;
    }
	
	@Override
	protected String[] getPartitionTypes() {
		return ActorEditorPartitionScanner.TYPES;
	}
}
