/*
 * Holds a set of use cases and filters them by the exact, case-sensitive text of their Level
 * property into new sets. Helpers cover the three standard levels.
 */
package org.velneza.model.usecase.impl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.velneza.model.usecase.IUseCase;

public class UseCaseSet extends HashSet<UseCase> {

	private static final long serialVersionUID = 1796211281766560252L;

	public UseCaseSet(){
		super(5);
	}
	
	public UseCaseSet(Collection<UseCase> useCases){
		super(useCases.size());
		addAll(useCases);
	}
	
	public Set<IUseCase> getLevel(String level){
		HashSet<IUseCase> results = new HashSet<IUseCase>(5);		
		// A null level returns an empty set. Use cases whose level is missing never match.
		if (level != null){
			for(IUseCase useCase: this){
				if (level.equals(useCase.getLevel())){
					results.add(useCase);
				}
			}
			return results;
		}else return results;
		
	}
	
	public Set<IUseCase> getBusinessLevel(){
		return getLevel("Business");
	}
	
	public Set<IUseCase> getUserLevel(){
		return getLevel("User");
	}

	public Set<IUseCase> getSubfunctionLevel(){
		return getLevel("Subfunction");
	}

}
