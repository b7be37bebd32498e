/*
 * Indexes use cases by the name of their primary actor, so an actor's use cases can be listed
 * without a scan. Model-change events keep the index current. A created use case is added, a
 * removed one is taken out, and a changed one moves from its old actor name to its new one. Each
 * actor name maps to an inner map keyed by use case id, so registering the same id again replaces
 * the entry instead of duplicating it.
 */
package org.velneza.model.tools.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.velneza.model.IFileModel;
import org.velneza.model.actor.IActor;
import org.velneza.model.tools.IModelChangedListener;
import org.velneza.model.tools.IReferencesRepository;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.impl.UseCase;

public class ReferencesRepository implements IModelChangedListener,
                                             IReferencesRepository {

    private Map<String, HashMap<String, IUseCase>> mapActorNameUseCase; // Note: HashMap<UseCaseID, UseCase>

    protected Map<String, HashMap<String, IUseCase>> getMapActorNameUseCase() {
        if (mapActorNameUseCase == null) {
            mapActorNameUseCase = new HashMap<String, HashMap<String, IUseCase>>(100);
        }

        return mapActorNameUseCase;
    }

    protected void registerUseCaseForActorName(String actorName, IUseCase useCase) {
        if (!this.getMapActorNameUseCase().containsKey(actorName)) {
            this.getMapActorNameUseCase().put(actorName, new HashMap<String, IUseCase>(10));
        } 

        this.getMapActorNameUseCase().get(actorName).put(useCase.getID(), useCase);
    }

    /**
     * Unknown names are ignored, and the inner map is kept even after it becomes empty.
     */
    protected void unregisterUseCaseForActorName(String actorName, IUseCase useCase) {
        if (this.getMapActorNameUseCase().containsKey(actorName)) {
            this.getMapActorNameUseCase().get(actorName).remove(useCase.getID());
        }
    }

    public Collection<IUseCase> getUseCasesForActor(IActor actor) {
        // Returns the live values view of the inner map when one exists, otherwise a new empty
        // list, so a name never indexed gives an empty result.
        if (this.getMapActorNameUseCase().get(actor.getName()) == null) {
            Collection<IUseCase> useCases = new LinkedList<IUseCase>();
            return useCases;
        } else {
            return this.getMapActorNameUseCase().get(actor.getName()).values();
        }
    }

    public void modelRemoved(IFileModel root) {
        if (root instanceof IActor) {
            // Removing an actor drops its entry only when no use case is indexed under its name.
            HashMap<String, IUseCase> useCases = this.getMapActorNameUseCase().get(((IActor)root).getName());
            if (useCases != null && useCases.isEmpty()) {
                this.getMapActorNameUseCase().remove(((IActor)root).getName());
            }
        }

        // Removal uses the current primary actor name; a null name does no harm because HashMap
        // accepts null keys.
        if (root instanceof IUseCase) {
            IUseCase uc = (IUseCase)root;
                this.unregisterUseCaseForActorName(uc.getPrimaryActorName(), uc);
        }
    }

    public void modelCreated(IFileModel root) {
        if (root instanceof IUseCase) {
            IUseCase uc = (IUseCase)root;

            // Use cases without a primary actor name are not indexed here.
            if (uc.getPrimaryActorName() != null) {
                this.registerUseCaseForActorName(uc.getPrimaryActorName(), uc);
            }
        }
    }

    public void modelChanged(IFileModel before,
                             IFileModel after) {
        
        // Only instances of the concrete UseCase class are handled here, and there is no null
        // check on the actor name.
        if (before instanceof UseCase) {
            UseCase uc = (UseCase)before;
            this.unregisterUseCaseForActorName(uc.getPrimaryActorName(), uc);

            if (after instanceof UseCase) {
                uc = (UseCase)after;
                this.registerUseCaseForActorName(uc.getPrimaryActorName(), uc);
            }
        }

    }


    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("======ReferencesRepository=========\n");

        for (String actor: this.getMapActorNameUseCase().keySet()) {
            // A null key can arrive from modelChanged, which registers without the null check that
            // modelCreated applies.
            if (actor != null) {
                buffer.append(actor);
                buffer.append(": ");
    
                for (IUseCase uc: this.getMapActorNameUseCase().get(actor).values()) {
                    buffer.append(uc.getID());
                    buffer.append(", ");
                }
    
                buffer.append("\n");
            } else {
                buffer.append("Actor is null\n");
            }
        }

        return buffer.toString();
    }

}
