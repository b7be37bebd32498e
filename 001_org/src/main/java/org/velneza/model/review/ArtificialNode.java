/*
 * A grouping node with a fixed label and no model element. Its ID is always empty, and
 * getModelElement always returns null.
 */
package org.velneza.model.review;

import org.velneza.model.IIdentifiable;

public class ArtificialNode extends AbstractNode {
	
	protected String name;

	public ArtificialNode(INode parent, String name) {
		super(parent);
		this.name = name;
		
	}

	public String getID() {
		return "";
	}

	public IIdentifiable getModelElement() {
		return null;
	}
	
	public String getName() {
		return name;
	}

}
