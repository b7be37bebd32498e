package org.velneza.users;

/**
 * This interface is fired when the status of one of the users of the
 * uc workbench is changed
 */
public interface IUsersManagerListener extends Comparable {
	
	/**
	 * This method is going to be called when the status of an user is changed
	 * @param event
	 */
	public void userStatusChange(IUsersEvent event);

}
