package org.velneza.screens.commands;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;

/**
 * Moves a shape from a screen into a group, with its position stored relative to the given origin.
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
		// The offset is the new location minus the origin: (120, 80) with origin (100, 50) gives
		// (20, 30). If either offset is 0, as in (20, 0), both x and y are unset.
		Dimension pos = newBounds.getLocation().getDifference(origin);
		wasAdded = false;
		// Sets the position relative to the origin if given; feature ids 2 and 3 are x and y
		if (pos.width == 0 || pos.height == 0) {
			shape.eUnset(2);
			shape.eUnset(3);
		} else {	
			shape.setX(pos.width);
			shape.setY(pos.height);
		}
		
		// The shape is added to the group before it is removed from the screen, and the flag is
		// set afterwards whatever either call returned.
		to.addShape(shape);
		from.getShapes().remove(shape);
		wasAdded = true;
	}
	
	
}
