/*
 * Called once per node during INode.accept, with the caller's data object passed through
 * unchanged.
 */
package org.velneza.model.review;

public interface INodeVisitor{
	Object visit(INode node, Object data);	
}
