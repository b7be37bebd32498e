package org.velneza.model.internal.actor;

import org.velneza.model.ITextModel;
import org.velneza.model.impl.Reference;

/**
 * Reference of the description: an alias in square brackets,
 * brackets included. Its model parent is the description's text
 * (TextWithReferences).
 */
public class ASTReference extends Reference implements Node {

	protected int id;

	public ASTReference(int id) {
		super(null);
		this.id = id;
	}

	@Override
	public void jjtOpen() {
	}

	@Override
	public void jjtClose() {
	}

	@Override
	public void jjtSetParent(Node n) {
		if (n instanceof ASTDescriptionSection) {
			setParent(((ASTDescriptionSection) n).getDescription());
		}
	}

	@Override
	public Node jjtGetParent() {
		ITextModel parent = getParent();
		return (parent instanceof Node) ? (Node) parent : null;
	}

	@Override
	public void jjtAddChild(Node n, int i) {
	}

	@Override
	public Node jjtGetChild(int i) {
		return null;
	}

	@Override
	public int jjtGetNumChildren() {
		return 0;
	}

}
