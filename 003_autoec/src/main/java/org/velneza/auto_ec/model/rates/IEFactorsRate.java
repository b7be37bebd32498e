package org.velneza.auto_ec.model.rates;

/**
 * EFactor's rates
 */
public interface IEFactorsRate {
	
	/**
	 * Get efactor's rate
	 *  
	 * @param id
	 * @return
	 */
	public IEFactorRate getRateForFactor(String id);
	
	/**
	 * Calculate E.C.F.
	 * 
	 * @return
	 */
	public float calculateECF();
}
