package org.velneza.auto_ec.model.sessions.impl;

import java.util.Date;

import org.velneza.auto_ec.model.sessions.IElementSession;
import org.velneza.auto_ec.model.sessions.ISessionsControler;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IVote;

/**
 * Tracks one running session and the span of the last closed one. Opening again replaces the start
 * date but keeps the closed span until the next close.
 */
public class ElementSession implements IElementSession{

	private static final long serialVersionUID = -8712177053789969525L;
	private String id = null;
	private boolean open = false;
	private Date currentSessionOpenDate = null;
	private Date closedSessionOpenDate = null;
	private Date closedSessionClosureDate = null;
	private String elementText = null;

	//session control
	private transient ISessionsControler sessionsControler = null;

	/**
	 * The controler field is transient, so after deserialization it stays null until
	 * setSessionsControler is called.
	 */
	public ElementSession(String ID, ISessionsControler sessionsControler) {
		this.id  = ID;
		this.sessionsControler = sessionsControler;
	}

	@Override
	public boolean isOpen() { return open; }

	@Override
	public void open() {
		if(!open) {
			open = true;
			currentSessionOpenDate = new Date();
		}
	}
	
	@Override
	public void open(String elementText) {
		// Opening a session that is already open leaves the stored text unchanged.
		if(!open) {
			open = true;
			currentSessionOpenDate = new Date();
			this.elementText = elementText;
		}
	}

	@Override
	public void close() {
		if(open) {
			open = false;
			// Copies the start date so the closed span survives the next open, which overwrites
			// currentSessionOpenDate.
			closedSessionOpenDate = currentSessionOpenDate;
			closedSessionClosureDate = new Date();
		}
	}

	private boolean isDateInCurrentSession(Date date) {
		if(currentSessionOpenDate == null) return false;
		// The comparison is strict, so a vote dated exactly at the open instant does not count.
		// There is no upper bound because the session is still running.
		return currentSessionOpenDate.before(date);
	}
	
	private boolean isDateInLastClosedSession(Date date) {
		if(closedSessionOpenDate == null || closedSessionClosureDate == null) return false;
		
		// Both bounds are exclusive.
		if(closedSessionOpenDate.before(date)
		&& closedSessionClosureDate.after(date)) {
			return true;
		}
		else return false;
	}

	/**
	 * returns true if the current vote of the passed votes was made in the open current session, otherwise false
	 * @param votes
	 */
	@Override
	public boolean isAnyVoteInCurrentSession(IElementVotes votes) {
		// currentSessionOpenDate keeps its value after close, so this check is what limits the
		// result to a running session.
		if(open)  {
			IVote currentVote = votes.getCurrentVote();
			if(currentVote != null) return isDateInCurrentSession(currentVote.getDate());
		}
		return false;				
	}

	/**
	 * returns true if the current vote of the passed votes was made in the last closed session, otherwise false
	 * @param votes
	 */
	@Override
	public boolean isAnyVoteInLastClosedSession(IElementVotes votes) {
		
		IVote currentVote = votes.getCurrentVote();
		if(currentVote != null) {
			return isDateInLastClosedSession(currentVote.getDate());
		}
		else return false;
	}

	@Override
	public String getID() { return id; }

	/** gets the current vote of current session, it returns null in case no vote exists **/
	@Override
	public IVote getsVoteInCurrentSession(IElementVotes votes) {
		if(open) {
			IVote currentVote = votes.getCurrentVote();
			if(currentVote != null) {
				if(isDateInCurrentSession(currentVote.getDate()))
				return currentVote;
			}	
		} 
		return null;
	}

	/** gets the current vote of last closed session, it returns null in case no vote exist **/
	@Override
	public IVote getsVoteInLastClosedSession(IElementVotes votes) {
		
		// Falls back to the last vote when the current one lies outside the closed span, for
		// example a vote made after the close.
		IVote currentVote = votes.getCurrentVote();
		IVote lastVote = votes.getLastVote();
		
		if(currentVote != null) {
			if(isDateInLastClosedSession(currentVote.getDate())) return currentVote;
		}
		if(lastVote != null) {
			if(isDateInLastClosedSession(lastVote.getDate())) return lastVote;
		}
		return null;
	}

	@Override
	public boolean isValidElementText(String elementText) {
		
		if(this.elementText != null) {
			// Both sides are trimmed, so surrounding whitespace does not matter. When no text is
			// stored, no text is valid.
			return this.elementText.trim().equals(elementText.trim());
		}
		else return false;
	}

	@Override
	public ISessionsControler getSessionsControler() {
		return sessionsControler;
	}

	@Override
	public void setSessionsControler(ISessionsControler sessionsControler) {
		this.sessionsControler = sessionsControler;
	}

	@Override
	public String getElementText() { return elementText; }
	
	@Override
	public void save() {
		// The controler saves every session, not only this one.
		this.sessionsControler.save();
		
	}

}
