/*
 * Declares an extension scenario item that narrows the inherited title, scenario and whitespace
 * getters and gives the steps it belongs to.
 */
package org.velneza.model.usecase;

import java.util.List;

import org.velneza.model.ITextWithReferences;
import org.velneza.model.IWhitespace;

public interface IExtension extends IScenarioItem {
    public List<IStep> getParentSteps();

    @Override
    public ITextWithReferences getTitle();

    @Override
    public IScenario getScenario();

    @Override
    public IWhitespace getWhitespaceBeforeNumber();

    public IStep getParentStepSingle();
}
