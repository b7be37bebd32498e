/*
 * Declares storage for per-step adornments keyed by step UUID, with add, rekey, remove and lookup
 * operations plus a save operation.
 */
package org.velneza.model.usecase.adornments;

import java.util.UUID;

import org.velneza.model.usecase.impl.UseCase;

public interface IStepAdornmentRepository {

    public abstract UseCase getUseCase();

    public abstract void save();

    public abstract StepAdornments addStep(UUID stepId);

    public abstract void renumberStep(UUID newStepId, UUID oldStepId);

    public abstract void removeStep(UUID stepId);

    public abstract StepAdornments getStepAdornments(UUID stepId);

}
