/*
 * Wraps an actor as a tree node. Id, name and description are passed through from the actor, and
 * rating and progress are reached through the actor's adapters. Effort is the actor's final rate
 * scaled by the environment factor from the project's shared estimation manager.
 */
package org.velneza.auto_ec.nodes.impl;

import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.model.actor.IActor;

/**
 * Simple implementation of IActorNode interface.
 */
public class ActorNode implements IActorNode {
	private IActor actor = null;

	public ActorNode(IActor actor) {
		this.actor = actor;
	}

	@Override
	public IActor getActor() {
		return this.actor;
	}

	@Override
	public String getID() {
		return this.actor.getID();
	}

	@Override
	public String getName() {
		return this.actor.getName();
	}

	@Override
	public boolean isSessionOpened() {
		// With no rate adapter the session counts as closed.
		IActorRate rate = this.actor.getAdapter(IActorRate.class);
		if(rate != null){
			return rate.getSession().isOpen();
		}
		return false;
	}

	@Override
	public IActorRate getActorRate() {
		return this.actor.getAdapter(IActorRate.class);
	}

	@Override
	public IElementProgress getProgress() {
		return this.actor.getAdapter(IElementProgress.class);
	}

	@Override
	public String getTextID() {
		return this.actor.getElementName();
	}

	@Override
	public String getDescription() {
		// toString() turns whatever description object the actor holds into text.
		return this.actor.getDescription().toString();
	}

	@Override
	public void setActor(IActor actor) {
		this.actor = actor;
	}

	@Override
	public double calculateEffort() {
		// Needs an actor rate adapter, because getActorRate() is dereferenced directly. Example: a
		// final rate of 10 and an ECF of 0.5 give 5.0; the float ECF widens to double in the
		// multiplication.
		double result = getActorRate().getFinalRate();
		// StepNode uses the same singleton key to reach the estimation manager.
		IProjectEstimationsManager estimationManager = (IProjectEstimationsManager) this.actor.getUCProject().getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton(); //$NON-NLS-1$
		float ECF = estimationManager.getEFactorsRate().calculateECF();
		result *= ECF;
		return result;
	}

	@Override
	public int compareTo(Object obj) {
		if(obj != null && (obj instanceof IAutoECBaseNode)){
			IAutoECBaseNode node = (IAutoECBaseNode) obj;
			// 0 for the same ID; other nodes are ordered by ID. Anything else, including null or
			// other types, gives -1.
			return this.getID().compareTo(node.getID());
		}
		return -1;
	}
}
