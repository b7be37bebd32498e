/*
 * Supplies an ISessionsControler on demand instead of holding one directly.
 */
package org.velneza.auto_ec.model.sessions;

public interface ISessionsControlerProxy {
	public ISessionsControler getControler();
}
