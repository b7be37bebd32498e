/*
 * Keeps a project's users in a map keyed by user name, stored as an XStream object stream in
 * users.sec at the project root. It also tracks the logged-in user, whose name is kept across
 * restarts in a persistent project property. Either the project constructor or init sets the
 * project and the file, then load fills the map before checkLastLoggedIn looks up the remembered
 * name in it. addUser and removeUser save the whole map at once and notify listeners, while login
 * and logout notify listeners and update only the property. If an existing file cannot be read,
 * later saves are skipped.
 */
package org.velneza.users.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersEvent;
import org.velneza.users.IUsersManager;
import org.velneza.users.IUsersManagerListener;

public class UsersManager implements IUsersManager {

	/**
	 * Keys are getUserName values; load replaces this map with the one read from the file.
	 */
	private HashMap<String, UCUser> users = new HashMap<String, UCUser>();
	
	private IProject project = null;
	
	private IFile usersFile = null;
	
	/**
	 * Null while nobody is logged in.
	 */
	private IUCUser authUser = null;
	
	// true when the existing users file could not be read, so save does not overwrite it
	private boolean loadFailed = false;
	
	// found by identity, as the listeners compare, and notified in the order they were added
	private Set<IUsersManagerListener> listeners = new CopyOnWriteArraySet<IUsersManagerListener>();
	
	/**
	 * Leaves project and usersFile null, so init must run before saving or logging in.
	 */
	public UsersManager() {
		
	}
	
	public UsersManager(IProject project) {
		this.project = project;
		this.usersFile = this.project.getFile(USERS_FILE_NAME);
		this.load();
		this.checkLastLoggedIn();
	}
	
	private void checkLastLoggedIn() {
		try {
			// logoutUser stores an empty string here; a name with no matching user leaves authUser
			// unchanged.
			String userName = project.getPersistentProperty(new QualifiedName("org.velneza", "last_logged"));
			IUCUser user = getUser(userName);
			if(user != null) {
				authUser = user;
			}
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}
	
	protected void load() {
		if(this.usersFile.exists()) {
			XStream xs = createUsersXStream();
			InputStream contents = null;
			ObjectInputStream ois = null;
			try {
				contents = usersFile.getContents();
				ois = xs.createObjectInputStream(new InputStreamReader(contents));
				// Replaces the map as a whole; the cast is unchecked, so the stored object is
				// taken to be the users map.
				this.users = (HashMap<String, UCUser>) ois.readObject();
			} catch (Exception e) {
				// Any read failure sets the flag and keeps the map that was there before.
				loadFailed = true;
				VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			} finally {
				IOUtils.closeQuietly(ois);
				IOUtils.closeQuietly(contents);
			}
		}
		else {
			// in a resource change notification the file is created right after it, if still missing
			VelneZaProjectNature.runWhenUnlocked("Creating " + USERS_FILE_NAME, project, new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) {
					if(!usersFile.exists()) {
						save();
					}
				}
			});
		}
	}
	
	private XStream createUsersXStream() {
		XStream xs = new XStream();
		// Forbids every type first, then allows null, primitives and the listed types, which are
		// the types the users map holds.
		xs.addPermission(NoTypePermission.NONE);
		xs.addPermission(NullPermission.NULL);
		xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xs.allowTypes(new Class[] { HashMap.class, Map.class, TreeSet.class, String.class, UCUser.class, byte[].class });
		// reads the roles without reflection into java.util, closed to it on Java 17
		xs.registerConverter(new CollectionConverter(xs.getMapper(), TreeSet.class));
		// Makes XStream resolve UCUser through this plug-in's class loader.
		xs.setClassLoader(UsersManager.class.getClassLoader());
		return xs;
	}
	
	public void save() {
		// Nothing resets the flag, so after a failed load no save happens for the life of this
		// manager.
		if(loadFailed) {
			return;
		}
		try {
			XStream xs = new XStream();
			StringWriter stringWriter = new StringWriter();
			ObjectOutputStream oos = xs.createObjectOutputStream(stringWriter);
			oos.writeObject(users);
			oos.close();
			final InputStream contentsIS = IOUtils.toInputStream(stringWriter.toString());
			// under the project's rule, so that a save in another thread cannot create the file in between
			VelneZaProjectNature.runWhenUnlocked("Saving " + USERS_FILE_NAME, project, new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					if(usersFile.exists()) {
						usersFile.setContents(contentsIS, true, false, null);
					}
					else {
						usersFile.create(contentsIS, true, null);
					}
				}
			});
		} catch (Exception e) {
			// Failures are only logged; callers get no sign that the file was not written.
			VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	public void addUser(UCUser user) {
		// A user with the same name replaces the stored one; the map is saved before listeners
		// hear of the change.
		this.users.put(user.getUserName(), user);
		this.save();
		notifyAll(new UsersEvent(user, IUsersEvent.USER_ADDED));
	}

	public IUCUser getUser(String username) {
		return this.users.get(username);
	}
	
	public IUCUser getAuthUser() {
		return this.authUser;
	}

	/**
	 * Returns null for an unknown name or a wrong password, and in that case authUser and the
	 * stored property stay as they were.
	 */
	public IUCUser loginUser(String username, String pass) {
		IUCUser user = this.users.get(username);
		if(user != null) {
			if(user.isCorrectPassword(pass)) {
				this.authUser = user;
				this.storeLastLogginUser(username);
				notifyAll(new UsersEvent(this.authUser, IUsersEvent.USER_LOGGED_IN));
				return user;
			}
		}
		return null;
	}
	
	private void storeLastLogginUser(String userName) {
		try {
			project.setPersistentProperty(new QualifiedName("org.velneza", "last_logged"), userName);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}
	
	/**
	 * The event carries the previous user, which is null if nobody was logged in.
	 */
	public void logoutUser() {
		IUCUser loggedOutUser = authUser;
		storeLastLogginUser("");
		authUser = null;
		this.notifyAll(new UsersEvent(loggedOutUser, IUsersEvent.USER_LOGGED_OUT));
	}
	
	public Collection<UCUser> getAllUsers() {
		// A live view of the map's values, not a copy.
		return this.users.values();
	}
	
	public void removeUser(String username) {
		if(this.users.containsKey(username)) {
			// Listeners are told before the removal, so getUser still finds the user during the
			// callback; unknown names do nothing.
			notifyAll(new UsersEvent(this.users.get(username), IUsersEvent.USER_REMOVED));
			this.users.remove(username);
			this.save();
		}
	}
	
	/**
	 * This method add a new listener to the users Manager
	 * @param listener
	 */
	public void addUsersManagerListener(IUsersManagerListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * This method remove a listener of the users Manager
	 * @param listener
	 */
 	public void removeUsersManagerListener(IUsersManagerListener listener) {
 		listeners.remove(listener);
 	}
 	
 	private void notifyAll(IUsersEvent event) {
 		// The copy-on-write set iterates a snapshot, so a listener may add or remove listeners
 		// while being notified; null entries are removed instead of called.
 		for(IUsersManagerListener listener : listeners) {
 			if(listener != null) {
 				listener.userStatusChange(event);
 			}
 			else {
 				this.removeUsersManagerListener(listener);
 			}
 		}
 	}

	public Set<IUCUser> getUsersWithRole(String roleName) {
		// A TreeSet orders the result by user name and keeps only one user per name.
		Set<IUCUser> result = new TreeSet<IUCUser>();
		for(IUCUser user : users.values()) {
			// Counts only roles that RoleManager still defines.
			if(user.hasRole(roleName)) {
				try {
					result.add(user);
				} catch (Exception e) {
					VelneZaPlugin.log(e);
				}
			}
		}
		return result;
	}

	public void init(IUCProject project) {
		this.project = project.getIProject();
		this.usersFile = this.project.getFile(USERS_FILE_NAME);
		this.load();
		this.checkLastLoggedIn();
		
	}
	
	public void doPostInit() {
		//Not used
	}
}
