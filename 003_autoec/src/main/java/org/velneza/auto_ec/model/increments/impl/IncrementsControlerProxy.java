/*
 * Resolves a project's increments controller from the static registry by project ID on each call,
 * so it returns null until one is registered and keeps no reference to it.
 */
package org.velneza.auto_ec.model.increments.impl;

import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;

public class IncrementsControlerProxy implements IIncrementsControlerProxy {

	private String id = null;
	
	public IncrementsControlerProxy(String projectID) {
		this.id = projectID;
	}
	
	@Override
	public IIncrementsControler getControler() {
		return IncrementsControlersRegistry.getControler(id);
	}
}
