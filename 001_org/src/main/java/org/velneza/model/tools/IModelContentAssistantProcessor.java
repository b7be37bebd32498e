package org.velneza.model.tools;

import java.util.Set;

import org.velneza.model.ITextModel;

/**
 *
 * Collects content assist propositions from a model for a given offset.
 *
 */
public interface IModelContentAssistantProcessor {

    /**
     * Results are added to the given set, which serves as both input and output. Duplicate
     * propositions collapse.
     */
    public void getPropositions(Set<String> alreadyIdentifiedPropositions, int offset, ITextModel model);

}
