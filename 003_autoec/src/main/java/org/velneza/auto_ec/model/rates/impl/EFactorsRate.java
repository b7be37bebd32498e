/*
 * Combines the final rates of several environmental factors, each scaled by its weight, into one
 * factor.
 */
package org.velneza.auto_ec.model.rates.impl;

import java.util.HashMap;

import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.rates.IEFactorsRate;

/**
 * IEFactorsRate implementation
 */
public class EFactorsRate implements IEFactorsRate {
	// EFactor's rates
	private HashMap<String, IEFactorRate> rates = new HashMap<String, IEFactorRate>();
	
	/**
	 * Initialize
	 * 
	 * @param rates IEFactor's rates  
	 */
	public EFactorsRate(HashMap<String, IEFactorRate> rates) {
		this.rates = rates;
	}
	
	@Override
	public IEFactorRate getRateForFactor(String id) {
		return rates.get(id);
	}

	@Override
	public float calculateECF() {
		float ECF = 0.0f;
		float totalFactor = 0.0f;
		
		for(IEFactorRate efactorRate : rates.values()) {
			totalFactor = totalFactor + efactorRate.getWeight()*efactorRate.getFinalRate();
		}
		
		// Example: with all eight factors rated 3, the weights sum to 4.5, so totalFactor is 13.5
		// and the result is 1.4 - 0.405 = 0.995.
		ECF = 1.4f - 0.03f * totalFactor;
		
		return ECF;
	}

}
