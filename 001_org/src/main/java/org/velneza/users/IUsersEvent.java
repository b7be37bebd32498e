package org.velneza.users;

/**
 * This interface is fired when the status of one of the users of the uc-workbench project
 * change.
 * Actually the changes supported are the following:
 * <br>
 * <li>Time to time this user can be logged in</li>
 * <br>
 * <li>Time to time this user can be logged out</li>
 * <br>
 * <li>A user can be added</li>
 * <br>
 * <li>A user can be removed</li>
 */
public interface IUsersEvent {
	
	public static final int USER_LOGGED_IN = 1;
	
	public static final int USER_LOGGED_OUT = 2;
	
	public static final int USER_ADDED = 3;
	
	public static final int USER_REMOVED = 4;
	
	public IUCUser getUser();
	
	public int getType();
}
