/*
 * Wraps a text change on a labelled model element as an undoable GEF command. Undo restores the
 * old text supplied by the caller, not a value read from the element. canExecute is always true.
 */
package org.velneza.screens.commands;

import org.eclipse.gef.commands.Command;
import org.velneza.model.screens.components.ILabeled;

public class ChangeLabelCommand extends Command {
	
	private ILabeled component;
	private String newText, oldText;
	
	
	public ChangeLabelCommand(ILabeled component, String newText, String oldText) {
		// Rejecting nulls here keeps execute and undo free of null checks.
		if ((component == null) || (newText == null) || oldText == null) {
			throw new IllegalArgumentException("One of the aarguments was null");
		}
		
		this.component = component;
		this.newText  = newText;
		this.oldText = oldText;
	}

	@Override
	public void execute() {
		this.component.setText(this.newText);
	}
	
	@Override
	public boolean canExecute() {
		return true;
	}
	
	@Override
	public void undo() {
		this.component.setText(this.oldText);
	}
	


}
