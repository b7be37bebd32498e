package org.velneza.model.internal.actor;

import org.velneza.model.impl.PropertyValue;

/**
 * Property value node. The parser sets the value from the text it spans; it has no children.
 */
public class ASTPropertyValue extends PropertyValue implements Node {

	protected int id;

	public ASTPropertyValue(int id) {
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
		setParent((ASTProperty) n);
	}

	@Override
	public Node jjtGetParent() {
		return (ASTProperty) getParent();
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
