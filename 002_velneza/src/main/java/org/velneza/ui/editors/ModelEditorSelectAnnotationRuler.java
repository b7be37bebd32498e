/*
 * Ruler action for clicks on the vertical ruler. update scans the clicked line's annotations for
 * spelling-error markers. run then either selects the recorded range and calls text operation 50
 * on the editor, or falls back to the default marker selection. run relies on the state that the
 * last update left behind.
 */
package org.velneza.ui.editors;

import java.util.Iterator;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.texteditor.AbstractMarkerAnnotationModel;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.eclipse.ui.texteditor.SelectMarkerRulerAction;
import org.eclipse.ui.texteditor.SimpleMarkerAnnotation;

/**
 * Ruler action that offers corrections for spelling error annotations in the IEE editors
 *
 */

public class ModelEditorSelectAnnotationRuler extends SelectMarkerRulerAction {
	
	ITextEditor fTextEditor;
	private boolean fHasCorrection;
	private Annotation fAnnotation;
	private Position fPosition;

	public ModelEditorSelectAnnotationRuler(ResourceBundle bundle, String prefix, ITextEditor editor, IVerticalRulerInfo rulerInfo) {
		super(bundle, prefix, editor, rulerInfo);			
		fTextEditor= editor;
	}
	
	/**
	 * @see Action#run()
	 */
	public void run() { 		
		// True only when the last update found a spelling marker on a writable input, in which
		// case fPosition is non-null.
		if (fHasCorrection) {
			// For any other editor type the action does nothing at all, and super.run is not
			// called either.
			if (fTextEditor instanceof ModelEditor) {
				
				ModelEditor editor = (ModelEditor)fTextEditor;
				fTextEditor.selectAndReveal(fPosition.getOffset(), fPosition.getLength());
				editor.getITextOperationTarget().doOperation(50);
			}
			return;
		}			
		super.run();
	}
	
	/**
	 * @see SelectMarkerRulerAction#update()
	 */
	public void update() {
		findAnnotations();
		super.update();
	}
	
	private void findAnnotations() {
		// Reset on every update so that a position found for an earlier ruler line is not reused.
		fHasCorrection= false;
		fPosition= null;
		AbstractMarkerAnnotationModel model= getAnnotationModel();
		IDocument document= getDocument();
		if (model == null)
			return;
			
		Iterator iter= model.getAnnotationIterator();
		while (iter.hasNext()) {
			Annotation annotation= (Annotation) iter.next();
			if (annotation.isMarkedDeleted())
				continue;
				
			Position position= model.getPosition(annotation);
			if (!includesRulerLine(position, document))
				continue;
	
			boolean isReadOnly= fTextEditor instanceof ITextEditorExtension && ((ITextEditorExtension) fTextEditor).isEditorInputReadOnly();									
			String markerType = null;
			// markerType stays null for annotations not backed by a marker, or when the type
			// cannot be read, so the check below fails for them.
			try {
				if (annotation instanceof SimpleMarkerAnnotation) {
					IMarker marker = ((SimpleMarkerAnnotation)annotation).getMarker();
					markerType = marker.getType();
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
			
			// The loop keeps going after a match, so the last spelling annotation on the line
			// wins. On a read-only input its position is recorded, but run still falls back to
			// super.run.
			if("org.velneza.spellingerror".equals(markerType)) {
				if (isReadOnly) {
					fPosition= position;
					fAnnotation= annotation;
					fHasCorrection= false;
				} else {
					fPosition= position;
					fAnnotation= annotation;
					fHasCorrection= true;
				}
			}
		}
	}

}
