package org.velneza.auto_ec.nodes;

import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.model.usecase.IStep;

/**
 * Seven AH node which represents step.
 */
public interface IStepNode extends IAutoECBaseNode {
	/**
	 * Return step in use case.
	 * @return step
	 */
	public IStep getStep();
	
	/**
	 * Return rate of this step.
	 * @return rate
	 */
	public IStepRate getStepRate();
	
	/**
	 * Set step for node.
	 * @param step step
	 */
	public void setStep(IStep step);
	
	/**
	 * Return parent node.
	 * @return parent node
	 */
	public IUseCaseNode getParentNode();
	
	/**
	 * Return true if this node belongs to any increment.
	 * @return boolean
	 */
	public boolean isPartOfAnyIncrement();
}
