package org.velneza.screens.parts;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.jface.viewers.TextCellEditor;
import org.velneza.model.screens.components.ILabeled;
import org.velneza.screens.editor.ExtendedDirectEditManager;
import org.velneza.screens.editor.LabelCellEditorLocator;
import org.velneza.screens.editor.ValidationEnabledGraphicalViewer;
import org.velneza.screens.figures.EditableLabel;
import org.velneza.screens.figures.LabeledFigure;
import org.velneza.screens.policies.DirectEditingPolicy;

/**
 * Base edit part for components whose model implements ILabeled and whose figure carries an
 * EditableLabel. A direct-edit request lazily builds one ExtendedDirectEditManager over the label
 * and shows it. handleNameChange hides the label during editing. A SET notification from the model
 * triggers commitNameChange, which copies the model text back and shows the label again.
 */
public abstract class LabeledPropertyAwarePart extends PropertyAwarePart {

	/**
	 * Subclasses assign this field in createFigure, and refreshVisuals checks it for null. When a
	 * subclass leaves it null, text is not refreshed there.
	 */
	protected LabeledFigure figure;
	
	/**
	 * Reverses handleNameChange: the label gets the model's current text and becomes visible
	 * again.
	 */
	protected void commitNameChange() {
		LabeledFigure figure = (LabeledFigure) getFigure();
		EditableLabel label = figure.getLabel();
		label.setText(((ILabeled)getModel()).getText());
		label.setVisible(true);
		refreshVisuals();
	}

	/**
	 * Hides the label while an edit is under way, so the old text does not show beneath the cell
	 * editor.
	 */
	public void handleNameChange(String string) {
		LabeledFigure tableFigure = (LabeledFigure) getFigure();
		EditableLabel label = tableFigure.getLabel();
		label.setVisible(false);
		refreshVisuals();
	}

	public void performRequest(Request request) {
		if (request.getType() == RequestConstants.REQ_DIRECT_EDIT) {
			// The manager is built on the first direct-edit request and reused for all later ones.
			if (manager == null) {
				ValidationEnabledGraphicalViewer viewer = (ValidationEnabledGraphicalViewer) getViewer();
				viewer.getValidationHandler();
				LabeledFigure figure = (LabeledFigure) getFigure();
				EditableLabel nameLabel = figure.getLabel();

				manager = new ExtendedDirectEditManager(this,
						TextCellEditor.class,
						new LabelCellEditorLocator(nameLabel), nameLabel, null);
			}
			manager.show();
		}
		// This runs for every request type, not only direct edit.
		refreshVisuals();
	}

	@Override
	protected void refreshVisuals() {
		if (null != figure) {
			// Pushes the current model text into the figure on each refresh, keeping it in sync
			// after undo or property-sheet changes.
			figure.setText(((ILabeled)getModel()).getText());
		}
		super.refreshVisuals();
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE,
				new DirectEditingPolicy());
	}

	/**
	 * Only SET events update the label, and any SET does so, not only a text change.
	 * commitNameChange already refreshes, so a SET refreshes visuals twice. Every event is then
	 * passed on to super.
	 */
	public void notifyChanged(Notification notification) {
		int type = notification.getEventType();
		switch(type) {
		case Notification.SET:
			commitNameChange();
			refreshVisuals();
			break;
		}
		super.notifyChanged(notification);
	}

}
