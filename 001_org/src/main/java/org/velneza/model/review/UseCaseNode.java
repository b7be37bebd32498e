/*
 * A node for a use case. getUseCase casts the stored model element back to IUseCase.
 */
package org.velneza.model.review;

import org.velneza.model.usecase.IUseCase;

public class UseCaseNode extends ModelNode{

	public UseCaseNode(INode parent, IUseCase useCase) {
		super(parent, useCase);
	}
	
	public IUseCase getUseCase(){
		return ((IUseCase)getModelElement());
	}

}
