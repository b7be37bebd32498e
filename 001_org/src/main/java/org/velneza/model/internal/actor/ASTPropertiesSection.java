/*
 * Properties section node under an ASTActor; every child handed to it by the tree builder is taken
 * as an ASTProperty and prepended to the inherited property list.
 */
package org.velneza.model.internal.actor;

import org.velneza.model.impl.PropertiesSection;

public class ASTPropertiesSection extends PropertiesSection implements Node {
	
	protected int id;
	
	public ASTPropertiesSection(int id) {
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
		setParent((ASTActor) n);
	}

	@Override
	public Node jjtGetParent() {
		return (ASTActor) getParent();
	}

	@Override
	public void jjtAddChild(Node n, int i) {
		// A non-property child fails the cast.
		addPropertyAtBeginning((ASTProperty) n);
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
