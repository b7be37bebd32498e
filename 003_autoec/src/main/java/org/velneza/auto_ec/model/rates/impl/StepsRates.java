/*
 * Wraps a map from step ID to step rate. The map is the caller's own, stored without copying.
 */
package org.velneza.auto_ec.model.rates.impl;

import java.util.Collection;
import java.util.HashMap;

import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.model.rates.IStepsRates;

/**
 * Implements IStepsRates
 */
public class StepsRates implements IStepsRates {
	// rates for steps
	private HashMap<String, IStepRate> rates = new HashMap<String, IStepRate>();
	
	/**
	 * Initialize
	 * 
	 * @param rates use case steps rates 
	 */
	public StepsRates(HashMap<String, IStepRate> rates) {
		this.rates = rates;
	}
	
	@Override
	public IStepRate getRateForStep(String id) {
		// Returns null for an unknown step ID.
		return rates.get(id);
	}

	@Override
	public Collection<IStepRate> getStepsRates() {
		// Returns the map's live values view, so it reflects later changes to the map.
		return rates.values();
	}

}
