/*
 * Wraps one use case step as a child node of its use case node. Id, text, number and title come
 * from the step, rating and progress come from its adapters, and increment membership is asked of
 * the project's estimation manager by step id. Nodes count as equal when their step ids match.
 */
package org.velneza.auto_ec.nodes.impl;

import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.model.usecase.IStep;

/**
 * Simple implementation of IStepNode interface.
 */
public class StepNode implements IStepNode {
	private IStep step = null;
	private IUseCaseNode parent;

	public StepNode(IStep step, IUseCaseNode parent) {
		// Checked only when assertions are enabled; otherwise a null step fails at the first
		// getter.
		assert(step != null);
		this.step = step;
		this.parent = parent;
	}
	
	@Override
	public IStep getStep() {
		return this.step;
	}

	@Override
	public String getID() {
		return this.step.getID();
	}

	@Override
	public String getName() {
		return this.step.getAsText().trim();
	}

	@Override
	public boolean isSessionOpened() {
		IStepRate rate = this.step.getAdapter(IStepRate.class);
		if(rate != null){
			return rate.getSession().isOpen();
		}
		return false;
	}

	@Override
	public IStepRate getStepRate() {
		return this.step.getAdapter(IStepRate.class);
	}

	@Override
	public IElementProgress getProgress() {
		return this.step.getAdapter(IElementProgress.class);
	}

	@Override
	public String getTextID() {
		// Gives the step's number as display text, which serves as the node's readable id.
		return this.step.getNumber().getAsText();
	}

	@Override
	public String getDescription() {
		// The cast to Object lets toString() run on the title, whatever type it has.
		return ((Object)this.step.getTitle()).toString();
	}
	
	@Override
	public void setStep(IStep step) {
		this.step = step;
	}
	
	@Override
	public IUseCaseNode getParentNode() {
		return this.parent;
	}

	@Override
	public boolean isPartOfAnyIncrement() {
		// Looks up the estimation manager with the same singleton key as ActorNode, then asks the
		// increments controller about this step's id.
		IProjectEstimationsManager estimationManager = (IProjectEstimationsManager) getStep().getUCProject().getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton(); //$NON-NLS-1$
		return estimationManager.getIncrementsControlerProxy().getControler().isPartOfAnyIncrement(getStep().getID());
	}

	@Override
	public int compareTo(Object obj) {
		if(obj != null && (obj instanceof IAutoECBaseNode)){
			IAutoECBaseNode node = (IAutoECBaseNode) obj;
			return node.getID().equals(this.getID()) ? 0 : -1;
		}
		return -1;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj != null && obj instanceof IStepNode){
			// Any IStepNode with the same id is equal, whatever its parent or step object.
			return ((IStepNode)obj).getID().equals(this.getID());
		}
		return false;
	}
	
	@Override
	public String toString() {
		// Example: a step with text Open file and id s1 prints as Open file :s1.
		return this.getName() + " :" + this.getID(); //$NON-NLS-1$
	}
}
