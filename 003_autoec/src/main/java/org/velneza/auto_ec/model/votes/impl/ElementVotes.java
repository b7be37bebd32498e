/*
 * Keeps a fixed-length history of votes for one element, newest first, with null in slots no vote
 * has filled yet. Each vote shifts the array one place and drops the oldest entry, and the current
 * and last votes are read from slots 0 and 1.
 */
package org.velneza.auto_ec.model.votes.impl;

import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IVote;

/**
 * The simple implementation of IElementVotes interface.
 */
public class ElementVotes implements IElementVotes {
	private static final long serialVersionUID = -823294966594778675L;
	/**
	 * Default history length of two, which is just enough for a current and a last vote.
	 */
	private int maxRecords = 2;
	private IVote[] votes = null;
	
	public ElementVotes() {
		initVotes();
	}
	
	public ElementVotes(int maxRecords) {
		this.maxRecords = maxRecords;
		initVotes();
	}
	
	/**
	 * Init new vote history (with no records).
	 */
	private void initVotes() {
		votes = new IVote[maxRecords];
		for(int i = 0; i < votes.length; i++) {
			votes[i] = null;
		}
	}

	@Override
	public void vote(int rate) {
		IVote[] tempVotes = new IVote[votes.length];
		// Example with length 2 holding [A, B]: A moves to slot 1, B falls off, and the new vote
		// takes slot 0, giving [new, A]. With length 0 the copy length is -1 and arraycopy throws.
		System.arraycopy(votes, 0, tempVotes, 1, votes.length - 1);
		tempVotes[0] = new Vote(rate);
		this.votes = tempVotes;
	}

	@Override
	public IVote[] getVotes() {
		// Only the array is copied, so callers cannot reorder the history, but the vote objects in
		// it are shared.
		return votes.clone();
	}

	@Override
	public IVote getCurrentVote() {
		if(votes.length > 0){
			return votes[0];
		}
		return null;
	}

	@Override
	public IVote getLastVote() {
		if(votes.length > 1){
			return votes[1];
		}
		return null;
	}

	@Override
	public void setHistoryLength(int size) {
		maxRecords = size;
		IVote[] tempVotes = new IVote[size];
		for(int i = 0; i < tempVotes.length; i++){
			tempVotes[i] = null;
		}
		// Keeps the newest entries: shrinking [A, B, C] to 2 gives [A, B], and growing pads the
		// end with null. A negative size throws when the array is made.
		System.arraycopy(votes, 0, tempVotes, 0, Math.min(votes.length, tempVotes.length));
		votes = tempVotes;
	}
	
	@Override
	public Object clone() {
		Object clone = null;
		try {
			clone = super.clone();
		} catch (CloneNotSupportedException ignore) {
		}
		ElementVotes votesClone = (ElementVotes) clone;
		// super.clone() copies fields shallowly, so the array is duplicated here to keep the two
		// histories apart.
		votesClone.votes = votesClone.votes.clone(); //Duplicate vote history.
		return clone;
	}
}
