/*
 * Builds the delete command for a shape according to its parent's model type. A Screen parent
 * gives DeleteShapeFromScreenCommand, and a Group parent gives DeleteShapeFromGroupCommand. A
 * missing or other parent returns null. The host's model is cast to Shape before the parent is
 * checked.
 */
package org.velneza.screens.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;
import org.velneza.screens.commands.DeleteShapeFromGroupCommand;
import org.velneza.screens.commands.DeleteShapeFromScreenCommand;

public class ShapeComponentPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest request) {
		Shape child = (Shape) (getHost().getModel());
		// A part without a parent has no container to remove it from, so deletion is refused.
		if (getHost().getParent() == null) {
			return null;
		}
		if (getHost().getParent().getModel() instanceof Screen) {
			Screen parent = (Screen) (getHost().getParent().getModel());
			return new DeleteShapeFromScreenCommand(parent, child, request);
		}
		if (getHost().getParent().getModel() instanceof Group) {
			Group parent = (Group) (getHost().getParent().getModel());
			return new DeleteShapeFromGroupCommand(parent, child, request);
		}
		return null;
	}

}
