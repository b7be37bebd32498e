/*
 * A source of requirements that looks up a module by alias and lists all modules, actors and use
 * cases.
 */
package org.velneza.model.impl;

import java.util.Collection;

import org.velneza.model.IModule;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IUseCase;

public interface IRequirementsSource {
	public IModule getModule(String alias);
	public Collection<IModule> getModules();
	public Collection<IActor> getActors();
	public Collection<IUseCase> getUseCases();
}
