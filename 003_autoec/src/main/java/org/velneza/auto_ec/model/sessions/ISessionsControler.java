package org.velneza.auto_ec.model.sessions;

/**
 * Controls the open and close operations for the estimation of elements
 *
 */
public interface ISessionsControler {

	/**
	 * Persists all sessions the controler holds, not just one.
	 */
	public void save();

	/**
	 * gets the session for the specified elementID, creating one if none exists
	 * @param elementID
	 */
	public IElementSession getSessionFor(String elementID);

	/**
	 * loads the sessions
	 */
	public void load();

}
