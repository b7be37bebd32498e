/*
 * A node for a step or an extension, both built by NodeFactory. getScenarioItem casts the stored
 * element to IScenarioItem.
 */
package org.velneza.model.review;

import org.velneza.model.usecase.IScenarioItem;

public class ScenarioItemNode extends ModelNode{

	public ScenarioItemNode(INode parent, IScenarioItem scenarioItem) {
		super(parent, scenarioItem);
	}
	
	public IScenarioItem getScenarioItem(){
		return ((IScenarioItem)getModelElement());
	}

}
