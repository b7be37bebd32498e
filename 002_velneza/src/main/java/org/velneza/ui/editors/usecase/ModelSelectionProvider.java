/*
 * Wraps an editor's post-selection provider so that listeners receive text selections converted
 * into ModelSelection objects tied to the editor's model and document. Each event from the wrapped
 * provider is rebuilt with this object as source and with the converted result of getSelection. It
 * is then forwarded to the matching listener set. setSelection passes the selection straight to
 * the wrapped provider.
 */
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

public class ModelSelectionProvider implements IPostSelectionProvider, ISelectionChangedListener {
	
	/**
	 * The editor is kept so that its current model is read on each getSelection call, not fixed
	 * once at construction.
	 */
	private IPostSelectionProvider provider;
	private IDocument doc;
	private ModelEditor editor;
	
	/**
	 * Plain and post listeners are kept in separate sets, so each receives only its own kind of
	 * event. Removing a listener through one method leaves the other registration in place.
	 */
	Set<ISelectionChangedListener> listeners = new HashSet<ISelectionChangedListener>(10);
	Set<ISelectionChangedListener> postListeners = new HashSet<ISelectionChangedListener>(10);
	
	public ModelSelectionProvider(IPostSelectionProvider provider, IDocument doc, ModelEditor editor) {
		this.provider = provider;
		// Registered for both kinds; selection events reach plain listeners and post-selection
		// events reach post listeners.
		provider.addSelectionChangedListener((ISelectionChangedListener) this);
		provider.addPostSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The forwarded selection comes from getSelection, not from the incoming event, so
				// post listeners also get the converted form.
				SelectionChangedEvent eventBis = new SelectionChangedEvent(ModelSelectionProvider.this, getSelection());
				for (ISelectionChangedListener listener : postListeners) {
					listener.selectionChanged(eventBis);
				}
			}
		});
		this.doc = doc;
		this.editor = editor;
	}
	
	public void setSelection(ISelection selection) {
		// The selection is passed to the wrapped provider exactly as given, with no conversion.
		provider.setSelection(selection);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	public ISelection getSelection() {
		ISelection selection = provider.getSelection();
		// Only a TextSelection is converted, and only while the editor has a model. For example,
		// offset 12 with length 5 becomes a ModelSelection at (12, 5). Any other selection is
		// returned unchanged.
		if (selection instanceof TextSelection && editor.getModel()!=null) {
			TextSelection textSel = (TextSelection)selection;
			selection = new ModelSelection(editor.getModel(), doc, textSel.getOffset(), textSel.getLength());
		}
		return selection;
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);		
	}

	public void removePostSelectionChangedListener(ISelectionChangedListener listener) {
		postListeners.remove(listener);		
	}

	public void addPostSelectionChangedListener(ISelectionChangedListener listener) {
		postListeners.add(listener);		
	}

	public void selectionChanged(SelectionChangedEvent event) {
		SelectionChangedEvent eventBis = new SelectionChangedEvent(this, getSelection());
		// The listeners are held in a HashSet, so the order in which they are notified is not
		// defined.
		for (ISelectionChangedListener listener : listeners) {
			listener.selectionChanged(eventBis);
		}
	}

}
