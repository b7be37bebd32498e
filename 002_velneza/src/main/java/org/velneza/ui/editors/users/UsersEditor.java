package org.velneza.ui.editors.users;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.velneza.model.IUCProject;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManager;
import org.velneza.users.IUsersManagerListener;

/**
 * Users editor. Presents options to list and configure users
 * members.
 *
 */
public class UsersEditor extends FormEditor implements IResourceChangeListener, IUsersManagerListener, Comparable {

	private IUsersManager usersManager = null;
	private IProject iProject = null;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		initUsersManager();
	}

	private void initUsersManager() throws PartInitException {
		// The editor input must adapt to IFile; the users file's project is the context for
		// everything else.
		IFile usersFile=getEditorInput().getAdapter(IFile.class);
		iProject = usersFile.getProject();
		IUCProject project = iProject.getAdapter(IUCProject.class);
		// Only an IUCProject supplies a users manager. The editor listens to it so the settings
		// page can follow changes in login status.
		if(project != null)
		{
			usersManager = project.getUsersManager();
			usersManager.addUsersManagerListener(this);
		}
		else
			throw new PartInitException(usersFile.getName() + " is not in a VelneZa project"); //$NON-NLS-1$
		setTitle("Users"+": " +project.getElementName()); //$NON-NLS-1$
		// POST_CHANGE deltas let the users page rebuild after the users file changes in the
		// workspace.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	protected void addPages() {
		try {
			addPage(new UsersFormPage(this, usersManager, iProject));
			// When present, the settings page is always page 1. userStatusChange relies on that
			// index.
			if(usersManager.getAuthUser() != null)
				addPage(new UserSettingsFormPage(this, usersManager, iProject));
		} catch (PartInitException e) {
			VelneZaUIPlugin.log(e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Nothing to do here: each page persists through usersManager.save() from its own buttons.
		;
	}

	@Override
	public void doSaveAs() {
		;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * Method declared on IResourceChangeListener.
	 */
	public void resourceChanged(final IResourceChangeEvent event){
		final IResource usersFile = getEditorInput().getAdapter(IResource.class);
		// A non-null member means the users file is part of this delta. Page 0 is replaced so it
		// reflects the file's current contents.
		if (event.getDelta().findMember(usersFile.getFullPath()) != null) {
			// The page is rebuilt on the UI thread, as the change may come from a job's thread.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					removePage(0);
					try {
						FormPage usersPage = new UsersFormPage(UsersEditor.this, usersManager, iProject);
						addPage(0, usersPage);
						usersPage.setFocus();
						setActivePage(0);
					} catch (PartInitException e) {
						VelneZaUIPlugin.log(e);
					}
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * Method declared on IUsersManagerListener.
	 */
	@Override
	public void userStatusChange(IUsersEvent event) {
		// Only logging in and out change the settings page; adding or removing users leaves it.
		if(event.getType() != IUsersEvent.USER_LOGGED_IN && event.getType() != IUsersEvent.USER_LOGGED_OUT)
			return;
		// Removing page 1 first keeps at most one settings page after repeated status events.
		if(getPageCount() > 1)
			removePage(1);
		// USER_LOGGED_IN: a user is authenticated, so the settings page is shown
		if(event.getType() == IUsersEvent.USER_LOGGED_IN)
			try {
				FormPage userSettingsPage = new UserSettingsFormPage(this, usersManager, iProject);
				addPage(userSettingsPage);
				userSettingsPage.setFocus();
				// The users page stays in front after the settings page is rebuilt.
				setActivePage(0);
			} catch (PartInitException e) {
				VelneZaUIPlugin.log(e);
			}
	}

	@Override
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		// Both listeners are unregistered before disposal, so no events reach a disposed editor.
		// An editor that failed to open outside a VelneZa project has no users manager.
		if(usersManager != null)
			usersManager.removeUsersManagerListener(this);
		super.dispose();
	}

	public int compareTo(Object obj) {
		// Returns 0 only for the identical instance. Every other object, including another
		// UsersEditor, compares as -1.
		if(!(obj instanceof UsersEditor))
			return -1;
		if(this == (UsersEditor)obj)
			return 0;
		else
			return -1;
	}
	
}
