/*
 * Joins the numbered and scenario-holding roles into one element type.
 */
package org.velneza.model.usecase.supporting;

public interface INumberableScenarioable extends INumberable, IScenarioable
{

}
