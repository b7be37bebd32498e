/*
 * Turns move and resize requests on a group's children into ShapeChangeConstraintsCommands.
 */
package org.velneza.screens.policies;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.velneza.model.screens.components.Shape;
import org.velneza.screens.commands.ShapeChangeConstraintsCommand;

public class GroupLayoutEditPolicy extends AbstractXYLayoutEditPolicy {
	protected Command createChangeConstraintCommand(EditPart childPart, Object constraint) {
		if (childPart == null || constraint == null || !(childPart.getModel() instanceof Shape)) {
			return null;
		}
		Shape shape = (Shape) childPart.getModel();
		Rectangle oldBounds = (Rectangle) getCurrentConstraintFor(childPart);
		Rectangle newBounds = (Rectangle) constraint;
		// Any negative size is rejected. For example, a resize to width -5 yields null, so no
		// command is produced.
		if (newBounds.width < 0 || newBounds.height < 0) {
			return null;
		}
		// Passes copies of both rectangles, so later changes to the request's rectangles do not
		// reach the command.
		ShapeChangeConstraintsCommand command = new ShapeChangeConstraintsCommand(shape, oldBounds.getCopy(),
				newBounds.getCopy());
		return command;
	}
}
