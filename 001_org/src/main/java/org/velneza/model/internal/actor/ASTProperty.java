/*
 * Single property node inside an ASTPropertiesSection, filled by the tree builder with a name node
 * and a value node through the inherited setters.
 */
package org.velneza.model.internal.actor;

import org.velneza.model.impl.Property;

public class ASTProperty extends Property implements Node {

	protected int id;
	
	public ASTProperty(int id) {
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
		setParent((ASTPropertiesSection) n);
	}

	@Override
	public Node jjtGetParent() {
		return (ASTPropertiesSection) getParent();
	}

	@Override
	public void jjtAddChild(Node n, int i) {
		// Other child types are ignored, and a second name or value replaces the first.
		if (n instanceof ASTPropertyName) {
			setPropertyName((ASTPropertyName) n);
		} else if (n instanceof ASTPropertyValue) {
			setPropertyValue((ASTPropertyValue) n);
		}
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
