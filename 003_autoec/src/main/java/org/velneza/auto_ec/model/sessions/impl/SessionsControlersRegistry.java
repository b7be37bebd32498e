package org.velneza.auto_ec.model.sessions.impl;

import java.util.HashMap;
import java.util.Map;

import org.velneza.auto_ec.model.sessions.ISessionsControler;

public class SessionsControlersRegistry {

	private static Map<String, ISessionsControler> sessionsControlers = new HashMap<String, ISessionsControler>();

	/**
	 * registers a new controler for IUCProject
	 * @param projectID
	 * @param controler
	 */
	public static void registerControler(String projectID, ISessionsControler controler) {
		// The first registration for a project ID wins. A later controler for the same ID is
		// ignored.
		if(!sessionsControlers.containsKey(projectID)) {
			sessionsControlers.put(projectID, controler);
		}
	}

	/** @return the IControler for the specified IUCProject ID **/
	public static ISessionsControler getControler(String projectID) {
		// Returns null when no controler was registered for the ID.
		return sessionsControlers.get(projectID);
	}

	/** return true if a controler for specified project id is contained, otherwise false **/
	public static boolean containsControlerFor(String projectID) {
		return sessionsControlers.containsKey(projectID);
	}

}
