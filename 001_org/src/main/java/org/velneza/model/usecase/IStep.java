package org.velneza.model.usecase;

import java.util.List;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.impl.Scenario;
import org.velneza.model.usecase.supporting.INumberable;

/**
 * This class represents a scenario step in a <code>IUseCase</code>.
 * <p>
 * It holds a composite child sub-scenario (<code>Scenario</code>).
 */
public interface IStep extends ITextModel, IScenarioItem, INumberable, IUseCaseElement {

    public List<IUseCaseReference> getReferences();

    /**
     * Returns the concrete Scenario class rather than IScenario.
     */
    public Scenario getSubScenario();

    public List<IExtension> getExtensions();

    @Override
    public String getID();

    public List<IStep> getFollowingSteps();

    public IStep getNextStep();

    public IScenario getContainingScenario();
}
