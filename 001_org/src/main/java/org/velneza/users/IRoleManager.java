/*
 * Looks up roles by id and lists the ids available.
 */
package org.velneza.users;

import java.util.Set;

public interface IRoleManager {
	
	public IRole getRole(String roleId);
	
	public Set<String> getAvailableRoles();
}
