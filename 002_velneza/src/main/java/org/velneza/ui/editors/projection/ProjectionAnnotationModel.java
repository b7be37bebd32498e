/*
 * Holds folding annotations, storing only those whose text is null: adding, moving or removing an
 * annotation that has text is dropped. Its events are ProjectionAnnotationModelEvent, which
 * filters by the same rule. An annotation whose text is "__hidden" is never expanded by expand or
 * expandAll, and is never toggled. Alongside the annotations it tracks hidden ranges. Each
 * modifyAnnotations call keeps the previous ranges in oldHiddenRanges and updates hiddenRanges. It
 * then applies deletions, additions and modifications without firing, and finally fires one model
 * change.
 */
package org.velneza.ui.editors.projection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.AnnotationModelEvent;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.velneza.ui.VelneZaUIPlugin;

public class ProjectionAnnotationModel extends AnnotationModel {
	
	/**
	 * Both lists are public and are reassigned or appended to by the two modifyAnnotations
	 * overloads.
	 */
	public ArrayList<Position> hiddenRanges = new ArrayList<Position>(); 
	public ArrayList<Position>oldHiddenRanges = new ArrayList<Position>();
	

	@Override
	protected AnnotationModelEvent createAnnotationModelEvent() {
		return new ProjectionAnnotationModelEvent(this);
	}
	
	public void collapse(Annotation annotation){
		if (annotation instanceof ProjectionAnnotation) {
			ProjectionAnnotation projectionAnnotation = (ProjectionAnnotation) annotation;
			if (!projectionAnnotation.isCollapsed()) {
				projectionAnnotation.markCollapsed();
				// Passing true fires a change at once. Collapsing an annotation that is already
				// collapsed does nothing and fires nothing.
				modifyAnnotation(projectionAnnotation, true);
			}
		}
	}
	
	public void expand(Annotation annotation) {
		if (annotation instanceof ProjectionAnnotation) {
			ProjectionAnnotation projectionAnnotation = (ProjectionAnnotation) annotation;
			// Expanding needs a collapsed annotation whose text is not "__hidden". Anything else
			// is left as it is.
			if (projectionAnnotation.isCollapsed() && !"__hidden".equals(annotation.getText())) {
				projectionAnnotation.markExpanded();
				modifyAnnotation(projectionAnnotation, true);
			}
		}
	}
	
	public void toggleExpansionState(Annotation annotation) {
		if (annotation instanceof ProjectionAnnotation) {
			ProjectionAnnotation projectionAnnotation = (ProjectionAnnotation) annotation;
			// "__hidden" annotations return before any change, so they stay in whatever state they
			// already have.
			if ("__hidden".equals(projectionAnnotation.getText())) {
				return;
			}
			if (projectionAnnotation.isCollapsed()) {
				projectionAnnotation.markExpanded();
			} else {
				projectionAnnotation.markCollapsed();
			}
			modifyAnnotation(projectionAnnotation, true);
		}	
	}
	
	public boolean expandAll(int offset, int length) {
		return expandAll(offset, length, true);
	}
	
	protected boolean expandAll(int offset, int length, boolean fireModelChanged) {
		boolean changed = false;
		
		// Each element is cast to ProjectionAnnotation, so the model must hold only that type or
		// the loop throws ClassCastException.
		Iterator  annotations = getAnnotationIterator();
		while (annotations.hasNext()) {
			ProjectionAnnotation annotation = (ProjectionAnnotation) annotations.next();
			if (annotation.isCollapsed() && !"__hidden".equals(annotation.getText())) {
				Position position = getPosition(annotation);
				if (position != null) {
					// Overlap needs shared characters: a position at 10 with length 5 overlaps a
					// request (12, 10) but not (15, 3), because it ends at 15.
					if (position.overlapsWith(offset, length)) {
						annotation.markExpanded();
						// No event is fired per annotation; the single fireModelChanged below
						// reports all changes together.
						modifyAnnotation(annotation, false);
						changed = true;
					}
				}
			}
		}
		
		// An event is fired only if something was expanded and the caller asked for one.
		if (changed && fireModelChanged) {
			fireModelChanged();
		}
		
		return changed;
	}
	
	public void modifyAnnotations(Annotation[] deletions, Map additions, Annotation[] modifications,ArrayList<Position> hiddenRangePs) {
		
		// The lists are swapped by reference, not copied: the caller's list becomes hiddenRanges
		// itself, and the old list object becomes oldHiddenRanges.
		oldHiddenRanges = hiddenRanges; hiddenRanges = hiddenRangePs;
		try {
			// Changes are applied with firing off, so the one fireModelChanged after the try
			// reports them together.
			replaceAnnotations(deletions, additions, false);
			if (modifications != null) {
				for (int i = 0; i < modifications.length; i++)
					modifyAnnotation(modifications[i], false);
			}
		} catch (BadLocationException e) {
			// A bad location is logged, and the model change is still fired after it.
			VelneZaUIPlugin.log(e);
		}
		fireModelChanged();
		
	}
	
	public void modifyAnnotations(Annotation[] deletions, Map additions, Annotation[] modifications, Position hiddenRange) {
		// oldHiddenRanges receives fresh copies, so later changes to the current positions do not
		// alter it. With current ranges [P], adding A leaves old as [copy of P] and current as [P,
		// A].
		oldHiddenRanges.clear();
		for (Position x: hiddenRanges) {
			oldHiddenRanges.add(new Position(x.offset, x.length));
		}
		hiddenRanges.add(hiddenRange);
		try {
			replaceAnnotations(deletions, additions, false);
			if (modifications != null) {
				for (int i = 0; i < modifications.length; i++)
					modifyAnnotation(modifications[i], false);
			}
		} catch (BadLocationException e) {
			VelneZaUIPlugin.log(e);
		}
		fireModelChanged();
	}
	
	@Override
	protected void addAnnotation(Annotation annotation, Position position,
			boolean fireModelChanged) throws BadLocationException {
		// An annotation with text is never stored, so it never appears in the iterator and has no
		// position.
		if (annotation.getText() == null)
			super.addAnnotation(annotation, position, fireModelChanged);
	}

	@Override
	protected void modifyAnnotationPosition(Annotation annotation,
			Position position, boolean fireModelChanged) {
		// Position updates are likewise ignored for annotations with text.
		if (annotation.getText() == null)
			super.modifyAnnotationPosition(annotation, position, fireModelChanged);
	}

	@Override
	protected void removeAnnotation(Annotation annotation,
			boolean fireModelChanged) {
		// Removals of annotations with text are skipped as well, in keeping with the fact that
		// they were never added.
		if (annotation.getText() == null)
			super.removeAnnotation(annotation, fireModelChanged);
	}

	
}
