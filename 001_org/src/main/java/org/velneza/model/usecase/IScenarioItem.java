/*
 * Declares what steps and extensions share: a titled, numbered, identifiable item with a UUID, a
 * parent item, a screen and adornments that can be read and saved.
 */
package org.velneza.model.usecase;

import java.util.UUID;

import org.velneza.model.IIdentifiable;
import org.velneza.model.IWhitespace;
import org.velneza.model.screens.Screen;
import org.velneza.model.usecase.adornments.StepAdornments;
import org.velneza.model.usecase.supporting.INumberableScenarioable;
import org.velneza.model.usecase.supporting.ITitleable;

public interface IScenarioItem extends IUseCaseElement, ITitleable, INumberableScenarioable, IIdentifiable {

    /**
     * Adornment name that StepAdornments.getScreen looks up as a literal.
     */
    public static final String SCREEN = "Screen";

    public StepAdornments getAdornments();

    public void saveAdornments();

    public IWhitespace getWhitespaceBeforeNumber();

    public IScenarioItem getParentScenarioItem();

    public Screen getScreen();

    public UUID getUUID();

}
