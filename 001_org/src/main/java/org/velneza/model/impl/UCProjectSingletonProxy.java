/*
 * Refers to a project singleton by project ID and singleton ID and looks it up in the static
 * registry on every getSingleton call instead of holding the instance.
 */
package org.velneza.model.impl;

import org.velneza.model.IUCProjectSingleton;
import org.velneza.model.IUCProjectSingletonProxy;

public class UCProjectSingletonProxy implements IUCProjectSingletonProxy {

	private String projectID = null;
	private String singletonID = null;
	
	public UCProjectSingletonProxy(String projectID, String singletonID) {
		super();
		this.projectID = projectID;
		this.singletonID = singletonID;
	}
	
	public IUCProjectSingleton getSingleton() {
		return UCProjectSingletonsRegistry.getSingleton(projectID, singletonID);
	}

}
