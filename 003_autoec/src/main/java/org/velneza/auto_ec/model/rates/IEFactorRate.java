package org.velneza.auto_ec.model.rates;

/**
 * The element is used to describe information about environmental factor's rate
 */
public interface IEFactorRate extends IElementRate {
	
	/**
	 * IDs of all environmental factors
	 */
	public static final String[] E_IDS = { "E1", "E2", "E3", "E4", "E5", "E6", "E7", "E8" };
	
	/**
	 * 
	 * @return factor's weight
	 */
	public float getWeight();
	
}
