/*
 * Rates one environmental factor on a 0 to 5 scale and supplies its fixed weight for
 * EFactorsRate.calculateECF. A static weight table shared by all instances is filled on the first
 * construction.
 */
package org.velneza.auto_ec.model.rates.impl;

import java.util.HashMap;

import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.users.IUCUser;

/**
 * EFactor's rate class
 */
public class EFactorRate extends AbstractElementRate implements IEFactorRate {
	// weights for each e factor
	private static HashMap<String, Float> weights = null;
	
	/**
	 * Initialize
	 * 
	 * @param id element ID
	 * @param expertVotes experts votes
	 * @param proxy current sessions controler
	 */
	public EFactorRate(String id, HashMap<IUCUser, IElementVotes> expertVotes, ISessionsControlerProxy proxy) {
		super(id, expertVotes, proxy);
		
		// Weights are keyed by element ID. getWeight unboxes the lookup result, so an ID other
		// than E1 to E8 makes it throw NullPointerException.
		if (weights == null) {
			weights = new HashMap<String, Float>();
			weights.put("E1", 1.5f);
			weights.put("E2", 0.5f);
			weights.put("E3", 1.0f);
			weights.put("E4", 0.5f);
			weights.put("E5", 1.0f);
			weights.put("E6", 2.0f);
			weights.put("E7", -1.0f);
			weights.put("E8", -1.0f);
		}		
	}
	
	@Override
	public int[] getAllPossibleRates() {
		// Index 0 keeps the array's default 0, so the result is {0, 1, 2, 3, 4, 5}.
		int[] possibleRates = new int[6];
		possibleRates[1] = 1;
		possibleRates[2] = 2;
		possibleRates[3] = 3;
		possibleRates[4] = 4;
		possibleRates[5] = 5;
		
		return possibleRates;
	}

	@Override
	public float getWeight() {
		return weights.get(this.getID()).floatValue();
	}

	@Override
	public String getRateName(int rate) {
		return String.valueOf(rate);
	}

}
