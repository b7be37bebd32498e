package org.velneza.auto_ec.model.progress;

/**
 * Progress record for one element, looked up by element ID through the progress controler that
 * persists it.
 */
public interface IElementProgress {
	/**
	 * 
	 * 
	 * @return element's ID
	 */
	public String getID();
	
	/**
	 * 
	 * @return progress controler for the element
	 */
	public IProgressControler getProgressControler();
	
	/**
	 * Set progress controler
	 * @param progressControler
	 */
	public void setProgressControler(IProgressControler progressControler);
	
	/**
	 * Is element implemented by framework?
	 * @return true - yes, false - no
	 */
	public boolean isImplementedByFramework();
	
	/**
	 * Set is element implemented by framework
	 * @param value
	 */
	public void setImplementedByFramework(boolean value);
}
