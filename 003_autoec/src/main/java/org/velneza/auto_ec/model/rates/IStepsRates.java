package org.velneza.auto_ec.model.rates;

import java.util.Collection;

/**
 * Manage steps rates
 *
 */
public interface IStepsRates {
	
	/**
	 * Get step rate
	 * 
	 * @param id
	 * @return rate for step id
	 */
	public IStepRate getRateForStep(String id);
	
	/**
	 * 
	 * @return rates for steps included in use case
	 */
	public Collection<IStepRate> getStepsRates();
}
