package org.velneza.model.usecase;

import java.util.List;

import org.velneza.model.ITextModel;

/**
 * This class represents a scenario in a <code>IUseCase</code>.
 * <p>
 * It holds composite children (<code>IStep</code> items).
 */
public interface IScenario extends ITextModel {
    /**
     * The IStep children of this scenario; getFirstStep and getLastStep read its ends.
     */
    public List<IStep> getSteps();

    /**
     * @return First step if existing, otherwise <code>null</code>
     */
    public IStep getFirstStep();

    /**
     * Counterpart of getFirstStep at the other end of the step list.
     */
    public IStep getLastStep();

    /**
     * @return the step or <code>null</code> if no next step can be found
     */
    public IStep getNextStep(IStep step);

    /**
     * @return the step or <code>null</code> if no previous step can be found
     */
    public IStep getPreviousStep(IStep step);
}
