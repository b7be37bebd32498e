package org.velneza.ui.editors;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.velneza.model.ITextFileModel;
import org.velneza.model.ITextModel;

/**
 * Text selection in an IEE editor that also knows the model of the edited
 * file, so listeners can ask for the model element at the selection.
 *
 */

public class ModelSelection extends TextSelection {

	private ITextFileModel model;
	
	public ModelSelection(ITextFileModel model, IDocument document, int offset, int length) {
		super(document, offset, length);
		this.model = model;
	}
	
	public ITextFileModel getModel() {
		return model;
	}
	
	/**
	 * @return the innermost element at the selection offset that is of the
	 *         given type, or <code>null</code>
	 */
	public Object getElementByType(Class<?> type) {
		ITextModel element = model == null ? null : model.getModelElementByOffset(getOffset());
		while (element != null && !type.isInstance(element)) {
			element = element.getParent();
		}
		return element;
	}
}
