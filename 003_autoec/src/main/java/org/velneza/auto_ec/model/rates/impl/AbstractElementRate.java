/*
 * Holds one element's per-expert votes and a final rate derived from them. Session state is looked
 * up through the sessions controller proxy on each call. The constructor computes the final rate,
 * and vote recomputes it after accepting a vote. Subclasses override only the possible rates and
 * their names. The final rate and the cover percentages both read each expert's current vote.
 */
package org.velneza.auto_ec.model.rates.impl;

import java.util.Collection;
import java.util.HashMap;

import org.velneza.auto_ec.model.rates.IElementRate;
import org.velneza.auto_ec.model.sessions.IElementSession;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IVote;
import org.velneza.users.IUCUser;

/**
 * Implementation of methods for IElementRate
 */
public class AbstractElementRate implements IElementRate {
	//id
	private String id = null;
	// experts votes
	private HashMap<IUCUser, IElementVotes> expertsVotes = new HashMap<IUCUser, IElementVotes>();
	// final rate
	private int finalRate = 0;
	
	/**
	 * The controller is fetched through this proxy on every call instead of being stored.
	 */
	private ISessionsControlerProxy sessionsControlerProxy = null;
	/**
	 * Initialize
	 * 
	 * @param id element ID
	 * @param expertVotes experts votes
	 * @param proxy sessions controler proxy
	 */
	public AbstractElementRate(String id, HashMap<IUCUser, IElementVotes> expertVotes, ISessionsControlerProxy proxy) {
		this.id = id;
		this.expertsVotes = expertVotes;
		this.sessionsControlerProxy = proxy;
		computeFinalRate();
	}
	
	// compute final rate from last experts votes
	private void computeFinalRate() {		
		// The final rate changes only when the element's session is closed and votes exist;
		// otherwise it keeps its previous value, which is 0 for a new object.
		IElementSession session = this.sessionsControlerProxy.getControler().getSessionFor(this.id);
		
		if (!session.isOpen() && expertsVotes != null && expertsVotes.size() > 0) {
			try { 
				// -1 marks min and max as unset, and the first expert with a current vote sets
				// both.
				int min = -1;
				int max = -1;
				float avg = 0;
				int count = 0;
				
				for (IElementVotes vote : expertsVotes.values()) {
					if (vote.getCurrentVote() != null) {
						if (min == -1) min = vote.getCurrentVote().getRate();
						if (max == -1) max = vote.getCurrentVote().getRate(); 
						
						if (vote.getCurrentVote().getRate() < min) min = vote.getCurrentVote().getRate();
						if (vote.getCurrentVote().getRate() > max) max = vote.getCurrentVote().getRate();
						
						avg = avg + vote.getCurrentVote().getRate();
						count++;
					}
				}
				
				// If no expert has a current vote, count stays 0 and avoids division by zero. min
				// and max stay -1 and avg stays 0, so the formula gives round(-2/6), which is 0.
				avg = avg/(count != 0 ? count : 1);
				
				// Weights the average four times against the extremes. Example: votes 1, 1 and 3
				// give min 1, max 3 and avg 1.667, so (1 + 6.667 + 3) / 6 ≈ 1.78, which rounds to
				// 2.
				this.finalRate = Math.round(((float)min + 4.0f * avg + (float)max)/6.0f);
			}
			catch (Exception e) {
				e.printStackTrace();
				this.finalRate = 0;
			}
		}
		
	}
	
	@Override
	public Collection<IUCUser> getExperts() {
		// Returns the map's live key view, not a copy.
		return (Collection<IUCUser>) expertsVotes.keySet();
	}

	@Override
	public IVote getExpertLastVote(IUCUser expert) {
		if (expertsVotes.get(expert) != null)
			return expertsVotes.get(expert).getLastVote();
		
		return null;
	}

	@Override
	public IVote getExpertCurrentVote(IUCUser expert) {
		if (expertsVotes.get(expert) != null)
			return expertsVotes.get(expert).getCurrentVote();
		
		return null;
	}
	
	@Override
	public int[] getAllPossibleRates() {
		return new int[] {};
	}

	@Override
	public String getRateName(int rate) {
		return "";
	}

	@Override
	public int getRateCover(int rate) {
		IElementSession session = this.sessionsControlerProxy.getControler().getSessionFor(this.id);
		int sum = 0;
		int count = 0;
		
		for (IElementVotes vote : this.expertsVotes.values()) {
			if (vote.getCurrentVote() != null && vote.getCurrentVote().getRate() == rate && session.isAnyVoteInLastClosedSession(vote))
				sum ++;
			if (session.isAnyVoteInLastClosedSession(vote))
				count++;
		}
		
		return (count != 0) ? (100*sum/count) : 0;
	}

	@Override
	public int getFinalRate() {
		return this.finalRate;
	}

	@Override
	public String getID() {
		return this.id;
	}

	@Override
	public IElementSession getSession() {
		IElementSession session = this.sessionsControlerProxy.getControler().getSessionFor(this.id);
		return session;
	}

	@Override
	public void vote(IUCUser expert, int vote) {
		IElementSession session = this.sessionsControlerProxy.getControler().getSessionFor(this.id);
		IElementVotes expertVotes = this.expertsVotes.get(expert);
		
		// A vote is ignored silently unless the expert is known, the session is open and the
		// expert has not yet voted in this session.
		if (expertVotes != null && session.isOpen() && !session.isAnyVoteInCurrentSession(expertVotes)) {
			expertVotes.vote(vote);
			this.computeFinalRate();
		}
	}

	@Override
	public IElementVotes getExpertElementVotes(IUCUser expert) {
		if (expertsVotes.containsKey(expert))
			return expertsVotes.get(expert);
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		Object clone = null;
		
		 try { 
	            clone = super.clone(); 
	     } catch(CloneNotSupportedException cnse) { 
	     } 
	     
	     AbstractElementRate rateClone = (AbstractElementRate) clone;
	     // The map is copied shallowly first. Each value is then replaced by its own clone, so the
	     // copy's votes are independent. Putting a value on an existing key makes no structural
	     // change, so the keySet iteration is not disturbed.
	     rateClone.expertsVotes = (HashMap<IUCUser, IElementVotes>) this.expertsVotes.clone();
	     
	     for (IUCUser key : (rateClone.expertsVotes.keySet())) {
	    	 rateClone.expertsVotes.put(key, (IElementVotes) rateClone.expertsVotes.get(key).clone());
	     }
	     
	     return clone;
	}
}
