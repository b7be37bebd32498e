/*
 * An annotation-model event that applies the model's null-text rule twice. The annotationAdded,
 * annotationChanged and annotationRemoved hooks skip annotations with text as they are recorded.
 * The three getters then filter the superclass arrays again on each call.
 */
package org.velneza.ui.editors.projection;

import java.util.ArrayList;

import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModelEvent;
import org.eclipse.jface.text.source.IAnnotationModel;

public class ProjectionAnnotationModelEvent extends AnnotationModelEvent {
	// This event only reports annotations without text; all others are ignored.
	private Annotation[] getFilteredAnnotations(Annotation[] inputAnnotations) {
		Annotation[] annotations = inputAnnotations;
		ArrayList<Annotation> filtered = new ArrayList<Annotation>();
		filtered.clear();
		for (int k=0; k<annotations.length; k++) {
			if (annotations[k].getText() == null)
				filtered.add(annotations[k]);
		}
		// A new array is built on every call and is empty when no annotation qualifies.
		return filtered.toArray(new Annotation[0]);		
	}

	@Override
	public Annotation[] getAddedAnnotations() {
		return getFilteredAnnotations(super.getAddedAnnotations());
	}

	@Override
	public Annotation[] getChangedAnnotations() {
		return getFilteredAnnotations(super.getChangedAnnotations());
	}

	@Override
	public Annotation[] getRemovedAnnotations() {
		return getFilteredAnnotations(super.getRemovedAnnotations());
	}

	public ProjectionAnnotationModelEvent(IAnnotationModel model) {
		super(model);
	}

	@Override
	public void annotationAdded(Annotation annotation) {
		if (annotation.getText() == null)
			super.annotationAdded(annotation);
	}

	@Override
	public void annotationChanged(Annotation annotation) {
		if (annotation.getText() == null)
			super.annotationChanged(annotation);
	}

	@Override
	public void annotationRemoved(Annotation annotation, Position position) {
		// Both annotationRemoved overloads apply the same check, whether or not a position is
		// given.
		if (annotation.getText() == null)
			super.annotationRemoved(annotation, position);
	}

	@Override
	public void annotationRemoved(Annotation annotation) {
		if (annotation.getText() == null)
			super.annotationRemoved(annotation);
	}

}
