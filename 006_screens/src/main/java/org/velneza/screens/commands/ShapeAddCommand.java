/*
 * Adds a shape to a screen as an undoable GEF command. execute first applies the requested bounds,
 * using unset instead of negative values. It then calls redo, which keeps renaming a component
 * until the screen accepts it. The wasAdded flag makes canExecute and canUndo mutually exclusive.
 * undo clears the flag only if the shape was actually removed from the screen.
 */
package org.velneza.screens.commands;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.Shape;

public class ShapeAddCommand extends Command {
	private Screen screen;
	private Shape shape; 
	private boolean wasAdded;
	private Rectangle bounds;

	
	/**
	 * @param screen
	 * @param shape
	 * @param bounds
	 * @pre All Parameters may not be <code>null</code> 
	 */
	public ShapeAddCommand(Screen screen, Shape shape, Rectangle bounds) {
		if (screen == null || shape == null || bounds == null) {
			throw new IllegalArgumentException();
		}
		this.screen = screen;
		this.shape = shape;
		this.bounds = bounds;
		wasAdded = false;
		setLabel("Add element");
	}
	
	@Override
	public void execute() {
		// Resetting the flag ensures the naming loop in redo runs at least once.
		wasAdded = false;
		
		// Sets the bounds if given; feature ids 2..5 are x, y, height and width
		if (bounds.x < 0 || bounds.y < 0) {
			shape.eUnset(2);
			shape.eUnset(3);
		} else {
			shape.setX(bounds.x);
			shape.setY(bounds.y);
		}
		
		// Unlike the position check, zero counts as "not given" here, so a width of 0 unsets both
		// size features.
		if (bounds.height <= 0 || bounds.width <= 0) {
			shape.eUnset(4);
			shape.eUnset(5);
		} else {
			shape.setHeight(bounds.height);
			shape.setWidth(bounds.width);
		}
		
		redo();
	}
	
	@Override
	public void redo() {
		// Names are tried as default name plus 1, 2, 3 and so on. For example, if the screen
		// refuses the first attempt, the next name ends in 2.
		int newName = 1;
		while (!wasAdded) {
			if (shape instanceof Component) {
				((Component) shape).setName(((Component) shape).getDefaultName() + newName);
			}
			newName++;
			// The loop ends only once addShape returns true.
			this.wasAdded = this.screen.addShape(shape);
		}
	}
	
	@Override
	public void undo() {
		// If the shape is no longer on the screen, wasAdded stays true and canUndo still reports
		// true.
		if (screen.getShapes().remove(shape)) {
			wasAdded = false;
		}
	}
	
	@Override
	public boolean canUndo() {
		return wasAdded;
	}
	
	@Override
	public boolean canExecute() {
		return !wasAdded;
	}

	protected void setWasAdded(boolean wasAdded) {
		this.wasAdded = wasAdded;
	}

	public boolean isWasAdded() {
		return wasAdded;
	}

	
	
}
