package org.velneza.users.impl;

import org.velneza.users.IUCUser;
import org.velneza.users.IUsersEvent;

/**
 * Default implementation of IUsersEvent
 */
public class UsersEvent implements IUsersEvent {
	
	/**
	 * User that maintain the current status
	 */
	private IUCUser user = null;
	
	/**
	 * Type of this event: 
	 * USER_LOGGED_IN 	: 1
	 * USER_LOGGED_OUT 	: 2
	 * USER_ADDED 		: 3
	 * USER_REMOVED 	: 4
	 * @see IUsersEvent
	 */
	private int type = 0;
	
	public UsersEvent(IUCUser user, int type) {
		this.user = user;
		this.type = type;
	}

	/* (non-Javadoc)
	 * @see org.velneza.users.IUsersEvent#getUser()
	 */
	public IUCUser getUser() {
		return this.user;
	}

	/* (non-Javadoc)
	 * @see org.velneza.users.IUsersEvent#getType()
	 */
	public int getType() {
		return this.type;
	}

}
