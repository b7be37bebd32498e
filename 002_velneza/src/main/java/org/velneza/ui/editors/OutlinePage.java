package org.velneza.ui.editors;

import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * Base of the outline pages of the IEE editors; they show the model of the
 * edited file.
 *
 */

public class OutlinePage extends ContentOutlinePage {

	protected ModelEditor editor;
	protected Object input;
	
	public OutlinePage(ModelEditor editor) {
		this.editor = editor;
	}
	
	/**
	 * Sets the model shown. Called again after every reconcile, so an existing
	 * tree is refreshed with it.
	 */
	public void setInput(Object input) {
		this.input = input;
		if (getTreeViewer() != null && !getTreeViewer().getControl().isDisposed()) {
			getTreeViewer().setInput(input);
		}
	}
}
