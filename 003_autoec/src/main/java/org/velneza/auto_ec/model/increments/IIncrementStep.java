/*
 * Step entry of an increment use case; it is bound to a use case, can produce a step node, and is
 * cloneable.
 */
package org.velneza.auto_ec.model.increments;

import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.model.usecase.IUseCase;

public interface IIncrementStep extends Cloneable {	
	public IStepNode produceStepNode();
	public void setUseCase(IUseCase usecase);	
	public String getID();	
	public Object clone();
}
