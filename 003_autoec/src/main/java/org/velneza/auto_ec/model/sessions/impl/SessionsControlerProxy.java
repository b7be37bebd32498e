package org.velneza.auto_ec.model.sessions.impl;

import org.velneza.auto_ec.model.sessions.ISessionsControler;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;

/**
 * resolves the sessions controler of a project through its ID in the registry.
 *
 */
public class SessionsControlerProxy implements ISessionsControlerProxy{

	private String id = null;

	public SessionsControlerProxy(String projectID) {
		id = projectID;
	}

	@Override
	public ISessionsControler getControler() {
		// Looked up on every call, so it sees a controler registered after construction. It
		// returns null until one is registered.
		return SessionsControlersRegistry.getControler(id);
	}

}
