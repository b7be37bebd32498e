/*
 * Runs a clean build, in a background workspace job, of the project that owns the last selected
 * resource. selectionChanged stores the first selected element only when it is an IResource, and
 * run does nothing until such a selection has been seen. A CoreException from the build is logged
 * and becomes the job's result status.
 */
package org.velneza.ui.actions;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.velneza.VelneZaPlugin;

/**
 * Clears build of given UC project.
 * 
 * 
 *
 */
public class CleanProjectAction implements IWorkbenchWindowActionDelegate {
	/**
	 * Holds the last IResource selected; selecting something else later leaves it unchanged.
	 */
	public IResource selection;
	
	public void dispose() { }

	public void init(IWorkbenchWindow window) { }

	public void run(IAction action) {
		if(selection != null) {
			WorkspaceJob cleanJob = new WorkspaceJob("Clearing projects") {
				public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
					try {
						// The whole owning project is cleaned even when a single file was
						// selected; the job's monitor is passed on for progress and cancelling.
						selection.getProject().build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);
					} catch (CoreException exception) {
						VelneZaPlugin.log(exception);
						return exception.getStatus();
					}
					return new Status(Status.OK, "org.velneza", Status.OK, "Completed without any problems", null);
				}
			};
			// schedule returns at once and the job runs later on a worker thread, so run never
			// blocks the UI.
			cleanJob.schedule();
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if(selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			if(ss.getFirstElement() instanceof IResource)
				this.selection = (IResource) ss.getFirstElement();
		}
	}
}
