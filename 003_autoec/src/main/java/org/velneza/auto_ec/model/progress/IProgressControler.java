package org.velneza.auto_ec.model.progress;

/**
 * Holds the progress records of all elements and persists them together.
 */
public interface IProgressControler {

	/**
	 *  Save progresses
	 */
	public void save();
	
	/**
	 * Get progress for an element id
	 * 	
	 * @param id
	 * @return progress for element
	 */
	public IElementProgress getProgressFor(String id);
}
