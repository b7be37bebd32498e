package org.velneza.auto_ec.model.votes;

import java.io.Serializable;

/**
 * Holds one IElementVotes per element ID. setVotesForElement associates the passed instance, and
 * save writes changes to persistence.
 */
public interface IExpertVotes extends Serializable{

	/**
	 * saves the changes made on this instance to persistence
	 */
	public abstract void save();

	/**
	 * removes the votes folder from file system
	 */
	public abstract void removeVotesFolder();

	/**
	 * gets the votes for the element with the specified id
	 * @param  elementID
	 * @return the ElementVotes instance for the element with specified id
	 * @see    org.velneza.auto_ec.model.votes.IElementVotes
	 */
	public abstract IElementVotes getVotesForElement(String elementID);

	/**
	 * assocites the passed elementVotes with the element that has the specified id into the instance
	 * @param elementID referrenced element
	 * @param elementVotes votes collection
	 */
	public abstract void setVotesForElement(String elementID, IElementVotes elementVotes);



}
