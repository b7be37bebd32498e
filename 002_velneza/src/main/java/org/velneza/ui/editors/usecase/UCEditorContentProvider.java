/*
 * Supplies the tree structure for the use case outline. getElements takes the top-level rows from
 * the file model linked to the input, and getParent walks up through each model element's parent.
 * getChildren and hasChildren expand only six container kinds. getChildren also drops section
 * headers and blank text, while hasChildren counts children before that filtering.
 */
package org.velneza.ui.editors.usecase;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.model.IPropertiesSection;
import org.velneza.model.ISectionHeader;
import org.velneza.model.ITextModel;
import org.velneza.model.IUCElement;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.ISummarySection;
import org.velneza.model.usecase.IUseCase;

class UCEditorContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		
		// Only the six container kinds are expanded; any other element, including null, gets an
		// empty array.
		if (!(parentElement instanceof IUseCase) 
				&& !(parentElement instanceof IPropertiesSection)
				&& !(parentElement instanceof ISummarySection)
				&& !(parentElement instanceof IMainScenario)
				&& !(parentElement instanceof IExtensionSection)
				&& !(parentElement instanceof ISectionHeader))
			return new Object[0];
		
		Collection<IUCElement> children = ((ITextModel)parentElement).getChildren();
		
		//exclude section headers and empty elements
		Iterator<IUCElement> iter = children.iterator();
		// Removal goes through the iterator, so the collection can shrink during the walk; an
		// element is dropped if it is a section header or its text is null or only whitespace,
		// such as "  ".
		while (iter.hasNext()) {
			IUCElement element = iter.next();
			if (element instanceof ISectionHeader)
				iter.remove();
			if (element instanceof ITextModel) {
				ITextModel textModel = (ITextModel)element;
				if (textModel.getAsText() == null || textModel.getAsText().trim().length() == 0)
				iter.remove();
			}
		}
		
		return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
		
		if (element instanceof ITextModel)
			return ((ITextModel)element).getParent();
		else
			return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		if (!(element instanceof IUseCase)
				&& !(element instanceof IPropertiesSection)
				&& !(element instanceof ISummarySection)
				&& !(element instanceof IMainScenario)
				&& !(element instanceof IExtensionSection)
				&& !(element instanceof ISectionHeader))
			return false;
			
		// This counts the raw children, before the header and blank-text filtering that
		// getChildren applies.
		if (((ITextModel)element).getChildren().size() != 0)
			return true;
		else
			return false;
		
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The rows come from the corresponding file model, not from the input element itself;
		// input that is not a text model yields null.
		if (inputElement instanceof ITextModel)
			return (((ITextModel)inputElement).getCorrespondingFileModel().getChildren().toArray());
		else
			return null;
	}

	@Override
	public void dispose() {}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
}
