package org.velneza.auto_ec.model.votes;

import java.io.Serializable;

/**
 * Sessions compare the date of the current vote, then of the last vote, against their bounds.
 */
public abstract interface IElementVotes extends Serializable, Cloneable{

	/**
	 * creates a new Vote with the specified rate
	 * @param rate the value of the vote
	 **/
	public abstract void vote(int rate);

	/** @return an array with the normal vote history **/
	public abstract IVote[] getVotes();

	/** gets the current vote of the element **/
	public abstract IVote getCurrentVote();

	/** gets the last vote of the element **/
	public abstract IVote getLastVote();

	/**changes the current vote history length to the passed one **/
	public abstract void setHistoryLength(int votesAmount);

	/** @return a clone of this instance **/
	public abstract Object clone();
}
