package org.velneza.auto_ec.model.rates;

import java.util.Collection;

import org.velneza.auto_ec.model.sessions.IElementSession;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IVote;
import org.velneza.users.IUCUser;

/**
 * The element is used to describe information about element's rate
 * and manage it's rate from current session
 */
public interface IElementRate extends Cloneable {

	/**
	 * 
	 * @return experts that can vote for the element
	 */
	public Collection<IUCUser> getExperts();
	
	/**
	 * 
	 * @param expert
	 * @return expert's last vote 
	 */
	public IVote getExpertLastVote(IUCUser expert);
	
	/**
	 * 
	 * @param expert
	 * @return expert's current vote for the element
	 */
	public IVote getExpertCurrentVote(IUCUser expert);
	
	/**
	 * 
	 * @return all possible rates
	 */
	public int[] getAllPossibleRates();
	
	/**
	 * 
	 * @param rate
	 * @return rate names
	 */
	public String getRateName(int rate);
	
	/**
	 * 
	 * @param rate
	 * @return element rate cover by rate
	 */
	public int getRateCover(int rate);
	
	/**
	 * 
	 * @return element rate from last session
	 */
	public int getFinalRate();
	
	/**
	 * 
	 * @return element ID
	 */
	public String getID();
	
	/**
	 * 
	 * @return current element session 
	 */
	public IElementSession getSession();
	
	/**
	 * Vote for element
	 * 
	 * @param user
	 * @param vote
	 */
	public void vote(IUCUser user, int vote);
	
	/**
	 * 
	 * @param expert
	 * @return expert's element vote
	 */
	public IElementVotes getExpertElementVotes(IUCUser expert);
	
	/**
	 * Clone element rate
	 * @return
	 */
	public Object clone();
	
}
