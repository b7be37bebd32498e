package org.velneza.screens.policies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Base of the screen and group layout policies. It creates nothing unless a subclass overrides
 * getCreateCommand, and gives the current constraint of any child part.
 */
public abstract class AbstractXYLayoutEditPolicy extends XYLayoutEditPolicy {

	/**
	 * The bounds of a graphical child part as a Rectangle, null for other parts.
	 */
	protected Object getCurrentConstraintFor(EditPart child) {
		if (child instanceof GraphicalEditPart) {
			return getCurrentConstraintFor((GraphicalEditPart) child);
		}
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
