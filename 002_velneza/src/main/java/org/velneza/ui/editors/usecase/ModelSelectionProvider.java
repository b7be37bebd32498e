package org.velneza.ui.editors.usecase;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelSelection;

/**
 * Wraps the viewer's selection provider and republishes its events, with text selections turned
 * into ModelSelection.
 */
public class ModelSelectionProvider implements IPostSelectionProvider, ISelectionChangedListener {
	
	private IPostSelectionProvider provider;
	private IDocument doc;
	private ModelEditor editor;
	
	/**
	 * Plain and post listeners share one set, so each receives both kinds of event. Removing a
	 * listener through either method removes it for both.
	 */
	Set<ISelectionChangedListener> listeners = new HashSet<ISelectionChangedListener>(10);
	
	public ModelSelectionProvider(IPostSelectionProvider provider, IDocument doc, ModelEditor editor) {
		this.provider = provider;
		// Registered for both kinds, so each selection change reaches listeners once on selection
		// and again on post-selection.
		provider.addSelectionChangedListener((ISelectionChangedListener) this);
		provider.addPostSelectionChangedListener((ISelectionChangedListener) this);
		this.doc = doc;
		this.editor = editor;
	}
	
	public void setSelection(ISelection selection) {
		provider.setSelection(selection);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	public ISelection getSelection() {
		ISelection selection = provider.getSelection();
		if (selection instanceof TextSelection && editor.getModel()!=null) {
			TextSelection textSel = (TextSelection)selection;
			// A text selection is converted only while the editor has a model; otherwise the raw
			// selection passes through.
			selection = new ModelSelection(editor.getModel(), doc, textSel.getOffset(), textSel.getLength());
		}
		return selection;
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);		
	}

	public void removePostSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);		
	}

	public void addPostSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);		
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// The event source is this provider, and the selection is read again rather than taken
		// from the incoming event.
		SelectionChangedEvent eventBis = new SelectionChangedEvent(this, getSelection());
		for (ISelectionChangedListener listener : listeners) {
			listener.selectionChanged(eventBis);
		}
	}

}
