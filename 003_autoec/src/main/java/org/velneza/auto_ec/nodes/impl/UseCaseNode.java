/*
 * Wraps a use case as a node for effort estimation: it exposes the case's steps as child step
 * nodes sorted by name, and reads session state and progress from adapters fetched from the use
 * case. Effort takes the count s of qualifying steps, applies 17-20*exp(-s/5) and scales the
 * result by the ECF from the project's estimation manager singleton. The not-assigned variant also
 * adds the rates of actors that belong to no increment. Hour figures multiply effort by 15 and
 * round it. Node equality and comparison go by ID.
 */
package org.velneza.auto_ec.nodes.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.model.rates.IStepsRates;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IScenarioItem;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;

public class UseCaseNode implements IUseCaseNode {
	private IUseCase useCase = null;	
	
	public UseCaseNode(IUseCase useCase) {
		this.useCase = useCase;
	}
	
	@Override
	public IUseCase getUseCase() {
		return useCase;
	}
	
	@Override
	public String getID() {
		return useCase.getID();
	}
	
	@Override
	public String getName() {
		// Joins element name and title with ": ", so the display name differs from getTextID,
		// which returns only the element name.
		return (useCase.getElementName()+": "+useCase.getTitle());
	}
	
	@Override
	public boolean isSessionOpened() {
		// Returns true only if the step rates adapter exists and every rate's session is open. An
		// adapter holding no rates yields true, while a missing adapter yields false.
		IStepsRates stepsRates = useCase.getAdapter(IStepsRates.class);
		if (stepsRates != null) {
			Iterator<IStepRate> allRatesIterator = stepsRates.getStepsRates().iterator();
			while (allRatesIterator.hasNext()) {
				IStepRate rate = allRatesIterator.next();
				if (!rate.getSession().isOpen()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Nodes with equal IDs are equal. Any other case falls back to Object's identity check.
	 */
	public boolean equals(Object second) {
		if (second instanceof IUseCaseNode) {
			if (this.getID().equals(((IUseCaseNode)second).getID())) {
				return true;
			}
		}
		return super.equals(second);
	}
	
	@Override
	public IStepsRates getStepsRates() {
		return useCase.getAdapter(IStepsRates.class);
	}
	
	@Override
	public boolean isAnyChildrenOpened() {
		// Returns true on the first open session found. Both an empty rate list and a missing
		// adapter give false.
		IStepsRates stepsRates = useCase.getAdapter(IStepsRates.class);
		if (stepsRates != null) {
			Iterator<IStepRate> allRatesIterator = stepsRates.getStepsRates().iterator();
			while (allRatesIterator.hasNext()) {
				IStepRate rate = allRatesIterator.next();
				if (rate.getSession().isOpen()) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
	
	@Override
	public IElementProgress getProgress() {
		return useCase.getAdapter(IElementProgress.class);
	}
	
	@Override
	public String getTextID() {
		return useCase.getElementName();
	}
	@Override
	public String getDescription() {
		return useCase.getElementName();
	}
	
	@Override
	public void setUseCase(IUseCase useCase) {
		this.useCase = useCase;
	}
	
	@Override
	public Object[] getStepNodes() {
		// Builds new StepNode wrappers on each call and keeps only IStep items. Other scenario
		// items are dropped.
		ArrayList<IStepNode> tempStepNodes = new ArrayList<IStepNode>();
		for(IScenarioItem item : this.getUseCase().getScenarioItems()) {
			if (item instanceof IStep) {
				tempStepNodes.add(new StepNode((IStep)item, this));
			}
		}
		//sorting steps by name
		Collections.sort(tempStepNodes, new Comparator<IStepNode>() {
			@Override
			public int compare(IStepNode step1, IStepNode step2) {
				return step1.getName().compareToIgnoreCase(step2.getName());
			}
		});
		return tempStepNodes.toArray();
	}
	
	@Override
	public double calculateEffortForAssignedPart(IIncrement increment) {
		double result = 0;
		int s = 0; // number of analyzed steps
		Object stepsNodesObjects[] = getStepNodes();
		for(int i=0;i<stepsNodesObjects.length;i++) {
			IStepNode node = (IStepNode)stepsNodesObjects[i];
			// A step counts only if it has progress, is not implemented by the framework, has no
			// open session, lies in this increment and has a final rate of exactly 1.
			if (node.getProgress() != null && !node.getProgress().isImplementedByFramework() && !node.isSessionOpened() && increment.containsElementWithID(node.getID())) {
				if (node.getStepRate().getFinalRate() == 1) {
					s+=1;
				}
			}
		}
		// Returns early because the formula at s=0 would give 17-20 = -3 instead of zero.
		if (s == 0) {
			return 0;
		}
		// For example, s=5 gives 17-20*e^-1 ≈ 9.64 before ECF scaling. The divisor 5d keeps the
		// division in floating point.
		result = 17-20*Math.exp(-s/5d);
		IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager)getUseCase().getUCProject().getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton();
		float ECF = estimationsManager.getEFactorsRate().calculateECF();
		result = result * ECF;
		return result;
	}
	
	@Override
	public int calculateEffortForAssignedPartInHours(IIncrement increment) {
		// An effort of 9.64 becomes 144.6 and then rounds to 145 hours.
		return (int) Math.round(calculateEffortForAssignedPart(increment)*15d);
	}
	
	@Override
	public double calculateEffortForNotAssignedPart() {
		IProjectEstimationsManager estimationManager = (IProjectEstimationsManager)this.useCase.getUCProject().getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton();
		IIncrementsControler incControler = estimationManager.getIncrementsControlerProxy().getControler();
		double result = 0;
		int s = 0; //number of steps, used in the function US=17-20*exp(-s/5)
		Object stepsTreeNodesObjects[] = getStepNodes();
		for(int i=0;i<stepsTreeNodesObjects.length;i++) {
			IStepNode stepNode = (IStepNode)stepsTreeNodesObjects[i];
			IElementProgress progress = stepNode.getProgress();
			// Uses the same filters as the assigned variant, except that the step must belong to
			// no increment at all.
			if (progress!=null && !progress.isImplementedByFramework() && !stepNode.isSessionOpened() && !incControler.isPartOfAnyIncrement(stepNode.getID()) && stepNode.getStepRate().getFinalRate()==1) {
				s+=1;
			}
		}
		// There is no early return here, because actor rates are still added even when no step
		// qualifies.
		if (s != 0) {
			result = 17-20*Math.exp(-s/5d);
		}
		//add actors rate
		Collection<IActorNode> notAssignedActors = getNotAssignedActorsNodes(incControler);
		for(IActorNode node:notAssignedActors) {
			result += node.getActorRate().getFinalRate();
		}
		float ECF = estimationManager.getEFactorsRate().calculateECF();
		result = result * ECF;
		return result;
	}
	
	private Collection<IActorNode> getNotAssignedActorsNodes(IIncrementsControler incControler) {
		// The TreeSet removes an actor that is listed both as primary and as secondary, using
		// IActor's ordering.
		Set<IActor> actors = new TreeSet<IActor>();
		if (this.useCase.getPrimaryActor() != null) {
			actors.add(this.useCase.getPrimaryActor());
		}
		actors.addAll(this.useCase.getSecondaryActors());
		// ActorNode's ordering decides which nodes count as duplicates here.
		Collection<IActorNode> result = new TreeSet<IActorNode>();
		for(IActor actor:actors) {
			if (!incControler.isPartOfAnyIncrement(actor.getID())) {
				result.add(new ActorNode(actor));
			}
		}
		return result;
	}
	
	@Override
	public int calculateEffortForNotAssignedPartInHours() {
		return (int) Math.round(this.calculateEffortForNotAssignedPart()*15);
	}
	public int compareTo(Object obj) {
		// Returns 0 only for a base node with the same ID. Every other argument, null included,
		// gives -1.
		if (obj == null || !(obj instanceof IAutoECBaseNode)) return -1;
		IAutoECBaseNode second = (IAutoECBaseNode) obj;
		return second.getID().equals(getID())?0:-1;
	}
	
	public String toString() {
		return this.getID();
	}
}
