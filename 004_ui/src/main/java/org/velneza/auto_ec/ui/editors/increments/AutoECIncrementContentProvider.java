package org.velneza.auto_ec.ui.editors.increments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementUseCase;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.AutoECEAbstractNode;

/**
 * Tree content for one increment. It has two fixed roots, and only the use-cases root has
 * children: the increment's sorted use cases, each with its step nodes.
 */
public class AutoECIncrementContentProvider implements ITreeContentProvider {

	private static Object[] EMPTY_ARRAY = new Object[] {};
	
	private static IAutoECAbstractNode useCasesNode = new AutoECEAbstractNode(IAutoECAbstractNode.USE_CASES_NODE);
	private static IAutoECAbstractNode actorsNode = new AutoECEAbstractNode(IAutoECAbstractNode.ACTORS_NODE);
	
	/**
	 * Actors are listed first. Both roots are static, so every provider instance returns the same
	 * two objects.
	 */
	private static Object[] BASE_NODES_ARRAY = new Object[] {
		actorsNode, useCasesNode
	};
	
	private Viewer viewer = null;
	private IIncrement increment = null;
	
	public AutoECIncrementContentProvider(Viewer viewer) {
		this.viewer = viewer;
	}
	
	/**
	 * Returns the child elements of the given parent element.
	 * <p>
	 * The difference between this method and <code>IStructuredContentProvider.getElements</code>
	 * is that <code>getElements</code> is called to obtain the
	 * tree viewer's root elements, whereas <code>getChildren</code> is used
	 * to obtain the children of a given parent element in the tree
	 * (including a root).
	 * </p>
	 * The result is not modified by the viewer.
	 * 
	 * @param parentElement the parent element
	 * @return an array of child elements
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IAutoECAbstractNode) {
			IAutoECAbstractNode node = (IAutoECAbstractNode) parentElement;
			// USE_CASES_NODE is the use-cases root, and the actors root (ACTORS_NODE) always gets an
			// empty array here.
			if (node.getType() == IAutoECAbstractNode.USE_CASES_NODE) {
				return getIncrementUseCases();
			}
		}
		if (parentElement instanceof IUseCaseNode) {
			IUseCaseNode useCaseNode = (IUseCaseNode) parentElement;
			return useCaseNode.getStepNodes();
		}
		return EMPTY_ARRAY;
	}
	
	/**
	 * Returns the parent for the given element, or <code>null</code>
	 * indicating that the parent can't be computed.
	 * In this case the tree-structured viewer can't expand
	 * a given node correctly if requested.
	 * 
	 * @param element the element
	 * @return the parent element, or <code>null</code> if it 
	 *    has none or if the parent cannot be computed
	 */
	public Object getParent(Object element) {
		if (element instanceof IAutoECAbstractNode) {
			// Both roots report the increment, which is the viewer input, as their parent.
			return increment;
		}
		if (element instanceof IStepNode) {
			IStepNode stepNode = (IStepNode) element;
			return stepNode.getParentNode();
		}
		if (element instanceof IUseCaseNode) {
			// A use-case node always resolves to the static use-cases root.
			return useCasesNode;
		}
		return null;
	}
	
	/**
	 * Returns whether the given element has children.
	 * <p>
	 * Intended as an optimization for when the viewer does not
	 * need the actual children. Clients may be able to implement
	 * this more efficiently than <code>getChildren</code>.
	 * </p>
	 * 
	 * return <code>true</code> if the given element has children, and
	 *   <code>false</code> if it has no children
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof IAutoECAbstractNode) {
			IAutoECAbstractNode node = (IAutoECAbstractNode) element;
			if (node.getType() == IAutoECAbstractNode.USE_CASES_NODE) {
				// This builds and sorts the full list only to test whether it is empty.
				Object[] ucsArray = getIncrementUseCases(); 
				if (ucsArray.length > 0) return true; else return false;
			}
		}
		if (element instanceof IUseCaseNode) {
			IUseCaseNode useCaseNode = (IUseCaseNode) element;
			// This counts the use case's scenario items, whereas getChildren returns getStepNodes.
			if (useCaseNode.getUseCase().getScenarioItems().size() > 0) return true; else return false;
		}
		return false;
	}

	/**
	 * Returns the increment use cases as nodes, sorted by use case ID length
	 * and then by use case ID, ignoring case.
	 * 
	 * @return increment use cases as nodes in ascending order.
	 */
	private Object[] getIncrementUseCases() {
		// increment is set only by inputChanged with an IIncrement input, so one must have arrived
		// before this runs.
		Collection<IIncrementUseCase> incUseCases = increment.getIncrementUseCases();
		
		ArrayList<IUseCaseNode> useCaseNodes = new ArrayList<IUseCaseNode>();
		for (IIncrementUseCase incUseCase : incUseCases) {
			useCaseNodes.add(incUseCase.produceUseCaseNode());
		}
		
		// Sort ascending
		Collections.sort(useCaseNodes, new Comparator<IUseCaseNode>() {
			@Override
			public int compare(IUseCaseNode uc1, IUseCaseNode uc2) {
				// Shorter IDs sort first, so "UC2" (3 chars) precedes "UC10" (4 chars), where
				// plain string order would put "UC10" first. Equal lengths fall back to
				// case-insensitive order.
				if (uc1.getID().length() > uc2.getID().length()) {
					return 1;
				} else {
					if (uc1.getID().length() < uc2.getID().length()) {
						return -1;
					} else {
						return uc1.getID().compareToIgnoreCase(uc2.getID());
					}
				}
			}
		});
		
		return useCaseNodes.toArray();
	}
	
	/**
	 * Called by the actual view as content for the TreeViewer.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof IIncrement) {
			return getIncrementBaseNodes();
		}
		return EMPTY_ARRAY;
	}

	/**
	 * Returns the root nodes of the increment tree.
	 * @return the actors node and the use cases node
	 */
	private Object[] getIncrementBaseNodes() {
		return BASE_NODES_ARRAY;
	}
	
	public IAutoECAbstractNode getParentAbstractUseCaseNode() {
		return useCasesNode;
	}
	
	public IAutoECAbstractNode getParentAbstractActorsNode() {
		return actorsNode;
	}
	
	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The viewer must be a TreeViewer or the cast throws. A non-IIncrement input keeps the
		// previous increment.
		this.viewer = (TreeViewer) viewer;
		if (newInput instanceof IIncrement) {
			this.increment = (IIncrement) newInput;
		}
	}
}
