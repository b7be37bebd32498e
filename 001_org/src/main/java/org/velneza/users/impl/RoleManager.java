/*
 * Serves the roles contributed through the userRoles extension point of org.velneza, keyed by role
 * name. getDefault builds the single instance on its first call. The constructor reads the
 * extension registry only then, so the map reflects the contributions present at that moment.
 */
package org.velneza.users.impl;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.velneza.users.IRole;
import org.velneza.users.IRoleManager;

public class RoleManager implements IRoleManager {
	
	/**
	 * Null until the first getDefault call creates it.
	 */
	private static IRoleManager uniqueInstance = null;
	
	private HashMap<String, IRole> availableRoles =
			new HashMap<String, IRole>();
	
	private RoleManager() {
		this.initAvailableRoles();
	}
	
	/**
	 * This method read all roles defined by the
	 * extension point <b>userRoles</b> in the manifest 
	 * and store them in the attribute
	 * @see availableRoles. 
	 */
	private void initAvailableRoles() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("org.velneza", "userRoles");
		IExtension extensions[] = extensionPoint.getExtensions();
		for(int i = 0; i < extensions.length; ++i) {
			IExtension currentExtension = extensions[i];
            IConfigurationElement[] configElements =
            	currentExtension.getConfigurationElements();
            for(int j = 0; j < configElements.length; ++j) {
            	IConfigurationElement currentElement = configElements[j];
            	// Only elements named role count; other elements of the extension are skipped.
            	if(currentElement.getName().equals("role")) {
                	// A later role with the same name replaces the earlier one.
                	availableRoles.put(currentElement.getAttribute("name"),new Role(currentElement.getAttribute("name"),
                			currentElement.getAttribute("description")));
                }
            }
		}
	}
	
	public static IRoleManager getDefault() {
		if(uniqueInstance == null) {
			uniqueInstance = new RoleManager();
		}
		
		return uniqueInstance;
	}

	/* (non-Javadoc)
	 * @see org.velneza.users.IRoleManager#getRole(java.lang.String)
	 */
	public IRole getRole(String roleId) {
		// Null for an id that no extension defines.
		return availableRoles.get(roleId);
	}
	
	public Set<String> getAvailableRoles() {
		// A live view of the map's keys: removing a key from it removes that role from this
		// manager.
		return availableRoles.keySet();
	}

}
