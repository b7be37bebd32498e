package org.velneza.auto_ec.model.sessions;

import java.io.Serializable;

import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IVote;

/**
 * A session marks the time span in which votes on one element count. A vote belongs to a session
 * only by its date.
 */
public interface IElementSession extends Serializable{

	public boolean isOpen();

	public void open();

	/**
	 * Also stores the element text, which isValidElementText later compares against.
	 */
	public void open(String elementText);

	public void close();

	/**
	 * returns true if the current vote of the passed votes was made in the open current session, otherwise false
	 * @param votes
	 */
	public boolean isAnyVoteInCurrentSession(IElementVotes votes);

	/**
	 * returns true if the current vote of the passed votes was made in the last closed session, otherwise false
	 * @param votes
	 */
	public boolean isAnyVoteInLastClosedSession(IElementVotes votes);

	/**
	 * gets the vote of current session, it returns null in case there is no vote in this session
	 */
	public IVote getsVoteInCurrentSession(IElementVotes votes);

	/**
	 * gets the vote of last closed session, it returns null in case there is no vote in this session
	 */
	public IVote getsVoteInLastClosedSession(IElementVotes votes);

	/**
	 * Identifies the element this session belongs to.
	 */
	public String getID();

	public ISessionsControler getSessionsControler();

	public void setSessionsControler(ISessionsControler sessionsControler);

	public String getElementText();

	public void save();

	/**
	 * Checks a text against the one stored when the session was opened.
	 */
	public boolean isValidElementText(String elementText);

}
