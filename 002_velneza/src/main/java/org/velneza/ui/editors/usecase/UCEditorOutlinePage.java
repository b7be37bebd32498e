/*
 * Hosts the use case outline tree and keeps its selection in step with the editor text in both
 * directions. Two flags stop each side from echoing a selection back. A click in the outline
 * selects the element's text range in the editor. setSelectedElement selects an element in the
 * tree, so the listener skips the resulting event.
 */
package org.velneza.ui.editors.usecase;

import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.velneza.model.ITextModel;
import org.velneza.ui.editors.OutlinePage;

public class UCEditorOutlinePage extends OutlinePage {

	private UCEditor editor;
	
	/**
	 * This is set just before the editor drives the tree selection, so the listener ignores that
	 * one event instead of sending it back to the editor.
	 */
	private boolean selectionFromEditor;
	/**
	 * This is set before the outline pushes a text selection to the editor, so the next
	 * setSelectedElement call is skipped and clears the flag.
	 */
	private boolean selectionFromOutline;
	
	public UCEditorOutlinePage(UCEditor editor) {
		super(editor);
		this.editor = editor;
		this.selectionFromEditor = false;
		this.selectionFromOutline = false;
	}
	
	@Override
	public void createControl(Composite parent) {
		
		super.createControl(parent);
		
		TreeViewer viewer = getTreeViewer();
		
		viewer.setContentProvider(new UCEditorContentProvider());
		viewer.setLabelProvider(new UCEditorLabelProvider());
		
		// Input set before the control existed is applied now.
		if (input != null)
			viewer.setInput(input);
		
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				if (selectionFromEditor == true) {
					selectionFromEditor = false;
				}
				else {
					if (event.getSelection() instanceof IStructuredSelection)
					{
						IStructuredSelection selection = (IStructuredSelection)event.getSelection();
						if (selection.getFirstElement() instanceof ITextModel) {
							ITextModel element = (ITextModel)selection.getFirstElement();
							selectionFromOutline = true;
							System.out.println("selected: " + element.getClass());
							// The element's offset and length become the editor's text selection.
							editor.getSelectionProvider().setSelection(new TextSelection(element.getOffset(), element.getLength()));
						}
					}
				}
			}
		});
	}
	
	public void setSelectedElement(ITextModel element) {
		if (selectionFromOutline == true)
			selectionFromOutline = false;
		else {
			// A null element leaves the tree as it is; otherwise the tree selects and reveals the
			// element.
			if (element!= null) {
				selectionFromEditor = true;
				getTreeViewer().setSelection(new StructuredSelection(element), true);
			}
		}
	}
}
