package org.velneza.model.usecase;

import java.util.List;

import org.velneza.model.ISection;
import org.velneza.model.ITextModel;

/**
 * This class represents the "Extensions" section of a <code>IUseCase</code>.
 * <p>
 * It holds composite children (<code>IExtension</code> items).
 */
public interface IExtensionSection extends ISection, ITextModel, IUseCaseElement {
    /**
     * Returns the IExtension children that make up this section.
     */
    public List<IExtension> getExtensions();
}
