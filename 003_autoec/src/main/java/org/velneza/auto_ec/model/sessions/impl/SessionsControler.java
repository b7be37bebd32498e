/*
 * Keeps one IElementSession per element ID for a project and stores them all in the
 * Estimations/sessions.xml file. The constructor finds the file, subscribes to workspace
 * POST_CHANGE events and loads. getSessionFor hands out sessions from the in-memory map and
 * creates them when needed. save writes the whole map through a background workspace job. Any
 * change to the file, including one made by that job, triggers load, which replaces the map and
 * sets this controler on each session again.
 */
package org.velneza.auto_ec.model.sessions.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.sessions.IElementSession;
import org.velneza.auto_ec.model.sessions.ISessionsControler;
import org.velneza.model.IUCProject;

public class SessionsControler implements ISessionsControler, IResourceChangeListener {

	public static final String SESSIONS_FILE_NAME = "sessions.xml";

	private IUCProject project = null;
	private IFile sessionsFile = null;
	/**
	 * Keyed by element ID; load swaps in a new map, so sessions handed out before a reload are no
	 * longer the objects stored here.
	 */
	private HashMap<String, IElementSession> sessions = new HashMap<String, IElementSession>();

	public SessionsControler (IUCProject project) {
		this.project = project;
		initSessionsFiles();
		// initSessionsFiles must run first, because load reads sessionsFile.
		load();
	}

	private void initSessionsFiles() {

		project.getUsersManager().getUsersWithRole("Moderator");

		IFolder estimationsFolder = project.getIProject().getFolder("Estimations");

		sessionsFile = estimationsFolder.getFile(SESSIONS_FILE_NAME);

		// The listener receives every workspace change; resourceChanged narrows it down to the
		// sessions file.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	@Override
	public IElementSession getSessionFor(String id) {
		IElementSession session = sessions.get(id);
		// A new session lives only in memory until the next save writes the map.
		if(session == null) {
			session = new ElementSession(id, this);
			sessions.put(id, session);
		}

		return session;
	}

	/** loads the sessions information **/
	@Override
	public void load() {
		// When the file is missing, save writes the current map, which is empty right after
		// construction, so the scheduled job creates the file.
		if(sessionsFile.exists()) {
			XStream xs = createSessionsReader();
			try  {
				// During notification the tree is locked, and a file in sync needs no refresh.
				if (!sessionsFile.isSynchronized(IFile.DEPTH_ZERO))
					sessionsFile.refreshLocal(IFile.DEPTH_ZERO, null);
				java.io.InputStream contents = sessionsFile.getContents();
				try {
					java.io.ObjectInputStream ois = xs.createObjectInputStream(new java.io.InputStreamReader(contents));
					sessions = (HashMap<String, IElementSession>)ois.readObject(); 
				}
				finally {
					contents.close();
				}
				// ElementSession's controler field is transient and comes back null from the
				// stream, so it is set again here; without this, ElementSession.save would fail.
				addSessionControlerToElementsSessions();
			}
			catch(Exception e) {
				AutoECPlugin.log(Status.ERROR, IStatus.OK, e.getMessage(), e);
				e.printStackTrace();
			}
		}
		else save();
	}

	private XStream createSessionsReader() {
		XStream xs = new XStream();
		xs.setClassLoader(getClass().getClassLoader());
		// Starts from no permitted types, then allows nulls, primitives and the listed classes, so
		// the stream may hold only the map, strings, dates and ElementSession objects.
		xs.addPermission(NoTypePermission.NONE);
		xs.addPermission(NullPermission.NULL);
		xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xs.allowTypes(new Class[] { HashMap.class, Map.class, String.class, Date.class, ElementSession.class });
		return xs;
	}

	private void addSessionControlerToElementsSessions() {
		for(String key : sessions.keySet()) {
			sessions.get(key).setSessionsControler(this);
		}				
	}

	@Override
	public void save() {
		try {
			
			//transforms the sessions collection into a OutputStream
			XStream xs = new XStream();						
			java.io.StringWriter stringWriter = new java.io.StringWriter();
			ObjectOutputStream oos = xs.createObjectOutputStream(stringWriter);
			oos.writeObject(sessions);			
			oos.flush();
			oos.close();
			// The XML is built now, so the job writes the map as it stood at this call rather than
			// when the job runs.
			final java.io.InputStream contentsIS = IOUtils.toInputStream(stringWriter.toString());	
			
			//creates the save job
			WorkspaceJob saveJob = new WorkspaceJob("Saving sessions") {
				@Override				
				public IStatus runInWorkspace(IProgressMonitor monitor)
						throws CoreException {
					try {
						// setContents needs an existing file; a missing one is created instead.
						if(sessionsFile.exists()) {
							sessionsFile.setContents(contentsIS, true, false, null);
						}	
						else sessionsFile.create(contentsIS, true, null);	
						
						sessionsFile.setCharset("UTF-8", null);
						sessionsFile.refreshLocal(IResource.DEPTH_ZERO, null);					
					} catch (CoreException e) {
						AutoECPlugin.log(e);
						return e.getStatus();
					}
					return new Status(IStatus.OK, "org.velneza.auto_ec", IStatus.OK, "Completed without any problems", null);
				}
			};
			
			//schedules the save job
			saveJob.schedule();
			
		}
		catch(Exception e ) {
			AutoECPlugin.log(Status.ERROR, IStatus.OK, e.getMessage(), e);
			e.printStackTrace();
		}
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// Skips other event types, and events that arrive before the file is known.
		if (event.getType() != IResourceChangeEvent.POST_CHANGE
				|| sessionsFile == null)
			return;
		IResourceDelta delta = event.getDelta();
		// findMember returns null unless the sessions file is part of this change, so other
		// resources never cause a reload.
		delta = delta.findMember(sessionsFile.getFullPath());
		if (delta == null)
			return;

		load();
	}



}
