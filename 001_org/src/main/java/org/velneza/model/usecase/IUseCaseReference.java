package org.velneza.model.usecase;

import org.velneza.model.IReference;

/**
 * Provides a specialized interface for references pointing to <code>IScenarioItem</code> items in a <code>IUseCase</code>. 
 */
public interface IUseCaseReference extends IReference {
    /**
     * The IScenarioItem this reference points to.
     */
    public IScenarioItem getLocalTarget();
}
