/*
 * Supplies the explorer tree: an IUCProject input yields three fixed category nodes (e-factors,
 * actors, use cases). Their children are built from the project's requirements folder or, for
 * e-factors, cached when the input changes. inputChanged must run with an IUCProject before
 * children are requested, since the node builders read the stored project. Use-case nodes expose
 * their step nodes, and the typed getters at the end wrap getChildren with casts for callers that
 * need arrays of one node type.
 */
package org.velneza.auto_ec.ui.views.autoecexplorer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.ActorNode;
import org.velneza.auto_ec.nodes.impl.AutoECEAbstractNode;
import org.velneza.auto_ec.nodes.impl.EFactorNode;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IUseCase;

public class AutoECExplorerContentProvider implements ITreeContentProvider {
	
	private static Object[] EMPTY_ARRAY = new Object[0];
	/**
	 * The category nodes are static, so every provider instance shares the same three objects, and
	 * getParent can return them for any child.
	 */
	private static IAutoECAbstractNode useCasesNode = new AutoECEAbstractNode(IAutoECAbstractNode.USE_CASES_NODE);
	private static IAutoECAbstractNode actorsNode = new AutoECEAbstractNode(IAutoECAbstractNode.ACTORS_NODE);;
	private static IAutoECAbstractNode efactorsNode = new AutoECEAbstractNode(IAutoECAbstractNode.EFACTORS_NODE);;
	/**
	 * Order is relied on: getEFactorsNode, getActorNode and getParentAbstractUseCaseNode read
	 * indices 0, 1 and 2.
	 */
	private static Object[] UCPROJECT_ARRAY = new Object[] { efactorsNode,actorsNode, useCasesNode};
	/**
	 * Rebuilt only in inputChanged, unlike actor and use-case children, which are rebuilt on every
	 * call.
	 */
	private Object[] efactorsNodes = new Object[0];
	private Viewer viewer = null;
	private IUCProject project = null;
		
	public AutoECExplorerContentProvider(Viewer viewer) {
		this.viewer = viewer;
	}
	
	@Override
	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof IUCProject)
			return UCPROJECT_ARRAY;
		if(parentElement instanceof IAutoECAbstractNode) {
			IAutoECAbstractNode node = (IAutoECAbstractNode)parentElement;
			// Actor and use-case children are new node objects on each call, so node identity is
			// not stable between calls.
			if(node.getType() == IAutoECAbstractNode.USE_CASES_NODE)
				return getSystemUseCasesNodes();
			else if(node.getType() == IAutoECAbstractNode.ACTORS_NODE)
				return getActorsNodes();
			else if(node.getType() == IAutoECAbstractNode.EFACTORS_NODE)
				return this.efactorsNodes;
		}
		if(parentElement instanceof IUseCaseNode) {
			return ((IUseCaseNode)parentElement).getStepNodes();
		}
		
		return EMPTY_ARRAY;
	}

	@Override
	public Object getParent(Object element) {
		// Every category node maps back to the stored project; for step nodes the parent comes
		// from the node itself.
		if(element instanceof IAutoECAbstractNode)
			return project;
		else if(element instanceof IUseCaseNode)
			return useCasesNode;
		else if(element instanceof IStepNode)
			return ((IStepNode)element).getParentNode();
		else if(element instanceof IActor)
			return actorsNode;
		else if(element instanceof IEFactorNode)
			return efactorsNode;
		
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if(element instanceof IUCProject)
			if(UCPROJECT_ARRAY.length > 0)
				return true;
			else
				return false;
		// The e-factors category reports children without checking the cached array; the other two
		// categories build their child arrays just to test the length.
		if(element instanceof IAutoECAbstractNode) {
			if(((IAutoECAbstractNode)element).getType() == IAutoECAbstractNode.USE_CASES_NODE)
				if(getSystemUseCasesNodes().length > 0)
					return true;
				else
					return false;
			else if(((IAutoECAbstractNode)element).getType() == IAutoECAbstractNode.ACTORS_NODE)
				if(getActorsNodes().length > 0)
					return true;
				else
					return false;
			else if(((IAutoECAbstractNode)element).getType() == IAutoECAbstractNode.EFACTORS_NODE)
				return true;
		}
		// Counts the use case's scenario items rather than the step nodes that getChildren
		// returns.
		if(element instanceof IUseCaseNode)
			if(((IUseCaseNode)element).getUseCase().getScenarioItems().size() > 0)
				return true;
			else
				return false;

		return false;
	}
	
	private Object[] getEFactors() {
		// Sized for eight ids: IEFactorRate.E_IDS must not hold more, and any slots past its
		// length stay null.
		Object[] factors = new Object[8];
		for(int i=0;i<IEFactorRate.E_IDS.length; i++)
			factors[i] = new EFactorNode(project,IEFactorRate.E_IDS[i]);
		
		return factors;
	}
	
	private Object[] getActorsNodes() {
		Collection<IActor> actors = project.getRequirementsFolder().getActors();
		ArrayList<IActorNode> actorsNode = new ArrayList<IActorNode>();
		for(IActor actor: actors) {
			actorsNode.add(new ActorNode(actor));
		}
		return actorsNode.toArray();
	}
	
	private Object[] getSystemUseCasesNodes() {
		ArrayList<IUseCaseNode> useCasesNodes = new ArrayList<IUseCaseNode>();
		// Only use cases whose level equals "User" are listed.
		for(IUseCase useCase: project.getRequirementsFolder().getUseCases())
			if(useCase.getLevel().equals("User"))
				useCasesNodes.add(new UseCaseNode(useCase));
		
		// For example IDs UC10, uc3 and UC2 sort as UC2, uc3, UC10, since length is compared
		// before text.
		Collections.sort(useCasesNodes, new Comparator<IUseCaseNode>() {

			@Override
			public int compare(IUseCaseNode uc1, IUseCaseNode uc2) {
				// A longer ID sorts after a shorter one. IDs of equal length compare
				// case-insensitively.
				if (uc1.getID().length() > uc2.getID().length())
					return 1;
				else if (uc1.getID().length() < uc2.getID().length())
					return -1;
				else
					return uc1.getID().compareToIgnoreCase(uc2.getID());
			}
		});

		return useCasesNodes.toArray();
	}


	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof IUCProject)
			return UCPROJECT_ARRAY;
		return EMPTY_ARRAY;
	}

	@Override
	public void dispose() {

	}
	
	public IAutoECAbstractNode getParentAbstractUseCaseNode() {
		// Passing the project returns UCPROJECT_ARRAY, so this is the use-cases category node at
		// index 2.
		return (IAutoECAbstractNode) this.getElements(project)[2];
	}
	
	public IUseCaseNode[] getUseCaseNodes() {
		// Builds the use-case list twice, once to test for children and once for the returned
		// nodes.
		if (hasChildren(this.getParentAbstractUseCaseNode())) {
			Object[] children = this.getChildren(this.getParentAbstractUseCaseNode());
			IUseCaseNode[] useCaseNodes = new IUseCaseNode[children.length];
			for (int i = 0; i < children.length; i++)
				useCaseNodes[i] = (IUseCaseNode) children[i];
			return useCaseNodes;
		}
		return new IUseCaseNode[] {};
	}

	public IAutoECAbstractNode getActorNode() {
		return (IAutoECAbstractNode) this.getElements(project)[1];
	}
	
	public IActorNode[] getActorNodes() {
		if (hasChildren(this.getActorNode())) {
			Object[] children = this.getChildren(this.getActorNode());
			IActorNode[] actorNodes = new IActorNode[children.length];
			for (int i = 0; i < children.length; i++)
				actorNodes[i] = (IActorNode) children[i];
			return actorNodes;
		}
		return new IActorNode[] {};
	}
	
	public IAutoECAbstractNode getEFactorsNode() {
		return (IAutoECAbstractNode) this.getElements(project)[0];
	}
	
	public IEFactorNode[] getEFactorsNodes() {
		// hasChildren is always true here, so the result mirrors the cached array, including any
		// null slots.
		if (hasChildren(this.getEFactorsNode())) {
			Object[] children = this.getChildren(this.getEFactorsNode());
			IEFactorNode[] efactorsNodes = new IEFactorNode[children.length];
			for (int i = 0; i < children.length; i++) 
				efactorsNodes[i] = (IEFactorNode) children[i];
			return efactorsNodes;
		}
		return new IEFactorNode[] {};
	}
	
	public IStepNode[] getStepNodesForUseCaseNode(IUseCaseNode node) {
		// Emptiness is judged by scenario items, while the returned nodes come from getStepNodes.
		if (hasChildren(node)) {
			Object[] children = this.getChildren(node);
			IStepNode[] stepNodes = new IStepNode[children.length];
			for (int i = 0; i < children.length; i++) { 
				stepNodes[i] = (IStepNode) children[i];
			}
			return stepNodes;
		}
		return new IStepNode[] {};
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
		// The cast requires a TreeViewer.
		this.viewer = (TreeViewer) viewer;
		
		// Other inputs, including null, leave the previous project and e-factor nodes in place.
		if (newInput instanceof IUCProject) {
			project = (IUCProject) newInput;
			efactorsNodes = getEFactors();
		}
	}

}
