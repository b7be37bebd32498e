package org.velneza.model.usecase;

import org.velneza.model.ISection;
import org.velneza.model.ITextWithReferences;

/**
 * This class represents the summary of a <code>IUseCase</code>.
 * <p>
 * It provides a simple ITextWithReferences (<i>Summary</i> text).
 */
public interface ISummarySection extends ISection, IUseCaseElement {
    /**
     * Returns the Summary text together with its references.
     */
    public ITextWithReferences getSummary();
}
