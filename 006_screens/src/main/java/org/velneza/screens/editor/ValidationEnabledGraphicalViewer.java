/*
 * Extends the scrolling graphical viewer with a ValidationMessageHandler that callers reach
 * through getValidationHandler. Whenever the viewer loses focus it clears any message shown, after
 * the superclass has handled the event.
 */
package org.velneza.screens.editor;

import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.events.FocusEvent;

public class ValidationEnabledGraphicalViewer extends ScrollingGraphicalViewer {

	private ValidationMessageHandler messageHandler;
	
	public ValidationEnabledGraphicalViewer(ValidationMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public ValidationMessageHandler getValidationHandler() {
		return messageHandler;
	}
	
	@Override
	protected void handleFocusLost(FocusEvent event) {
		super.handleFocusLost(event);
		// Runs after the superclass handling, so a validation message never stays on screen once
		// focus leaves the viewer.
		messageHandler.reset();
	}
}
