/*
 * Shows validation messages as an error message in the editor site's status line; reset clears
 * that message by setting it to null.
 */
package org.velneza.screens.editor;

import org.eclipse.ui.IEditorSite;

public class StatusLineValidationMessageHandler implements ValidationMessageHandler {

	private IEditorSite editorSite;

	public StatusLineValidationMessageHandler(IEditorSite editorSite) {
		this.editorSite = editorSite;
	}

	@Override
	public void setMessageText(String text) {
		editorSite.getActionBars().getStatusLineManager().setErrorMessage(text);
	}
	
	@Override
	public void reset() {
		editorSite.getActionBars().getStatusLineManager().setErrorMessage(null);
	}
}
