/*
 * Records one use-case step as part of an increment by ID and UUID, and resolves the live step by
 * UUID from its use case whenever setUseCase runs, the constructor included.
 */
package org.velneza.auto_ec.model.increments.impl;

import java.util.UUID;

import org.velneza.auto_ec.model.increments.IIncrementStep;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.impl.StepNode;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;

public class IncrementStep implements IIncrementStep {

	private transient IUseCase useCase = null;
	private String id = null;
	private transient IStep step = null;
	private UUID uuid = null;
	
	public IncrementStep(IUseCase useCase, String id, UUID uuid) {
		this.id = id;
		this.uuid = uuid;
		setUseCase(useCase);
	}

	@Override
	public IStepNode produceStepNode() {
		// Builds new step and use-case nodes on every call.
		return new StepNode(step, new UseCaseNode(useCase));
	}

	@Override
	public void setUseCase(IUseCase uc) {
		this.useCase = uc;
		// The cast assumes the item stored under this UUID is a step.
		step = (IStep) uc.getScenarioItemByID(uuid.toString());
	}

	@Override
	public String getID() {
		return id;
	}
	
	@Override
	public Object clone() {
		Object clone = null;
		try {
			clone = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		// Shallow: the clone shares the use case, the step and the immutable UUID.
		return clone;
	}
}
