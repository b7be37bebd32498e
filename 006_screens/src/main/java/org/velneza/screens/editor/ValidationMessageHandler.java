/*
 * Contract for a component that shows a validation message and can clear it.
 */
package org.velneza.screens.editor;

public interface ValidationMessageHandler {
	public void setMessageText(String text);
	public void reset();
}
