package org.velneza.auto_ec.nodes;

import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.rates.IStepsRates;
import org.velneza.model.usecase.IUseCase;

/**
 *  Seven AH node which represents a use case.
 */
public interface IUseCaseNode extends IAutoECBaseNode {
	
	/**
	 * Return use case.
	 * @return use case
	 */
	public IUseCase getUseCase();
	
	/**
	 * Return all steps rates.
	 * @return rates
	 */
	public IStepsRates getStepsRates();

	/**
	 * Check is any one of children nodes is opened in editor.
	 *
	 * @return true if child is in opened session.
	 */
	public boolean isAnyChildrenOpened();

	/**
	 * Set use case for this node.
	 * @param useCase use case
	 */
	public void setUseCase(IUseCase useCase);

	/**
	 * Return array of children StepNode nodes.
	 * @return nodes
	 */
	public Object[] getStepNodes();

	/**
	 * Calculate the effort for part of this use-case, which is assigned to the given increment.
	 * @param increment increment
	 * @return effort
	 */
	public double calculateEffortForAssignedPart(IIncrement increment);
	
	/**
	 * Calculate the effort for part of this use-case, which is assigned to the given increment. Result in PersonHours.
	 * @param increment increment
	 * @return effort in person hours
	 */
	public int calculateEffortForAssignedPartInHours(IIncrement increment);

	/**
	 * Calculate the effort for part of this use-case, which is not assignet to any increment.
	 * @return effort
	 */
	public double calculateEffortForNotAssignedPart();
	
	/**
	 * Calculate the effort for part of this use-case, which is not assignet to any increment. Result in PersonHours.
	 * @return effort in person hours
	 */
	public int calculateEffortForNotAssignedPartInHours();
}
