package org.velneza.model.internal;

/**
 * Lets callers locate a parse error through the token the parser blames.
 */
public interface IParserException {

	/**
	 * This function should return erroneous/the most suspicious token
	 * @return the most suspicious token
	 */
	IToken getCurrentToken();
}
