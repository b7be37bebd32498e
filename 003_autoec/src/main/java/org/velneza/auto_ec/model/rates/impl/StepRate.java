package org.velneza.auto_ec.model.rates.impl;

import java.util.HashMap;

import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.users.IUCUser;

/**
 * Class to describe and manage step rate
 */
public class StepRate extends AbstractElementRate implements IStepRate {
	// votes names
	private static String[] votesNames = new String[] { Messages.StepRate_notTransaction, Messages.StepRate_transaction };
			
	/**
	 * Initialize
	 * 
	 * @param id element ID
	 * @param expertVotes experts votes
	 * @param sessionsControlerProxy current sessions controler
	 */
	public StepRate(String id, HashMap<IUCUser, IElementVotes> expertVotes, ISessionsControlerProxy sessionsControlerProxy) {
		super(id, expertVotes, sessionsControlerProxy);
	}
	
	@Override
	public int[] getAllPossibleRates() {
		// Slot 1 is left at 0, so the scale is {1, 0}.
		int[] possibleRates = new int[2];
		possibleRates[0] = 1;
		
		return possibleRates;
	}

	@Override
	public String getRateName(int rate) {
		// Rates index votesNames directly, unlike in ActorRate: 0 and 1 are valid and anything
		// else gets the null name.
		if (rate >= 0 && rate < votesNames.length) {
			return votesNames[rate];
		}
		
		return Messages.StepRate_null;
	}

}
