package org.velneza.users;

import java.util.Collection;
import java.util.Set;

import org.velneza.model.IUCProjectSingleton;
import org.velneza.users.impl.UCUser;

public interface IUsersManager extends IUCProjectSingleton{
	
	public static final String USERS_FILE_NAME = "users.sec";
	
	public static final String ID = "org.velneza.projectUsersManager";
	

	public void save();

	public void addUser(UCUser ucUser);

	public IUCUser getUser(String username);
	
	public IUCUser getAuthUser();

	public IUCUser loginUser(String username, String pass);
	
	public void logoutUser();
	
	public Collection<UCUser> getAllUsers();
	
	public void removeUser(String username);
	
	/**
	 * This method add a new listener to the users Manager
	 * @param listener
	 */
	public void addUsersManagerListener(IUsersManagerListener listener);
	
	/**
	 * This method remove a listener of the users Manager
	 * @param listener
	 */
 	public void removeUsersManagerListener(IUsersManagerListener listener);
 	

 	public Set<IUCUser> getUsersWithRole(String roleName);
}
