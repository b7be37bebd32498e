/*
 * Keeps a map from element ID to progress record for one project, persisted as XML in the file
 * progress.xml inside the project's Estimations folder. The constructor locates the file,
 * subscribes to workspace changes and then loads. load reads the file or, if it is absent, calls
 * save to create it. save serializes the map at once but writes it in a scheduled workspace job.
 * That write raises a resource change, and resourceChanged then calls load again, so the map is
 * replaced by freshly read records.
 */
package org.velneza.auto_ec.model.progress.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.progress.IProgressControler;
import org.velneza.model.IUCProject;

public class ProgressControler implements IProgressControler, IResourceChangeListener {
	// progress file name
	public static final String PROGRESS_FILE_NAME = "progress.xml";
	
	// project
	private IUCProject project = null;
	// progress file
	private IFile progressFile = null;
	// progresses
	private HashMap<String, IElementProgress> progresses = new HashMap<String, IElementProgress>();
	
	
	/**
	 * Initialize
	 * 
	 * @param project
	 */
	public ProgressControler(IUCProject project) {
		this.project = project;
		initProgressFiles();
		// Must follow initProgressFiles, because load dereferences progressFile.
		load();
	}
	
	/**
	 * Load progress
	 */
	@SuppressWarnings("unchecked")
	protected void load() {
		if (progressFile.exists()) {
			XStream xs = new XStream();
			// XStream resolves the class names in the XML through this loader, which is the one
			// that loaded ElementProgress.
			xs.setClassLoader(getClass().getClassLoader());
			// Deny every type, then allow only null, primitives and the types the progress
			// map holds.
			xs.addPermission(NoTypePermission.NONE);
			xs.addPermission(NullPermission.NULL);
			xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xs.allowTypes(new Class[] { HashMap.class, Map.class, String.class, ElementProgress.class });
	            try {
					// getContents fails on a resource that is out of sync with the file system, so
					// a file changed outside the workspace is refreshed first.
					if (!progressFile.isSynchronized(IResource.DEPTH_ZERO)) {
						progressFile.refreshLocal(IResource.DEPTH_ZERO, null);
					}
					InputStream contents = progressFile.getContents();
					try {
						ObjectInputStream ois = xs.createObjectInputStream(new InputStreamReader(contents));
						// The whole map is replaced, so records handed out earlier by
						// getProgressFor are no longer the ones held here.
						progresses = (HashMap<String, IElementProgress>) ois.readObject();
					} finally {
						contents.close();
					}
					// Needed because the transient controller field is not restored by
					// deserialization.
					addProgressControlerToElementsProgresses();
	            } catch (Exception e) {
	                    // On any failure the previous map is kept and the error is only logged.
	                    AutoECPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
	                    e.printStackTrace();
	            }
		}
		else {
			// On first use this writes the current map, usually empty, to create the file.
			save();
		}
	}
	
	/**
	 * Add progress controler to elements progresses
	 */
	private void addProgressControlerToElementsProgresses() {
		for (String key : progresses.keySet()) {
			progresses.get(key).setProgressControler(this);
		}
	}
	
	/**
	 * Initialize progress file
	 */
	private void initProgressFiles() {
		project.getUsersManager().getUsersWithRole("Estimations Expert");
		IFolder estimationsFolder = project.getIProject().getFolder("Estimations");
		
		progressFile = estimationsFolder.getFile(PROGRESS_FILE_NAME);

		// Only POST_CHANGE events are delivered, and resourceChanged checks the type again.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}
	
	@Override
	public void save() {
		try {
			XStream xs = new XStream();
			StringWriter stringWriter = new StringWriter();
			ObjectOutputStream oos = xs.createObjectOutputStream(stringWriter);
			oos.writeObject(progresses);
			oos.flush();
			oos.close();
			// The XML is fixed here, so map changes made after this point need another save to
			// reach the file.
			final InputStream contentsIS = IOUtils.toInputStream(stringWriter.toString());
			
			WorkspaceJob saveProgress = new WorkspaceJob("Saving progress") {
				@Override
				public IStatus runInWorkspace(IProgressMonitor monitor)
						throws CoreException {
					if (progressFile.exists()) {
						// With force set to true the write goes ahead even if the file is out of
						// sync, and keepHistory false keeps no local history entry.
						progressFile.setContents(contentsIS, true, false, null);
					}
					else {
						progressFile.create(contentsIS, true, null);
					}
					progressFile.refreshLocal(IResource.DEPTH_ZERO, null);
					
					return new Status(IStatus.OK, "org.velneza.auto_ec", 0, "Completed without any problems", null);
				}
			};
			// The job runs later, so save returns before the file is written.
			saveProgress.schedule();
		} catch (Exception e) {
			AutoECPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			e.printStackTrace();
		}
	}
	
	@Override
	public IElementProgress getProgressFor(String id) {
		IElementProgress progress = progresses.get(id);
		
		// An unknown ID gets a new record that is stored in the map but not written to the file
		// until save is called.
		if(progress == null) {
			progress = new ElementProgress(id, this);
			progresses.put(id, progress);
		}
		
		return progress;
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		if (event.getType() != IResourceChangeEvent.POST_CHANGE || progressFile == null)
			 return;
		// The delta is rooted at the workspace root, so the full path matches. Any change to the
		// file, including this class's own save, triggers a reload.
		if (event.getDelta().findMember(progressFile.getFullPath()) != null)
			load(); //The changed file is the progress file, so reload the progresses
	}
}
