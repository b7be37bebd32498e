/*
 * A multi-page form editor that shows either a rates page or a login page, depending on whether
 * the authenticated user holds the "Estimations Expert" role. init registers the editor with the
 * project's users manager and with workspace post-change events. Login and logout events, and
 * changes under the requirements folder or the Estimations folder, rebuild the single page: page 0
 * is removed and the matching page is added. Saving pushes the composites' edits into the input,
 * saves the input and clears the page's dirty flag. dispose unregisters both listeners.
 */
package org.velneza.auto_ec.ui.editors.rates;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.progress.UIJob;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.model.IUCProject;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManager;
import org.velneza.users.IUsersManagerListener;

/**
 * This class implements a JFace editor to place rates composites and other
 * things we need.
 */
public class RatesEditor extends FormEditor implements IUsersManagerListener, IResourceChangeListener {
	
	/**
	 * Title of the rates page, also lowercased into its page id by RatesFormPage.
	 */
	private static final String ALL_PAGE_NAME = Messages.RatesEditor_allArtifactsPageName;
	
	public static final String ID = "org.velneza.auto_ec.ui.rate_editor"; // $NON-NLS-1$
	/**
	 * Replaced by a new instance each time the pages are rebuilt.
	 */
	private RatesFormPage allArtifactsPage = null;
	/**
	 * Stays null when the input has no project; addPages then shows the login page and no user
	 * listener is registered.
	 */
	private IUsersManager usersManager = null;
	private IUCProject project = null;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Must follow super.init, which sets the editor input that initUsersManager reads.
		initUsersManager();
	}
	
	private void initUsersManager() {
		// Assumes the editor is opened only with a RateEditorInput; any other input throws
		// ClassCastException here.
		RateEditorInput input = (RateEditorInput) getEditorInput();
		// Set project
		project = input.getIUCProject();
		if (project != null) {
			usersManager = project.getUsersManager();
			usersManager.addUsersManagerListener(this);
		}
		this.setTitle(input.getName());
		// Refresh the pages when the project's resources change
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this,IResourceChangeEvent.POST_CHANGE);
	}
	
	@Override
	protected void addPages() {
		try {
			// The null checks send the user to the login page when there is no project or nobody
			// is logged in.
			if (usersManager != null && usersManager.getAuthUser() != null && usersManager.getAuthUser().hasRole("Estimations Expert")) { // $NON-NLS-1$
				// all artifacts page
				allArtifactsPage = new RatesFormPage(this, ALL_PAGE_NAME, false);
				addPage(allArtifactsPage);
			} else {
				addPage(new LoginAsExpertFormPage(this));
			}
		} catch (PartInitException e) {
			// A failed page creation is logged and leaves the editor without that page.
			AutoECPlugin.log(e);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		((RatesFormPage) getActivePageInstance()).updateRates();
		((RateEditorInput) getEditorInput()).doSave(monitor);
		((RatesFormPage) getActivePageInstance()).makeSaved();
		// FormEditor asks its pages for isDirty, so this makes the workbench see the flag that
		// makeSaved just cleared.
		editorDirtyStateChanged();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	@Override
	public void doSaveAs() {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	@Override
	public boolean isSaveAsAllowed() {
		// Save As stays unavailable, so doSaveAs is never offered.
		return false;
	}

	public void userStatusChange(IUsersEvent event) {
		// Kept so that an expert returns to the same tab after the rebuild; with a single page
		// this is 0.
		int activePage = getActivePage();
		// Pages are rebuilt from scratch, so the existing page is dropped before its replacement
		// is added.
		if (getPageCount() > 0) // not sure this is necessary
			removePage(0);
		try {
			// A login picks the page by role and a logout always shows the login page; any other
			// event type removes the page and adds nothing.
			if (event.getType() == IUsersEvent.USER_LOGGED_IN) {
				if (event.getUser().hasRole("Estimations Expert")) { // $NON-NLS-1$
					// all artifacts page
					allArtifactsPage = new RatesFormPage(this, ALL_PAGE_NAME, false);
					addPage(allArtifactsPage);
					// Restores the tab index that was remembered before the rebuild.
					setActivePage(activePage);
				} else {
					addPage(new LoginAsExpertFormPage(this));
					setActivePage(0);
				}
			}

			if (event.getType() == IUsersEvent.USER_LOGGED_OUT) {
				FormPage page = new LoginAsExpertFormPage(this);
				addPage(page);
				// Moves keyboard focus to the new login page.
				page.setFocus();
				setActivePage(0);
			}
		} catch (PartInitException e) {
			AutoECPlugin.log(e);
		}
	}
	
	// Remove resource listener on dispose
	@Override
	public void dispose() {
		// Both listeners are removed before super.dispose so no event reaches a disposed editor.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		if (usersManager != null)
			usersManager.removeUsersManagerListener(this);
		super.dispose();
	}
	
	// Only equal to itself
	public int compareTo(Object obj) {
		// Any other object, null included, compares as -1; a positive value is never returned.
		if (obj == this) {
			return 0;
		}
		return -1;
	}

	// Getter
	public IUsersManager getUsersManager() {
		return usersManager;
	}
	
	// Getter
	public IUCProject getProject() {
		return project;
	}

	// Rebuild the pages when requirements or estimations change
	public void resourceChanged(IResourceChangeEvent event) {
		// Joins the project path with the folder path as strings, e.g. project path "/P" and
		// folder "Req" give "/P/Req".
		IPath pathRequirements=new Path(project.getPath()+"/"+project.getRequirementsFolder().getPath());
		IPath pathEstimations=new Path(project.getPath()+"/"+"Estimations");
		// findMember returns null when the delta holds no change at that path, so unrelated
		// workspace changes trigger no rebuild.
		if(event.getDelta().findMember(pathRequirements)!=null 
				|| event.getDelta().findMember(pathEstimations)!=null){
			// Workspace events may arrive outside the UI thread, so the rebuild runs as a UIJob on
			// the display thread, where SWT widgets must be touched.
			UIJob refreshJob=new UIJob("Refreshing view"){
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {				
					int activePage = RatesEditor.this.getActivePage();
					if (RatesEditor.this.getPageCount() > 0) // not sure this is necessary
						RatesEditor.this.removePage(0);
					try {
						// Same rebuild as userStatusChange, but the role is read from the user who
						// is currently authenticated.
						if (usersManager.getAuthUser() != null && usersManager.getAuthUser().hasRole("Estimations Expert")) { // $NON-NLS-1$
							// all artifacts page
							allArtifactsPage = new RatesFormPage(RatesEditor.this, ALL_PAGE_NAME, false);
							RatesEditor.this.addPage(allArtifactsPage);
							RatesEditor.this.setActivePage(activePage);
						} else {
							RatesEditor.this.addPage(new LoginAsExpertFormPage(RatesEditor.this));
							RatesEditor.this.setActivePage(0);
						}
					} catch (PartInitException e) {
						AutoECPlugin.log(e);
					}
					// OK is returned even when page creation failed and was only logged.
					return new Status(IStatus.OK, "org.velneza.auto_ec.ui",IStatus.OK, "Completed without any problems", null); //$NON-NLS-1$
				}
			};
			refreshJob.schedule();
		}
	}
}
