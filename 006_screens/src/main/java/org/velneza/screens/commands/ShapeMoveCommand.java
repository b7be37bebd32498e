package org.velneza.screens.commands;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;

/**
 * Moves a shape from a screen into a group, with its new position relative to the group's inside.
 */
public class ShapeMoveCommand extends Command {

	private Screen from;
	private Group to;
	private ChangeBoundsRequest request;
	private Shape shape;
	private Rectangle oldBounds, newBounds;
	private boolean wasAdded = false;
	private Point origin;
	// Half of the target group's size
	public final int DEFAULT_HEIGHT, DEFAULT_WIDTH;

	public ShapeMoveCommand(Screen from, Group to, Shape shape, ChangeBoundsRequest request, Rectangle oldBounds, Rectangle newBounds, Point origin) {
		this.from = from;
		this.to = to;
		this.request = request;
		this.shape = shape;
		this.oldBounds = oldBounds;
		this.newBounds = newBounds;
		this.origin = origin;
		
		// Fixed from the group's size at construction. For example, a 200 by 100 group gives 100
		// and 50.
		DEFAULT_HEIGHT = to.getHeight() / 2;
		DEFAULT_WIDTH = to.getWidth() / 2;
	}

	
	@Override 
	public void execute() {
		// The new location is already relative to the group's inside. If either coordinate is 0,
		// as in (20, 0), both x and y are unset.
		Point pos = newBounds.getLocation();
		wasAdded = false;
		// Sets the position if given; feature ids 2 and 3 are x and y
		if (pos.x == 0 || pos.y == 0) {
			shape.eUnset(2);
			shape.eUnset(3);
		} else {	
			shape.setX(pos.x);
			shape.setY(pos.y);
		}
		
		// The shape leaves the screen only when the group takes it; a group refuses a shape whose
		// name it already holds, and the shape then stays where it was.
		if (to.addShape(shape)) {
			from.getShapes().remove(shape);
			wasAdded = true;
		} else {
			shape.setX(oldBounds.x);
			shape.setY(oldBounds.y);
		}
	}
	
	@Override
	public boolean canUndo() {
		return wasAdded;
	}

	@Override
	public void undo() {
		// The shape goes back to the end of the screen's shapes, at its old position.
		to.getShapes().remove(shape);
		from.getShapes().add(shape);
		shape.setX(oldBounds.x);
		shape.setY(oldBounds.y);
		wasAdded = false;
	}
	
	
}
