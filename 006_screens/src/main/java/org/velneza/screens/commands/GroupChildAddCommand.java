package org.velneza.screens.commands;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;

/**
 * Adds a shape to a group at the requested bounds, renaming components until the group accepts
 * them.
 */
public class GroupChildAddCommand extends Command {
	private Shape shape;
	private Group group;
	private Rectangle bounds;
	private boolean wasAdded;
	
	/**
	 * The execute command should not be called if one of these arguments equals null
	 * @param parent
	 * 				can't be <code>null</code>
	 * @param child
	 * 				can't be <code>null</code>
	 * @param bounds
	 * 				can't be <code>null</code>
	 * @pre parent, child and bounds can't be <code>null</code>
	 */
	public GroupChildAddCommand(Group parent, Shape child, Rectangle bounds) {
		if (parent == null || child == null || bounds == null) {
			throw new IllegalArgumentException();
		}
		this.shape = child;
		this.group = parent;
		this.bounds = bounds;
		wasAdded = false;
		setLabel("Add element");
	}

	public boolean canUndo() {
		return wasAdded;
	}
	
	@Override
	public boolean canExecute() {
		if (bounds.getLocation() != null && !wasAdded) {
			return true;
		} 
			return false;
	}

	@Override
	public void execute() {
		// Sets the bounds if given; feature ids 2..5 are x, y, height and width
		if (bounds.x < 0 || bounds.y < 0) {
			shape.eUnset(2);
			shape.eUnset(3);
		} else {
			shape.setX(bounds.x);
			shape.setY(bounds.y);
		}
		
		// Only negative sizes unset height and width; a zero size is written as given.
		if (bounds.height < 0 || bounds.width < 0) {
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
		// Candidate names are the default name followed by 1, 2, 3 and so on until addShape
		// returns true. A non-Component is never renamed, so the loop ends only when the group
		// accepts it as it is.
		int newName = 1;
		while (!wasAdded) {
			if (shape instanceof Component) {
				((Component) shape).setName(((Component) shape).getDefaultName() + newName);
			}
			newName++;
			wasAdded = this.group.addShape(shape);
		}
	}
	
	@Override
	public void undo() {
		// The flag is cleared only if the shape was really removed, which keeps canUndo accurate.
		if (group.getShapes().remove(shape)) {
			wasAdded = false;
		}
	}
	
	public void setWasAdded(boolean wasAdded) {
		this.wasAdded = wasAdded;
	}
	
	public boolean isWasAdded() {
		return wasAdded;
	}

	
}
