/*
 * Groups use cases, and the scenario steps within them, into one named increment of a project and
 * sums their estimated effort. Use cases are kept in a map keyed by use-case ID, and each
 * IncrementUseCase builds a fresh use-case node on demand that does the per-part effort work. The
 * project and the estimation manager are transient, so after XStream loading they stay null until
 * setProject runs, which also passes the project down to every use case. Adding or removing a use
 * case hands this object back to the project's controller, which is reached through the estimation
 * manager's proxy.
 */
package org.velneza.auto_ec.model.increments.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementUseCase;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.ActorNode;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;

public class Increment implements IIncrement {

	/**
	 * Keyed by use-case ID, so a second addUseCase with the same ID replaces the earlier entry.
	 */
	private HashMap<String, IIncrementUseCase> useCases = new HashMap<String, IIncrementUseCase>();
	private String id = null;
	private transient IProject project = null;
	private transient IProjectEstimationsManager estimationManager = null;
	private int availableHours = 0;

	public Increment(String id, IProject project) {
		this.id = id;
		this.project = project;
		// Looked up eagerly here; getIncrementControlerProxy fetches it again whenever it is null.
		getProjectEstimationManager();
	}
	
	@Override
	public Collection<IIncrementUseCase> getIncrementUseCases() {
		return useCases.values();
	}
	
	@Override
	public void setProject(IProject project) {
		this.project = project;
		for (IIncrementUseCase uc : useCases.values()) {
			uc.setProject(this.project);
		}
		this.getProjectEstimationManager();
	}

	private void getProjectEstimationManager() {
		// Fetches the per-project singleton registered under this key, so project must already be
		// set when this runs.
		estimationManager = (IProjectEstimationsManager)AutoECPlugin.
				getUCProject(project).
				getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").
				getSingleton();
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public boolean containsElementWithID(String id) {
		// An ID matches one of this increment's own use cases directly, or, through each use case,
		// one of its steps or actors.
		if (useCases.containsKey(id)) return true;
		for (IIncrementUseCase useCase : useCases.values()) {
			if (useCase.containsElementWithID(id)) return true;
		}
		return false;
	}

	@Override
	public int getEstimatedWorkInHours() {
		// Each part is rounded to hours separately, so the result equals the sum of the two
		// InHours methods below.
		int result = 0;
		for (IIncrementUseCase incUseCase : useCases.values()) {
			result += incUseCase.produceUseCaseNode().calculateEffortForAssignedPartInHours(this);
		}
		result += calculateEffortForIncrementAssignedActorsInHours();
		return result;
	}

	@Override
	public IUCProject getProject() {
		return AutoECPlugin.getUCProject(project);
	}

	@Override
	public void addUseCase(IUseCase useCase) {
		IIncrementsControler incControl = getIncrementControlerProxy().getControler();
		IIncrementUseCase  incrementUseCase = new IncrementUseCase(project, useCase.getID());
		// Steps are checked against every increment, this one included. Re-adding a use case
		// already held here replaces its entry with one that lacks the steps the old entry had,
		// because those steps count as taken. Non-step scenario items are skipped.
		for (IScenarioItem scenario : useCase.getScenarioItems()) {
			//check if step of this use case is already assigned to another increment
			if ((scenario instanceof IStep) && 
					!incControl.isPartOfAnyIncrement(scenario.getID())) {
				incrementUseCase.addStep((IStep)scenario);
			} 
		}
		useCases.put(useCase.getID(), incrementUseCase);
		// Swaps this object into the controller's list in place of the entry with the same ID;
		// nothing is saved here.
		incControl.updateIncrement(this);
	}

	@Override
	public void removeUseCase(String id) {
		IIncrementsControler incControl = getIncrementControlerProxy().getControler();
		// Removing an unknown ID changes nothing, but the controller update still runs.
		useCases.remove(id);
		incControl.updateIncrement(this);
	}
	

	@Override
	public double calculateEffortForIncrementAssignedActors() {
		// iterate through actors returned to calculate total effort for every
		// actor
		double result = 0d;
		IIncrementsControler incControl = getIncrementControlerProxy().getControler();
		Collection<IActorNode> actors = 
			getThisIncrementAssignedActorsNodes(incControl);
		for (IActorNode node : actors) {
			result += node.calculateEffort();
		}
		return result;
	}
	
	private Collection<IActorNode> getThisIncrementAssignedActorsNodes(
			IIncrementsControler incControler) {
		// A TreeSet without a comparator needs IActor instances to be mutually comparable, and it
		// keeps an actor shared by several use cases only once.
		Set<IActor> actors = new TreeSet<IActor>();
		for (IIncrementUseCase incUseCase : useCases.values()) {
			IUseCaseNode useCaseNode = incUseCase.produceUseCaseNode();
			IUseCase useCase = useCaseNode.getUseCase();
			// extract primary and secondary actors
			IActor primaryActor = useCase.getPrimaryActor();
			if (primaryActor != null) {
				actors.add(primaryActor);
			}
			actors.addAll(useCase.getSecondaryActors());
		}
		
		Collection<IActorNode> result = new TreeSet<IActorNode>();
		for (IActor actor : actors) {
			// which increment assigned?
			if (this.equals(incControler.findFirstIncrementContaining(actor.getID()))) {
				//this increment is assigned to given actor. add to the result
				IActorNode newNode = new ActorNode(actor);
				result.add(newNode);
			}
		}

		return result;
	}
	

	@Override
	public int calculateEffortForIncrementAssignedActorsInHours() {
		// Rounds after scaling: an effort of 2.4 gives 36.0 and so 36 hours, while 0.1 gives 1.5,
		// which rounds up to 2.
		return (int) Math.round(this.calculateEffortForIncrementAssignedActors() * 15.0);

	}

	@Override
	public double calculateEffortForIncrementAssignedUseCases() {
		double result = 0d;
		for (IIncrementUseCase incUseCase : useCases.values()) {
			result += incUseCase.produceUseCaseNode().calculateEffortForAssignedPart(this);
		}
		return result;
	}

	@Override
	public int calculateEffortForIncrementAssignedUseCasesInHours() {
		int result = 0;
		for (IIncrementUseCase incUseCase : useCases.values()) {
			result += incUseCase.produceUseCaseNode().calculateEffortForAssignedPartInHours(this);
		}
		return result;
	}

	@Override
	public int getAvailableHours() {
		return availableHours;
	}
	
	@Override
	public void setAvailableHours(int availableHours) {
		this.availableHours = availableHours;
	}


	@Override
	public IIncrementUseCase getIncrementUseCase(String id) {
		return useCases.get(id);
	}


	@Override
	public IIncrementsControlerProxy getIncrementControlerProxy() {
		// Covers instances built by deserialization, where the transient manager starts out null.
		if (estimationManager == null) getProjectEstimationManager();
		return estimationManager.getIncrementsControlerProxy();
	}

	@Override
	public int hashCode() {
		// Every instance hashes alike, which stays consistent with equals because equals compares
		// IDs only.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof IIncrement)) {
			return ((IIncrement)obj).getID().equals(this.getID());
		} else return false;
	}

	@Override
	public Object clone() {
		Object clone = null;
		try {
			clone = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		Increment incrementClone = (Increment)clone;
		// super.clone shares the map, so the map is copied and each use case cloned, letting the
		// clone change without touching the original; project and manager stay shared.
		incrementClone.useCases = (HashMap<String, IIncrementUseCase>) incrementClone.useCases.clone();
		for (String key : incrementClone.useCases.keySet()) {
			// Replacing the value of an existing key is not a structural change, so this put
			// during key iteration does not throw ConcurrentModificationException.
			incrementClone.useCases.put(key, (IIncrementUseCase) incrementClone.useCases.get(key).clone());
		}
		return clone;
	}

}
