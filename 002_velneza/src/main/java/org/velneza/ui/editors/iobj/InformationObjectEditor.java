/*
 * Shows one information object in a form editor with a single edit page, and rebuilds that page
 * whenever a workspace change touches the object's resource. init must run first: it resolves the
 * model object from the editor input and registers for post-change resource events. addPages then
 * builds the page from that object. doSave saves the model and marks the page saved. dispose
 * unregisters the listener that init added.
 */
package org.velneza.ui.editors.iobj;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.ui.VelneZaUIPlugin;

public class InformationObjectEditor extends FormEditor implements IResourceChangeListener {
	
	private IInformationObject obj = null;
	private InformationObjectEditFormPage editPage = null;

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		 super.init(site, input);
		 setTitle(input.getName());
		 // The input adapts only to its IFile, which adapts to IUCWorkbenchModelFile; that file's
		 // model must be an IInformationObject, or init fails with an exception.
		 IFile file = input.getAdapter(IFile.class);
		 IUCWorkbenchModelFile element = file.getAdapter(IUCWorkbenchModelFile.class);
		 obj = (IInformationObject) element.getCorrespondingModel();
		 // Registered only for POST_CHANGE events, and removed again in dispose so that a closed
		 // editor stops reacting to workspace changes.
		 ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}
	
	protected void addPages() {
		try {
			editPage = new InformationObjectEditFormPage(this, obj);
			addPage(editPage);
		} catch (PartInitException e) {
			// A failure to build the page is only logged, so the editor opens with no page.
			VelneZaUIPlugin.log(e);
		}
	}
	  
	public void doSave(IProgressMonitor monitor) {
		obj.save();
		// The page is marked saved before the workbench is told to query the dirty state again, so
		// the query sees the new state.
		editPage.setSaved(true);
		editorDirtyStateChanged();
	}

	public void doSaveAs() {
	}

	/**
	 * Save As is not offered, which is why doSaveAs is left empty.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// findMember returns a node only when this delta includes the object's own resource path,
		// so changes to other resources are ignored.
		if (event.getDelta().findMember(obj.getUnderlyingResource().getFullPath()) != null) {
			// The page is rebuilt on the UI thread, as the change may come from a job's thread.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					// The old page at index 0 is removed before a new one is inserted at that
					// index, so the editor keeps exactly one page bound to obj.
					removePage(0);
					try {
						editPage = new InformationObjectEditFormPage(InformationObjectEditor.this, obj);
						addPage(0, editPage);
						editPage.setFocus();
						setActivePage(0);
					} catch (PartInitException e) {
						VelneZaUIPlugin.log(e);
					}
				}
			});
		}
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

}
