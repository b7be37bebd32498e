/*
 * Handles in-place label editing. While the user types, the host part is updated to preview the
 * text. On commit, the edit becomes a ChangeLabelCommand. The host's model must be ILabeled, and
 * the host itself must be a LabeledPropertyAwarePart.
 */
package org.velneza.screens.policies;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.jface.viewers.CellEditor;
import org.velneza.model.screens.components.ILabeled;
import org.velneza.screens.commands.ChangeLabelCommand;
import org.velneza.screens.parts.LabeledPropertyAwarePart;

public class DirectEditingPolicy extends DirectEditPolicy implements
		EditPolicy {

	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {
		ILabeled labeledComponent = (ILabeled) getHost().getModel();
		CellEditor cellEditor = request.getCellEditor();

		// The text is read from the model before the command runs, so the command holds both the
		// new and the current label.
		ChangeLabelCommand cmd = new ChangeLabelCommand(labeledComponent, (String) cellEditor.getValue(), labeledComponent.getText());
		return cmd;
	}

	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		// Updates the host part's displayed name and refreshes it without changing the model.
		String value = (String) request.getCellEditor().getValue();
		LabeledPropertyAwarePart labeledPart = (LabeledPropertyAwarePart) getHost();
		labeledPart.handleNameChange(value);
		labeledPart.refresh();
	}

}
