/*
 * Moves or resizes a shape as an undoable GEF command, labelled for the edit menu. execute applies
 * the new bounds only when all four values are strictly positive. undo writes back all four old
 * values. The wasChanged flag switches the command between executable and undoable.
 */
package org.velneza.screens.commands;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.velneza.model.screens.components.Shape;

public class ShapeChangeConstraintsCommand extends Command {

	private Shape shape;
	private Rectangle oldBounds, newBounds;
	private boolean wasChanged;
	
	
	public ShapeChangeConstraintsCommand(Shape shape, Rectangle oldBounds, Rectangle newBounds) {
		if (shape == null || oldBounds == null || newBounds == null) {
			throw new IllegalArgumentException();
		}
		
		this.shape = shape;
		this.oldBounds = oldBounds;
		this.newBounds = newBounds;
		this.wasChanged = false;
		setLabel("Move element");
	}
	
	@Override
	public boolean canExecute() {
		return !wasChanged;
	}
	
	@Override
	public void execute() {
		// Just resize, if the bounds of the new Rectangle are positive!!!
		if (newBounds.x > 0 && newBounds.y > 0 && newBounds.width > 0 && newBounds.height > 0) {
			shape.setX(newBounds.x);
			shape.setY(newBounds.y);
			shape.setHeight(newBounds.height);
			shape.setWidth(newBounds.width);
			wasChanged = true;
		}
	}
	 
	@Override
	public void redo() {
		// Redo runs execute again only when the bounds were not already applied.
		if (!wasChanged) {
			execute();
		}
	}
	
	@Override
	public void undo() {
		// Old bounds are restored without checking their sign, so undo can write values that
		// execute would have refused.
		shape.setX(oldBounds.x);
		shape.setY(oldBounds.y);
		shape.setHeight(oldBounds.height);
		shape.setWidth(oldBounds.width);
		wasChanged = false;
	}
	
	@Override
	public boolean canUndo() {
		return wasChanged;
	}

	public void setWasChanged(boolean wasChanged) {
		this.wasChanged = wasChanged;
	}

	public boolean isWasChanged() {
		return wasChanged;
	}

	
	
	
}
