/*
 * Text model element holding a scenario, which is read as IScenario but set as the concrete
 * Scenario class.
 */
package org.velneza.model.usecase.supporting;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.impl.Scenario;

public interface IScenarioable extends ITextModel
{
	public void setScenario( Scenario scenario );
	public IScenario getScenario();


}
