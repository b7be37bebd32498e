package org.velneza.auto_ec.model.rates.impl;

import java.util.HashMap;

import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.users.IUCUser;

/**
 * Class to describe and manage actor rate
 */
public class ActorRate extends AbstractElementRate implements IActorRate {
	// votes names
	private static String[] votesNames = new String[] { 	Messages.ActorRate_simple,
															Messages.ActorRate_average,
															Messages.ActorRate_complex
														};
	
	/**
	 * Initialize
	 * 
	 * @param id element ID
	 * @param expertVotes experts votes
	 * @param sessionsControlerProxy current sessions controler
	 */
	public ActorRate(String id, HashMap<IUCUser, IElementVotes> expertVotes, ISessionsControlerProxy sessionsControlerProxy) {
		super(id, expertVotes, sessionsControlerProxy);
	}
	
	@Override
	public int[] getAllPossibleRates() {
		// The scale 1..3 maps to votesNames indices 0..2 in getRateName.
		return new int[] { 1, 2, 3 };
	}

	@Override
	public String getRateName(int rate) {
		// A rate outside 1..3, including 0, gets the null name.
		if (rate > 0 && rate <= votesNames.length) {
			return votesNames[rate-1];
		}
		
		return Messages.ActorRate_null;
	}
}
