/*
 * Resolves a reference in a use case text. It first looks for a step or extension in the owning
 * use case whose number equals the reference label, and falls back to the inherited target
 * resolution when none matches.
 */
package org.velneza.model.usecase.impl;

import org.velneza.model.IUCElement;
import org.velneza.model.impl.Reference;
import org.velneza.model.supporting.ITextable;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;

public class UseCaseReference extends Reference implements IUseCaseReference{

	public UseCaseReference(ITextable parent) {
		super(parent);
	}
	
	public IUseCase getUseCase() {
		return (IUseCase)this.getCorrespondingFileModel();
	}
	
	@Override
	public IUCElement getTarget() {
		IUCElement result = getLocalTarget();
		if (result == null){
			result = super.getTarget();
		}
		return result;
	}
	
	@Override
	public IScenarioItem  getLocalTarget(){
		// The label is used unchanged as the number key, so "2a" matches only an item registered
		// as "2a".
		return this.getUseCase().getScenarioItemByNumber(this.getReferenceLabel());
	}
	
}
