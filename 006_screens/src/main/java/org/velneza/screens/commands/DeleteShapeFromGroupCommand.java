/*
 * Removes a shape from a group as an undoable GEF command, labelled for the edit menu. The
 * wasRemoved flag drives canExecute and canUndo. The flag is set from the result of the list
 * removal, so a shape not found in the group leaves the command not undoable.
 */
package org.velneza.screens.commands;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Shape;

/**
 * Removes a Shape from its {@link Group}.
 */
public class DeleteShapeFromGroupCommand extends Command {
	
	private Group group;
	private Shape shape;
	private GroupRequest request;
	private boolean wasRemoved;
	
	public DeleteShapeFromGroupCommand(Group group, Shape shape, GroupRequest request) {
		if (group == null || shape == null || request == null) {
			throw new IllegalArgumentException();
		}
		this.group = group;
		this.shape = shape;
		this.request = request;
		this.wasRemoved = false;
		setLabel("Delete element");
	}
	
	
	@Override
	public boolean canExecute() {
		return !wasRemoved;
	}
	
	@Override
	public void execute() {
		// remove returns false when the shape is not in the list, and then canExecute stays true
		// while canUndo stays false.
		wasRemoved = group.getShapes().remove(shape);
	}
	
	@Override
	public void redo() {
		// The guard keeps redo from removing the shape twice.
		if (!wasRemoved) {
			execute();
		}
	}
	
	@Override
	public boolean canUndo() {
		return wasRemoved;
	}
	
	@Override
	public void undo() {
		wasRemoved = group.getShapes().add(shape);
		wasRemoved = false;
	}
	
	public void setWasRemoved(boolean wasRemoved) {
		this.wasRemoved = wasRemoved;
	}
	public boolean isWasRemoved() {
		return wasRemoved;
	}
}
