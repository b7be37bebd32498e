/*
 * Shows the increments of a use-case project on one IncrementsPage inside a form editor. On init
 * it finds the project for the editor input's file, takes the users manager and the increments
 * controller proxy from the project's estimation manager, and registers for workspace post-change
 * events. The page is built from that proxy, and saving and disposing both go through the proxy's
 * controller. When a change touches the project's requirements folder or its Increments folder,
 * the page is removed and rebuilt on the UI thread.
 */
package org.velneza.auto_ec.ui.editors.increments;

import org.eclipse.core.resources.IFile;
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
import org.eclipse.ui.progress.UIJob;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.model.IUCProject;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManager;
import org.velneza.users.IUsersManagerListener;

/**
 * An editor to tell the user about the increments involved in the Requirements Document that they
 * have loaded in.
 */
public class IncrementsEditor extends FormEditor implements IUsersManagerListener, IResourceChangeListener{

	public static final String ID = "org.velneza.auto_ec.ui.increments_editor";
	
	private IUsersManager usersManager = null;
	private IProjectEstimationsManager estimationManager = null;
	private IIncrementsControlerProxy incrementsControlerProxy = null;
	private IncrementsPage incrPage = null;
	private IUCProject project = null;

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// This must follow super.init, because it reads getEditorInput, which super.init sets.
		initFromProject();
		setTitle(Messages.IncrementsEditor_planningGameIncrements);
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, 
				IResourceChangeEvent.POST_CHANGE);
	}
	
	/**
	 * This method will obtain the increments controller from the project model.
	 */
	private void initFromProject(){
		IFile incFile = getEditorInput().getAdapter(IFile.class);
		project = AutoECPlugin.getUCProjectForResource(incFile);
		// With no project for the file, the managers and proxy stay null, resourceChanged returns
		// at once, and dispose skips its save.
		if (project != null){
			usersManager = project.getUsersManager();
			usersManager.addUsersManagerListener(this);
			
			estimationManager = (IProjectEstimationsManager)project.
								getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton();
			
			incrementsControlerProxy = estimationManager.getIncrementsControlerProxy();
		}
	}

	@Override
	protected void addPages() {
		try {
			incrPage = new IncrementsPage(this, incrementsControlerProxy);
			addPage(incrPage);
		} catch (PartInitException e) {
			AutoECPlugin.log(e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// The controller writes the increments first, then the page clears its dirty flag, and
		// editorDirtyStateChanged makes the workbench ask isDirty again.
		incrementsControlerProxy.getControler().save();
		incrPage.makeSaved();
		editorDirtyStateChanged();
	}

	@Override
	public void doSaveAs() {
		// Save As is not supported
		
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	public void userStatusChange(IUsersEvent event) {
		// user status changes are not handled for increments
		
	}
	
	@Override
	public void dispose() {
		// When a proxy exists, the increments are saved on close whether or not doSave ran.
		if (incrementsControlerProxy != null)
			incrementsControlerProxy.getControler().save();
		// This undoes the registration made in init, so the workspace stops calling
		// resourceChanged on a closed editor.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		if (usersManager != null)
			usersManager.removeUsersManagerListener(this);
		super.dispose();
	}

	/**
	 * Returns 0 only for this same editor instance; every other object compares
	 * as different.
	 */
    public int compareTo(Object obj) {
        if (obj == this) 
            return 0;
        return -1;
    }


	public IUsersManager getUsersManager() {
		return usersManager;
	}

	public IUCProject getProject() {
		return project;
	}

	public void resourceChanged(IResourceChangeEvent event) {	
		if (project == null)
			return;
		// For example, a project path "/p" with requirements folder "req" gives "/p/req", and the
		// increments path becomes "/p/Increments".
		IPath pathRequirements = new Path(project.getPath() + "/" + project.getRequirementsFolder().getPath());
		IPath pathIncrements = new Path(project.getPath() + "/" + "Increments");
		if (event.getDelta().findMember(pathRequirements) != null || event.getDelta().findMember(pathIncrements) != null){
			// Resource change events can arrive on a non-UI thread, so the page is rebuilt in a
			// UIJob.
			new UIJob("Refreshing increments") { //$NON-NLS-1$
				public IStatus runInUIThread(IProgressMonitor monitor) {
					// The job may run after the editor has closed, so a missing or disposed
					// container ends it without touching any pages.
					if (getContainer() == null || getContainer().isDisposed())
						return Status.OK_STATUS;
					// The active index is read before the old page is removed. It is set again
					// only while it is below the new page count: with one rebuilt page, index 0 is
					// restored.
					int activePage = getActivePage();
					if (getPageCount() > 0)
						removePage(0);
					
					try{
						incrPage = new IncrementsPage(IncrementsEditor.this, incrementsControlerProxy);
						addPage(incrPage);
						if (getPageCount() > activePage)
							setActivePage(activePage);
					}catch(Exception e){
						
					}
					return Status.OK_STATUS;
				}
			}.schedule();
		}
	}

	public IProjectEstimationsManager getEstimationManager() {
		return estimationManager;
	}
}
