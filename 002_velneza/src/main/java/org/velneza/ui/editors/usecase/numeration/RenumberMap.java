/*
 * Collects what a renumbering pass found: added step ids, removed steps, old-to-new number pairs,
 * and ids seen. Getters return the live collections, and clear empties all four.
 */
package org.velneza.ui.editors.usecase.numeration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RenumberMap {
	private List<String> addedSteps = new ArrayList<String>();
	private List<String> removedSteps = new ArrayList<String>();
	/**
	 * Insertion order is kept; mapping an old step again updates its value without moving it.
	 */
	private Map<String, String> renumberMap = new LinkedHashMap<String, String>();
	/**
	 * Repeated ids collapse into one entry.
	 */
	private Set<String> setOfSteps = new HashSet<String>();

	public void addStep(String newStep) {
		addedSteps.add(newStep);
	}
	
	public void renumberStep(String oldStep, String newStep) {
		renumberMap.put(oldStep, newStep);
	}
	
	public void removeStep(String step) {
		removedSteps.add(step);
	}
	
	public List<String> getAddedSteps() {
		return addedSteps;
	}
	
	public List<String> getRemovedSteps() {
		return removedSteps;
	}

	public Map<String, String> getRenumberedSteps() {
		return renumberMap;
	}

	public void stepExist(String step) {
		setOfSteps.add(step);
	}

	public Set<String> getSetOfSteps() {
		return setOfSteps;
	}
	
	public void clear() {
		addedSteps.clear();
		removedSteps.clear();
		renumberMap.clear();
		setOfSteps.clear();
	}
}
