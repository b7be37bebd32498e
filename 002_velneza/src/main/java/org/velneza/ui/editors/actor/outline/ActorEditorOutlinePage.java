package org.velneza.ui.editors.actor.outline;

import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.velneza.model.ITextModel;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.OutlinePage;

public class ActorEditorOutlinePage extends OutlinePage {

	/**
	 * These flags stop editor and outline selections from echoing back and forth. Each side marks
	 * a selection it caused, so the other side's listener skips it once.
	 */
	private boolean selectionFromEditor = false;
	private boolean selectionFromOutline = false;

	/**
	 * Creates a new content outline page using the given editor.
	 *
	 * @param editor the editor of this outline page
	 */
	public ActorEditorOutlinePage(ModelEditor editor) {
		super(editor);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Determine properties if the content viewer, e.g the content and the label
	 * provider.
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		final TreeViewer viewer = getTreeViewer();
		viewer.setContentProvider(new ActorEditorContentProvider());
		viewer.setLabelProvider(new ActorEditorLabelProvider());
		
		// The input may have been set before the control existed, so it is applied now.
		if (input != null) {
			viewer.setInput(input);
		}

		// Automatically positions the editor according to outlineviewer selection
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// This event came from setSelectedElement. Clearing the flag and returning keeps
				// the editor from being repositioned a second time.
				if (selectionFromEditor) {
					selectionFromEditor = false;
					return;
				}
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection)event.getSelection();
					if ( selection.getFirstElement() instanceof ITextModel ){
						ITextModel element = (ITextModel)selection.getFirstElement();
						// Set before the editor selection changes, so the editor's resulting
						// callback into setSelectedElement is ignored once.
						selectionFromOutline = true;
						editor.getSelectionProvider().setSelection(new TextSelection(element.getOffset(), element.getLength()));
					}
				}
			}
		});
	}

	/**
	 * Selects the given element in the outline viewer, unless the editor
	 * selection was itself triggered from the outline.
	 */
	public void setSelectedElement(ITextModel element) {
		// This editor selection was caused by the outline. Skip it once so the tree selection is
		// not reset.
		if (selectionFromOutline) {
			selectionFromOutline = false;
			return;
		} else if (element != null) {
			selectionFromEditor = true;
		}

		if (element != null) {
			// With true, the selected element is revealed, expanding the tree if needed.
			getTreeViewer().setSelection(new StructuredSelection(element), true);
		}
	}

}
