/*
 * Single visit entry point that accepts any IUCElement, leaving the dispatch to implementers.
 */
package org.velneza.model.visitors;

import org.velneza.model.IUCElement;

public interface IUCElementVisitor
{
	public Object visit(IUCElement object, Object data);

}
