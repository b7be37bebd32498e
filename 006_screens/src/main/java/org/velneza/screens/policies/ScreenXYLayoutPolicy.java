/*
 * Lays out shapes on a screen or inside a group. It answers three kinds of request: adding an
 * existing part (which is a move), creating a new shape, and changing a child's bounds. Each case
 * yields a command, or null when the request does not fit the host. The host must be either a
 * ScreenPart or a part whose model is a Group. Debug lines are printed to standard output along
 * the way.
 */
package org.velneza.screens.policies;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;
import org.velneza.screens.commands.GroupChildAddCommand;
import org.velneza.screens.commands.ShapeAddCommand;
import org.velneza.screens.commands.ShapeChangeConstraintsCommand;
import org.velneza.screens.commands.ShapeMoveCommand;
import org.velneza.screens.parts.PropertyAwarePart;
import org.velneza.screens.parts.ScreenPart;

public class ScreenXYLayoutPolicy extends AbstractXYLayoutEditPolicy {
	@Override
	protected Command getAddCommand(Request request) {
		ChangeBoundsRequest chRequest = (ChangeBoundsRequest) request;
		// Only the first dragged part is considered; any other selected parts do not affect the
		// command.
		PropertyAwarePart childPart = (PropertyAwarePart) chRequest.getEditParts().get(0);
		final PropertyAwarePart fromPart = ((PropertyAwarePart) childPart.getParent());
		// The child's bounds are captured before the type checks, in the coordinates of its
		// current parent.
		Rectangle oldBounds = getCurrentConstraintFor((GraphicalEditPart) childPart);
		// only moving a shape from a screen into a group is supported
		if (!(fromPart.getModel() instanceof Screen) || !(childPart.getModel() instanceof Shape)
				|| !(getHost().getModel() instanceof Group)) {
			return null;
		}
		System.out.println("success");
		// Applies the request's move and resize to an empty rectangle at the origin. The result is
		// used only for printing.
		Rectangle trans = chRequest.getTransformedRectangle(new Rectangle(0, 0, 0, 0));
		System.out.println("trans: " + trans);
		System.out.println("licze newBounds: ");
		// New bounds of the dragged part, relative to the inside of the host group.
		Rectangle newBounds = (Rectangle) getConstraintFor(chRequest, (GraphicalEditPart) childPart);
		System.out.println("current constraints: " + getCurrentConstraintFor((GraphicalEditPart) getHost()));
		System.out.println("newBounds: " + newBounds);
		System.out.println("origin" + getLayoutOrigin());
		// The move command receives the source screen, the target group, the shape, the request,
		// both bounds and the layout origin.
		return new ShapeMoveCommand((Screen) fromPart.getModel(), (Group) getHost().getModel(),
				(Shape) childPart.getModel(), chRequest, oldBounds, newBounds, getLayoutOrigin());
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		if (request == null) {
			return null;
		}
		// A ScreenPart host adds the new shape directly to its screen. Any other host is treated
		// as a group.
		if (getHost() instanceof ScreenPart) {
			System.out.println("host jest screen");
			Object newObject = request.getNewObject();
			if (newObject instanceof Shape) {
				ScreenPart screenPart = (ScreenPart) getHost();
				Screen screen = screenPart.getScreen();
				Shape shape = (Shape) newObject;
				ShapeAddCommand shapeAddCommand = new ShapeAddCommand(screen, shape,
						(Rectangle) getConstraintFor(request));
				return shapeAddCommand;
			}
			return null;
		} else {
			System.out.println("hostem jest group");
			System.out.println("origin" + getLayoutOrigin());
			getLayoutOrigin();
			Rectangle rect = (Rectangle) getConstraintFor(request);
			System.out.println("rect: " + rect);
			if (request == null) {
				return null;
			}
			Object child = request.getNewObject();
			if (child instanceof Shape) {
				System.out.println("target part " + getTargetEditPart(request));
				System.out.println("host: " + getHost());
				// The host's model is cast to Group, so a host that is neither a ScreenPart nor a
				// Group part throws here.
				return new GroupChildAddCommand((Group) getHost().getModel(), (Shape) child, rect);
			}
		}
		return null;
	}

	@Override
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		if (child == null || !(child.getModel() instanceof Shape) || constraint == null) {
			return null;
		}
		Shape shape = (Shape) child.getModel();
		Rectangle oldBounds = (Rectangle) getCurrentConstraintFor(child);
		Rectangle newBounds = (Rectangle) constraint;

		// A width or height of -1 marks an unset size in draw2d. For example, new bounds of (10,
		// 10, -1, -1) give no command. Other negative sizes still pass this check, unlike in
		// GroupLayoutEditPolicy.
		if (newBounds.width == -1 || newBounds.height == -1 || oldBounds.width == -1 || oldBounds.height == -1) {
			return null;
		}

		ShapeChangeConstraintsCommand command = new ShapeChangeConstraintsCommand(shape, oldBounds.getCopy(),
				newBounds.getCopy());
		return command;
	}
}
