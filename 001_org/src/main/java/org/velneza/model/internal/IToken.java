/*
 * Read-only view of a lexer token: its span, text, kind and successor.
 */
package org.velneza.model.internal;

public interface IToken {

	int getBeginColumn();

	int getBeginLine();

	int getEndColumn();

	int getEndLine();

	String getImage();

	IToken getNext();

	int getKind();

}
