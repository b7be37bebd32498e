/*
 * Declares a use case kept in a text file: its level, primary and secondary actors as objects and
 * as names, title, summary, main scenario and extensions, plus lookups of scenario items by number
 * or ID. It also hands out the step adornment repository and can collect the use cases it refers
 * to, directly or recursively.
 */
package org.velneza.model.usecase;

import java.util.Collection;
import java.util.List;

import org.velneza.model.IIdentifiable;
import org.velneza.model.ITextFileModel;
import org.velneza.model.ITextWithReferences;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.adornments.IStepAdornmentRepository;
import org.velneza.model.usecase.supporting.IScenarioable;

/**
 * This class represents a Use Case.
 * <p>
 * It holds a composite children section (<code>IMainScenario</code>) plus a
 * summary.
 */
public interface IUseCase extends ITextFileModel, IScenarioable, IUseCaseElement, IIdentifiable {
    /**
     * Level names that the text from getLevel can be compared with.
     */
    public static final String LEVEL_SUBFUNCTION = "Subfunction";
    public static final String LEVEL_USER = "User";
    public static final String LEVEL_BUSINESS = "Business";
    /**
     * Given without a leading dot, unlike the adornments suffix ".ads".
     */
    public static final String FILE_EXTENSION = "uc";

    public String getLevel();

    public IActor getPrimaryActor();

    public String getPrimaryActorName();

    public List<IActor> getSecondaryActors();

    public List<String> getSecondaryActorNames();

    public String getTitle();

    public Collection<IScenarioItem> getScenarioItems();

    public IScenarioItem getScenarioItemByNumber(String number);

    public List<IExtension> getExtensions();

    public IMainScenario getMainScenario();

    public ITextWithReferences getSummary();

    public IStepAdornmentRepository getAdornmentsRepository();

    public IScenarioItem getStepByNumber(String number);

    public IScenarioItem getScenarioItemByID(String idString);

    public abstract Collection<IUseCase> getReferedUseCases(boolean allRecursive);

}
