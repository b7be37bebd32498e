/*
 * Manages a project's increments backed by an increments file. It adds, removes, updates and looks
 * up increments by ID, finds the increments that contain an element, totals available and
 * estimated hours across them, and offers a save operation.
 */
package org.velneza.auto_ec.model.increments;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.velneza.auto_ec.model.increments.impl.Increment;

public interface IIncrementsControler {
	public void save();
	public Collection<IIncrement> getIncrements();
	public boolean isPartOfAnyIncrement(String elementId);
	public IFile getIncrementsFile();
	public boolean containsIncrementWithID(String id);
	public void addIncrement(String string);
	public void removeIncrement(IIncrement inc);
	public void updateIncrement(Increment increment);
	/**
	 * Checks membership in every increment except the given one.
	 */
	public boolean isPartOfOtherIncrements(Increment excludeIncrement, String elementId);
	public IIncrement getIncrement(String id);
	public IIncrement findFirstIncrementContaining(String elementId);
	public int getTotalAvailableHours();
	public int getTotalEstimatedHours();	
}
