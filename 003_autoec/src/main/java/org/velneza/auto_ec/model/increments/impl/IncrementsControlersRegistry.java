/*
 * Maps project IDs to increments controllers in one static map shared across the program.
 */
package org.velneza.auto_ec.model.increments.impl;

import java.util.HashMap;
import java.util.Map;

import org.velneza.auto_ec.model.increments.IIncrementsControler;

public class IncrementsControlersRegistry {

	private static Map<String, IIncrementsControler> incControlers = new HashMap<String, IIncrementsControler>(); 
	
	public static void registerControler(String projectID, IIncrementsControler controler) {
		// The first controller registered for an ID stays; later ones for the same ID are ignored.
		if (!incControlers.containsKey(projectID)) incControlers.put(projectID, controler);
	}
	
	public static IIncrementsControler getControler(String projectID) {
		// Null when no controller is registered for the ID.
		return incControlers.get(projectID);
	}

	public static boolean containsControlerFor(String projectID) {
		return incControlers.containsKey(projectID);
	}
	
}
