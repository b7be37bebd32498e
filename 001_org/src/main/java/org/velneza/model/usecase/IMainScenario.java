package org.velneza.model.usecase;

import org.velneza.model.ISection;

/**
 * This class represents the main scenario section of a <code>IUseCase</code>.
 */
public interface IMainScenario extends ISection, IScenario {
}
