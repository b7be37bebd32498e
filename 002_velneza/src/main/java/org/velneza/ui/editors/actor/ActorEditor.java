/*
 * Provides the text editor for actor documents, setting up its document provider and source viewer
 * configuration in the constructor and building a projection viewer. After each post-selection
 * change in the text, the caret offset is mapped to a model element through the actor, and the
 * outline page selects that element. The outline page is created lazily, on the first
 * IContentOutlinePage adapter request or by updateOutlinePage once that request has happened.
 */
package org.velneza.ui.editors.actor;

import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.velneza.model.ITextModel;
import org.velneza.model.actor.IActor;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.actor.outline.ActorEditorOutlinePage;
import org.velneza.ui.editors.projection.ProjectionSupport;
import org.velneza.ui.editors.projection.ProjectionViewer;

public class ActorEditor extends ModelEditor {
	
	private ProjectionSupport fProjectionSupport;
	/**
	 * Set true by the first outline adapter request; until then updateOutlinePage neither creates
	 * nor feeds a page.
	 */
	private boolean outlineOpen; 

	public ActorEditor() {
		setDocumentProvider(new ActorEditorDocumentProvider());
		setSourceViewerConfiguration(new ActorEditorSourceViewerConfiguration(this));
		outlineOpen = false;
	}
	
	/**
	 * Returns the model only when it is an actor, otherwise null, so every outline update below
	 * first checks for a non-null result.
	 */
	public IActor getActor() {
		if (getModel() instanceof IActor) {
			return (IActor)getModel();
		}
		return null;
	}
	
	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		fAnnotationAccess = createAnnotationAccess();
		fOverviewRuler = createOverviewRuler(getSharedColors());
		ISourceViewer viewer = new ProjectionViewer(parent, ruler, fOverviewRuler, true, styles);
		getSourceViewerDecorationSupport(viewer);

		((TextViewer) viewer).addPostSelectionChangedListener(new ISelectionChangedListener() {

					/**
					 * {@inheritDoc}
					 *
					 * Updates the outline selection when the selection in the
					 * editor changes.
					 */
					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						TextSelection selection = (TextSelection)event.getSelection();
						// Does nothing while no outline page exists or the model is not an actor.
						if (getActor() != null && outlinePage != null) {
							IActor actor = getActor(); 
							ActorEditorOutlinePage outline = (ActorEditorOutlinePage)outlinePage;
							ITextModel element = actor.getModelElementByOffset(selection.getOffset()); 
							// If this editor selection was caused by a click in the outline,
							// setSelectedElement only clears its flag, which keeps the two
							// listeners from echoing each other.
							outline.setSelectedElement(element);
						}
						
						
					}
		});
		return viewer;
	}
	
	@Override
	public void updateOutlinePage() {
		if (outlineOpen) {
			if (outlinePage == null) {
				outlinePage = new ActorEditorOutlinePage(this);
			}
			if (getActor()!= null) {
				outlinePage.setInput(getActor());
			}
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// Each outline request sets outlineOpen, but the page gets its input only when it is first
		// created; later calls return the same page.
		if ( IContentOutlinePage.class.equals(adapter) ) {
			outlineOpen = true;
			if (outlinePage == null) {
				outlinePage = new ActorEditorOutlinePage(this);
				if (getActor()!= null) {
					outlinePage.setInput(getActor());
				}
			}
			return outlinePage;
		}
		return super.getAdapter(adapter);
	}
}
