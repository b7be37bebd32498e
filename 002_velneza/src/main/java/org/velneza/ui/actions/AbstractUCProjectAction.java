/*
 * Base for actions on use case projects. selectionChanged keeps the structured selection and, when
 * its first element is an IUCProject, stores that project and its IProject and enables the action.
 * setActivePart stores the target part, and subclasses read these protected fields when they run.
 */
package org.velneza.ui.actions;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.velneza.model.IUCProject;

/**
 * This class concentrates all initializations for the actions
 * that could be executed on a project.
 * 
 * 
 *
 */
public abstract class AbstractUCProjectAction implements IObjectActionDelegate {
	protected IUCProject ucProject = null;
	protected IProject project = null;
	protected IStructuredSelection selection = null;
	protected IWorkbenchPart part = null;
	
	public void selectionChanged(IAction action, ISelection targetSelection) {
		assert targetSelection != null : "Selection shouldn't be null";
		
		// The cast assumes a structured selection; any other kind throws ClassCastException.
		selection = (IStructuredSelection) targetSelection;
		Object selectedObject = selection.getFirstElement();
		if(selectedObject instanceof IUCProject) {
			ucProject = (IUCProject) selectedObject;
			project = ucProject.getIProject();
			// When the first element is not an IUCProject, the action is disabled, but ucProject
			// and project keep their earlier values.
			action.setEnabled(true);
		}else
			action.setEnabled(false);
	}

	public void setActivePart(final IAction action, final IWorkbenchPart targetPart) {
		part = targetPart;
	}
}
