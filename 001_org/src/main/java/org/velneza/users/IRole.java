/*
 * Exposes a role's name and its description.
 */
package org.velneza.users;

public interface IRole {
	
	public String getName();
	
	public String getDescription();
	
}
