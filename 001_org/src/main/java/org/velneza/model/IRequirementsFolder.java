/*
 * Declares the top-level requirements folder, giving one module looked up by name or all modules,
 * plus collections of the actors, use cases and information objects it exposes.
 */
package org.velneza.model;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.velneza.model.actor.IActor;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.usecase.IUseCase;

/**
 * Interface representing high level requirement folder.
 *
 *
 */

public interface IRequirementsFolder extends IUCWorkbenchFolder, IAdaptable {

  public IModule getModule(String module);

  public Collection<IModule> getModules();

  public Collection<IActor> getActors();

  public Collection<IUseCase> getUseCases();

  public Collection<IInformationObject> getInformationObjects();
}
