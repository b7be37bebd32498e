/*
 * Holds the steps of one use case chosen for an increment, keyed by step ID, together with the
 * use-case ID used to find that use case again in the project. The use case itself is transient.
 * It is resolved either by setProject, which also rebinds every step, or lazily by
 * produceUseCaseNode.
 */
package org.velneza.auto_ec.model.increments.impl;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.increments.IIncrementStep;
import org.velneza.auto_ec.model.increments.IIncrementUseCase;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;

public class IncrementUseCase implements IIncrementUseCase {

	
	private HashMap<String, IIncrementStep> steps = new HashMap<String, IIncrementStep>();
	private transient IProject project;
	private transient IUseCase useCase = null;
	private String id;

	/**
	 * @param project - resource, which contains - the entry point to USE CASE model
	 */
	public IncrementUseCase(IProject project, String id) {
		this.project = project;
		this.id = id;
	}
	
	@Override
	public Collection<IIncrementStep> getIncrementSteps() {
		return steps.values();
	}
	
	@Override
	public void setProject(IProject project) {
		this.project = project;
		// Each step then looks up its own item by UUID in this use case.
		this.useCase = AutoECPlugin.getUCProjectForResource(project).getUseCaseByID(id);
		
		for (IIncrementStep step : steps.values()) {
			step.setUseCase(useCase);
		}
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public IUseCaseNode produceUseCaseNode() {
		if (useCase == null) {
			// Resolves once on first use; later calls reuse the cached use case.
			useCase = AutoECPlugin.getUCProjectForResource(this.project).getUseCaseByID(id);
		}
		return new UseCaseNode(useCase);
	}
	
	
	@Override
	public boolean containsElementWithID(String id) {
		// Any exception, such as when the use case is still unresolved and null, makes the answer
		// false. The step check comes first, so step IDs still match in that case.
		try {
			if (steps.containsKey(id)) return true; //if given id is one of steps
			IActor primaryActor = useCase.getPrimaryActor();
			if (primaryActor != null && primaryActor.getID().equals(id)) return true; //if given id is primary actor
			for (IActor secActor : useCase.getSecondaryActors()) {
				if (secActor.getID().equals(id)) return true; //if given id is one of secondary actors
			}
		} catch (Exception e) {
			return false;
		}
		//element with ID is not found
		return false;
	}
	
	@Override
	public void addStep(IStep step) {
		// A step whose ID is already present replaces the earlier entry.
		steps.put(step.getID(), new IncrementStep(step.getUseCase(),
												  step.getID(),
												  step.getUUID()));
	}
	
	@Override
	public void removeStep(String id) {
		steps.remove(id);
	}

	@Override
	public void removeAllSteps() {
		steps.clear();
	}
	
	@Override
	public Object clone() {
		Object clone = null;
		try {
			clone = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		IncrementUseCase useCaseClone = (IncrementUseCase)clone;
		// Copies the map and clones each step so the clone's steps are independent; project and
		// use case stay shared.
		useCaseClone.steps = (HashMap<String, IIncrementStep>) useCaseClone.steps.clone();
		for (String key : useCaseClone.steps.keySet()) {
			useCaseClone.steps.put(key, (IIncrementStep) useCaseClone.steps.get(key).clone());
		}
		return clone;
	}
}
