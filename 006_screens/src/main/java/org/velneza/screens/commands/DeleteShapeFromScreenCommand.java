package org.velneza.screens.commands;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Shape;

/**
 * The shape given to the command will be seperated from the {@see Screen}.
 */
public class DeleteShapeFromScreenCommand extends Command {

	private Screen screen;
	private Shape shape;
	private GroupRequest request;
	/**
	 * Tracks whether this command currently has the shape out of the screen; execute, redo,
	 * canExecute and canUndo all depend on it.
	 */
	private boolean wasRemoved;
	

	/**
	 * The given shape will be seperated from the {@link Screen}.
	 * @param screen
	 * 			to remove the shape from.
	 * @param shape
	 * 			to remove from the screen.
	 * @param request
	 * 			the delete request.
	 * @pre All Parameters may not be <code>null</code> 
	 */
	public DeleteShapeFromScreenCommand(Screen screen, 
										    Shape shape,
											GroupRequest request) {
		if (screen == null || shape == null || request == null) {
			throw new IllegalArgumentException();
		}
		this.screen = screen;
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
		// If the shape is not among the screen's shapes, remove returns false, so the command
		// stays executable but cannot be undone.
		wasRemoved = screen.getShapes().remove(shape);
	}
	
	@Override
	public void redo() {
		// Removes again only when the last undo actually put the shape back.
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
		// The flag is cleared only when add succeeds, so a failed re-add leaves the command
		// undoable.
		if (screen.getShapes().add(shape)) {
			wasRemoved = false;
		}
	}
	
	public void setWasRemoved(boolean wasRemoved) {
		this.wasRemoved = wasRemoved;
	}

	public boolean isWasRemoved() {
		return wasRemoved;
	}

	
	
}
