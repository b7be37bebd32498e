/*
 * Keeps a process-wide two-level map from project ID to singleton ID to instance, shared by every
 * project. The inner maps are synchronized wrappers, and the first instance registered for an ID
 * is kept.
 */
package org.velneza.model.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.velneza.model.IUCProjectSingleton;

/**
 * This is a static registry for storing all singleton instances associated with
 * various UCProjects.
 */
public class UCProjectSingletonsRegistry {
	private static Map<String, Map<String, IUCProjectSingleton>> singletons = new HashMap<String, Map<String, IUCProjectSingleton>>();

	/**
	 * Creates the project's inner map on its first registration; if the singleton ID is already
	 * present, the new instance is ignored.
	 */
	public static void registerControler(String projectID, String singletonID,
			IUCProjectSingleton singleton) {
		Map<String, IUCProjectSingleton> projectSingletons = null;
		if (!singletons.containsKey(projectID)) {
			projectSingletons = Collections
					.synchronizedMap(new HashMap<String, IUCProjectSingleton>());
			singletons.put(projectID, projectSingletons);
		}
		projectSingletons = singletons.get(projectID);
		if (!projectSingletons.containsKey(singletonID)) {
			projectSingletons.put(singletonID, singleton);
		}
	}

	public static IUCProjectSingleton getSingleton(String projectID,
			String singletonID) {
		return singletons.get(projectID).get(singletonID);
	}

	public static boolean containsSingletonFor(String projectID, String singletonID) {
		Map<String, IUCProjectSingleton> projectSingletons = singletons.get(projectID);
		if (projectSingletons == null) {
			return false;
		}
		// Locks the wrapper itself, which is the monitor Collections.synchronizedMap uses, so the
		// check does not interleave with puts on that map.
		synchronized (projectSingletons) {
			return projectSingletons.containsKey(singletonID);
		}
	}
	
	public static Collection<IUCProjectSingleton> getAllSingletonsForProjct(String projectID) {
		Map<String, IUCProjectSingleton> projectSingletons = singletons
				.get(projectID);
		synchronized (projectSingletons) {
			// The view is backed by the live map, so singletons registered later show up in it.
			return Collections.unmodifiableCollection(projectSingletons
					.values());
		}
	}
}
