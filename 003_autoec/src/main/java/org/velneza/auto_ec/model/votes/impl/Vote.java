/*
 * Stores one rating together with the time it was cast.
 */
package org.velneza.auto_ec.model.votes.impl;

import java.util.Date;

import org.velneza.auto_ec.model.votes.IVote;

/**
 * The simple implementation of a vote.
 */
public class Vote implements IVote {
	private static final long serialVersionUID = 8232406298554145287L;
	private int rate;
	private Date date;
	
	public Vote(int rate) {
		this.rate = rate;
		// The timestamp is taken at construction, so it records when the vote was made.
		this.date = new Date();
	}

	@Override
	public int getRate() {
		return this.rate;
	}

	@Override
	public Date getDate() {
		return this.date;
	}
}
