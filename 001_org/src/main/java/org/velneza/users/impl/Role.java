package org.velneza.users.impl;

import org.velneza.users.IRole;

/**
 * A user role declared through the extension point userRoles.
 */
public class Role implements IRole {

	private String name;
	private String description;

	public Role(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
