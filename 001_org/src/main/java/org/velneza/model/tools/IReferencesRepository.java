/*
 * Looks up the use cases associated with a given actor.
 */
package org.velneza.model.tools;

import java.util.Collection;

import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IUseCase;

public interface IReferencesRepository {

    public Collection<IUseCase> getUseCasesForActor(IActor actor);

}
