/*
 * Holds one expert's votes as a map from element id to vote history, mirrored in an XML file in a
 * subfolder named after the expert under the project's Estimations folder. The constructor makes
 * that folder, registers for workspace changes and loads the file, or writes the empty map when
 * there is no file. save() serializes the map at once and writes it in a background workspace job.
 * The resulting change event calls load() again, which replaces the whole map with what was read.
 * removeVotesFolder() stops listening and deletes the folder once pending saves have finished.
 */
package org.velneza.auto_ec.model.votes.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.Date;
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
import org.eclipse.core.runtime.jobs.Job;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IExpertVotes;
import org.velneza.auto_ec.model.votes.IVote;
import org.velneza.model.IUCProject;

/**
 * Proxy for vote for all elements: implemented as Map<String, IElementVotes>, where an element id is the key.
 */
public class ExpertVotes implements IExpertVotes, IResourceChangeListener {
	private static final long serialVersionUID = -472217098703778109L;
	/**
	 * Transient, so it is left out of Java serialization of this object; it is only needed to
	 * locate the project folder.
	 */
	private transient IUCProject project = null;
	private String expertUserName = null;
	private IFile votesFile = null;
	/**
	 * Replaced as a whole by each successful load(), so element histories fetched before a reload
	 * are no longer in the map afterwards.
	 */
	private HashMap<String, IElementVotes> votes = new HashMap<String, IElementVotes>();
	
	public ExpertVotes(String userName, IUCProject project) {
		this.project = project;
		this.expertUserName = userName;
		initVotesFile();
		this.load();
	}
	
	/**
	 * Init/create the votes file.
	 */
	private void initVotesFile() {
		IFolder estimationsFolder = this.project.getIProject().getFolder("Estimations"); //$NON-NLS-1$
		IFolder expertFolder = estimationsFolder.getFolder(this.expertUserName);
		if(!expertFolder.exists()){
			try {
				expertFolder.create(true, true, null);
			} catch (CoreException e) {
				e.printStackTrace();
				AutoECPlugin.log(e);
			}
		}
		
		votesFile = expertFolder.getFile(this.expertUserName + ".xml"); //$NON-NLS-1$
		// save() calls this again when it re-creates the folder; adding an identical listener has
		// no effect in the workspace, so change events are not delivered twice.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}
	
	/**
	 * Load the vote history from implicit file, or create file, if file not exists.
	 */
	protected void load() {
		if(votesFile.exists()){
			XStream xs = new XStream();
			xs.setClassLoader(getClass().getClassLoader());
			// Starts from no allowed types, then opens only null, primitives, the listed JDK types
			// and every class under the votes model packages, so reading the file can produce only
			// those types.
			xs.addPermission(NoTypePermission.NONE);
			xs.addPermission(NullPermission.NULL);
			xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xs.allowTypes(new Class[] {HashMap.class, Map.class, String.class, Date.class, IVote[].class});
			xs.allowTypesByWildcard(new String[] {"org.velneza.auto_ec.model.votes.**"}); //$NON-NLS-1$
			InputStream contents = null;
			try {
				// Refreshes when out of sync, so getContents() sees changes made outside the
				// workspace; during notification the tree is locked and refreshing would fail.
				if (!votesFile.isSynchronized(IResource.DEPTH_ZERO))
					votesFile.refreshLocal(IResource.DEPTH_ZERO, null);
				contents = votesFile.getContents();
				ObjectInputStream ois = xs.createObjectInputStream(new InputStreamReader(contents));
				// The unchecked cast takes the first object in the stream as the whole map. Any
				// read or cast failure is logged and leaves the previous map in place.
				votes = (HashMap<String, IElementVotes>) ois.readObject();
			} catch (Exception e) {
				AutoECPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			} finally {
				IOUtils.closeQuietly(contents);
			}
		}else{
			// A missing file is written from the current map, which is empty at construction, so
			// the file exists after the first load.
			save();
		}
	}
	
	/**
	 * Save the vote history to implicit file.
	 */
	@Override
	public void save() {
		try {
			XStream xs = new XStream();
			StringWriter stringWriter = new StringWriter();
			// Serializes on the calling thread, so the job writes a snapshot of the map as it is
			// now, not as it is when the job runs; writing needs no type permissions.
			ObjectOutputStream oos = xs.createObjectOutputStream(stringWriter);
			oos.writeObject(votes);
			oos.close();
			final InputStream contentsIS = IOUtils.toInputStream(stringWriter.toString()); //Serialized object in a form of xml.
			
			// removeVotesFolder() finds pending saves by this exact job name, so the two strings
			// must stay equal.
			WorkspaceJob saveJob = new WorkspaceJob("Saving data for expert " + this.expertUserName) { //$NON-NLS-1$
				public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
					try{
						if(votesFile.exists()){
							votesFile.setContents(contentsIS, true, false, null);
						}else{
							if(!votesFile.getParent().exists()){
								initVotesFile();
							}
							votesFile.create(contentsIS, true, null);
						}
						votesFile.refreshLocal(IResource.DEPTH_ZERO, null);
					} catch (CoreException e) {
						AutoECPlugin.log(e);
						return e.getStatus();
					}
					return new Status(IStatus.OK, "org.velneza.auto_ec", IStatus.OK, "Completed without any problems", null); //$NON-NLS-1$ //$NON-NLS-2$
				}
			};
			saveJob.schedule();
		} catch (Exception e) {
			AutoECPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			e.printStackTrace();
		}
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// The POST_CHANGE delta is rooted at the workspace root, so the file's full path locates
		// it. Any change to the file, including this object's own saves, reloads the map.
		if(votesFile != null && event.getDelta().findMember(votesFile.getFullPath()) != null){
			load();
		}
	}

	@Override
	public IElementVotes getVotesForElement(String id) {
		if(!votes.containsKey(id)){
			// A missing id gets a new two-slot history that exists only in memory until save() is
			// called.
			votes.put(id, new ElementVotes());
		}
		return this.votes.get(id);
	}

	@Override
	public void setVotesForElement(String id, IElementVotes elementVotes) {
		// Only replaces an existing entry; an id not in the map is ignored, so
		// getVotesForElement() must be called first to add it.
		if(votes.containsKey(id)){
			votes.put(id, elementVotes);
		}
	}

	@Override
	public void removeVotesFolder() {
		// Stops listening first, so that the deletion is not followed by load() writing the file again.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		final IResource expertFolder = votesFile.getParent();
		WorkspaceJob removeJob = new WorkspaceJob("Removing data for expert " + this.expertUserName) { //$NON-NLS-1$
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				try{
					// A save scheduled before, such as the first load()'s, would create the folder again.
					for (Job job : Job.getJobManager().find(null)) {
						if (job.getName().equals("Saving data for expert " + expertUserName)) { //$NON-NLS-1$
							job.join();
						}
					}
					if(expertFolder.exists()){
						expertFolder.delete(true, null);
					}
				} catch (CoreException e) {
					AutoECPlugin.log(e);
					return e.getStatus();
				} catch (InterruptedException e) {
					// An interrupted wait ends the job as cancelled without deleting anything.
					return Status.CANCEL_STATUS;
				}
				return new Status(IStatus.OK, "org.velneza.auto_ec", IStatus.OK, "Completed without any problems", null); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
		removeJob.schedule();
	}
}
