/*
 * Keeps a project's list of increments and persists it as XML through XStream in
 * Increments/increments.incrm. The constructor registers a workspace listener and then loads, and
 * a missing file is created by saving the current list. Each post-change event that touches the
 * file reloads the list, including the event caused by this object's own save. A reload replaces
 * the list with new Increment objects that get their project again through setProject. A failed
 * read sets loadFailed, and later saves skip writing until a load succeeds. The add, remove and
 * update methods change memory only, so persisting needs save.
 */
package org.velneza.auto_ec.model.increments.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementsControler;

public class IncrementsControler implements IIncrementsControler, IResourceChangeListener {

	public static final String INCREMENT_FILE_NAME = "increments.incrm";

	/**
	 * Project, which entry point of the USE CASE model
	 */
	private IProject project = null;
	private IFile   incrementsFile = null;
	
	/**
	 * List of the increments of the project
	 */
	private List<IIncrement> increments = new ArrayList<IIncrement>();

	/**
	 * True while the existing increments file could not be read, so save does not overwrite it
	 */
	private boolean loadFailed = false;
	
	/**
	 * @param project
	 */
	public IncrementsControler(IProject project) {
		this.project = project;
		initIncrementFile();
		load();
	}


	private void initIncrementFile() {
		IFolder incrementsFolder = project.getFolder("Increments");
		incrementsFile = incrementsFolder.getFile(INCREMENT_FILE_NAME);
		// Registered before load, so the change made by the first save is already reported to this
		// listener.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}
	
	
	/**
	 * Loads the list of increments from the increments file, or creates the file if it does not exist
	 */
	protected void load() {
		if (incrementsFile.exists()) {
			XStream xs = createReadingXStream();
			try {
				// Syncs the workspace with disk before reading, when out of sync, so external edits
				// are seen; during notification the tree is locked and refreshing would fail.
				if (!incrementsFile.isSynchronized(IResource.DEPTH_ZERO)) {
					incrementsFile.refreshLocal(IResource.DEPTH_ZERO, null);
				}
				try (InputStream contents = incrementsFile.getContents();
						ObjectInputStream ois = xs.createObjectInputStream(new InputStreamReader(contents))) {
					// The list is replaced only when reading and casting succeed; on failure the
					// earlier list stays.
					increments = (ArrayList<IIncrement>) ois.readObject();
				}
				loadFailed = false;
				initIncrements();
			} catch (Exception e) {
				loadFailed = true;
				AutoECPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
				e.printStackTrace();
			}
		} else {
			loadFailed = false;
			save();
		}
	}

	private XStream createReadingXStream() {
		XStream xs = new XStream();
		xs.setClassLoader(getClass().getClassLoader());
		// Denies every type, then allows null, primitives and the listed classes only, so a file
		// naming any other class fails to load.
		xs.addPermission(NoTypePermission.NONE);
		xs.addPermission(NullPermission.NULL);
		xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xs.allowTypes(new Class[] { String.class, UUID.class, ArrayList.class, List.class, HashMap.class, Map.class,
				Increment.class, IncrementUseCase.class, IncrementStep.class });
		return xs;
	}

	private void initIncrements() {
		for (IIncrement increment : increments) {
			// Restores the transient project link on each loaded increment and, through it, on its
			// use cases and steps.
			increment.setProject(project);
		}
	}

	/**
	 * Saves whole list of increments in special XML inside Increments folder 
	 */
	@Override
	public void save() {
		if (loadFailed) {
			return;
		}
		try {
			// Writing uses a default instance; the allow list applies only to reading.
			XStream xs = new XStream();
			StringWriter stringWriter = new StringWriter();
			ObjectOutputStream oos = xs.createObjectOutputStream(
					stringWriter);
			oos.writeObject(increments);
			oos.flush();
			oos.close();
			InputStream contentsIS = IOUtils.toInputStream(stringWriter
					.toString());
			if (incrementsFile.exists()) {
				// Overwrites the file with force set and no local history kept.
				incrementsFile.setContents(contentsIS, true, false, null);
			} else {
				incrementsFile.create(contentsIS, true, null);
			}
			incrementsFile.refreshLocal(IResource.DEPTH_ZERO, null);
		} catch (Exception e) {
			AutoECPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			e.printStackTrace();
		}

	}

	public void resourceChanged(IResourceChangeEvent event) {
		if (event.getType() == IResourceChangeEvent.POST_CHANGE)
		{
			// A change anywhere under the file's path triggers a reload, including the one caused
			// by save.
			if ((incrementsFile != null) && (event.getDelta().findMember(incrementsFile.getFullPath()) != null)) {
				load();
			}
		}
	}

	@Override
	public Collection<IIncrement> getIncrements() {
		// Returns the live list, so callers see later changes and can modify it directly.
		return increments;
	}

	@Override
	public boolean isPartOfAnyIncrement(String id) {
		for (IIncrement increment : increments) {
			if (increment.containsElementWithID(id)) return true;
		}
		return false;
	}

	@Override
	public IFile getIncrementsFile() {
		return incrementsFile;
	}

	@Override
	public boolean containsIncrementWithID(String text) {
		for (IIncrement increment : increments) {
			if (increment.getID().equals(text)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void addIncrement(String name) {
		// No duplicate-ID check; callers can use containsIncrementWithID first.
		increments.add(new Increment(name, project));
	}

	@Override
	public void removeIncrement(IIncrement increment) {
		for (int i=0; i < increments.size(); i++) {
			IIncrement inc = increments.get(i);
			// Removes only the first increment with a matching ID.
			if (inc.getID().equals(increment.getID()))
			{
				increments.remove(i);
				break;
			}
		}
	}

	@Override
	public void updateIncrement(Increment increment) {
		for (int i=0; i < increments.size(); i++) {
			IIncrement inc = increments.get(i);
			if (inc.getID().equals(increment.getID()))
			{
				// Keeps the list position; if no ID matches, the increment is not added.
				increments.remove(i);
				increments.add(i, increment);
				break;
			}
		}
	}


	@Override
	public boolean isPartOfOtherIncrements(Increment thisIncrement, String id) {
		for (IIncrement increment : increments) {
			//only other increments
			if (increment.getID().equals(thisIncrement.getID())) continue;
			if (increment.containsElementWithID(id)) return true;
		}
		return false;
	}

	@Override
	public IIncrement getIncrement(String id) {
		IIncrement result = null;
		for (IIncrement increment : increments) {
			if (increment.getID().equals(id)) {
				result = increment;
				break;
			}
		}
		return result;
	}


	@Override
	public IIncrement findFirstIncrementContaining(String id) {
		for (IIncrement increment : increments) {
			// List order decides which increment owns an element that several contain.
			if (increment.containsElementWithID(id)) return increment;
		}
		return null;
	}
	
	@Override
	public int getTotalAvailableHours() {
		int result = 0;
		for (IIncrement increment : increments) result += increment.getAvailableHours();
		return result;
	}
	
	@Override
	public int getTotalEstimatedHours() {
		int result = 0;
		// Rounds per increment, so totals can exceed rounding the summed effort: two increments
		// with actor effort 0.1 give 2 hours each, 4 in all, against 3 for 0.2 times 15.
		for (IIncrement increment : increments) result += 
				increment.calculateEffortForIncrementAssignedUseCasesInHours() +  
				increment.calculateEffortForIncrementAssignedActorsInHours();
		return result;
	}
}
