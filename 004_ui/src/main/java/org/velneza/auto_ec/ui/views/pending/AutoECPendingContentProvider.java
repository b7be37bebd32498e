/*
 * The tree hangs from one group node shared by every instance of this provider. getElements
 * returns that node for a project input. getChildren expands it into freshly built pending use
 * case nodes for the project stored by inputChanged, and expands each use case node into its
 * unplanned steps. hasChildren and getPendingUseCasesNodes both call getChildren, so checking
 * whether a node has children recomputes the same filtering. Until inputChanged has received a
 * project, the group node has no children.
 */
package org.velneza.auto_ec.ui.views.pending;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.AutoECEAbstractNode;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.model.IUCProject;
import org.velneza.model.usecase.IUseCase;

/**
 * Content of the pending view: the use cases of level "User" with work not yet planned in any
 * increment, and under each its steps not yet planned.
 */
public class AutoECPendingContentProvider implements ITreeContentProvider {

	private static Object[] EMPTY_ARRAY = new Object[0];
	private static IAutoECAbstractNode useCasesNode = new AutoECEAbstractNode(IAutoECAbstractNode.USE_CASES_NODE);
	private IUCProject project = null;

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof IUCProject)
			return new Object[] { useCasesNode };
		return EMPTY_ARRAY;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement == useCasesNode)
			return getPendingUseCasesNodes();
		if (parentElement instanceof IUseCaseNode) {
			// Only steps that no increment holds are kept. A use case whose steps are all planned
			// therefore gets an empty array.
			ArrayList<Object> steps = new ArrayList<Object>();
			for (Object step : ((IUseCaseNode) parentElement).getStepNodes())
				if (!((IStepNode) step).isPartOfAnyIncrement())
					steps.add(step);
			return steps.toArray();
		}
		return EMPTY_ARRAY;
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof IAutoECAbstractNode)
			return project;
		if (element instanceof IUseCaseNode)
			return useCasesNode;
		if (element instanceof IStepNode)
			return ((IStepNode) element).getParentNode();
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Building the full child array here means that, for the group node, the whole pending use
		// case list is recomputed just to answer yes or no.
		return getChildren(element).length > 0;
	}

	/**
	 * The use-case group node, the only root element.
	 */
	public IAutoECAbstractNode getParentAbstractUseCaseNode() {
		return useCasesNode;
	}

	/**
	 * A use case is pending while one of its steps is in no increment; one without steps while it
	 * is in no increment itself. Sorted by ID length, then by ID ignoring case.
	 */
	private Object[] getPendingUseCasesNodes() {
		// Before any project input arrives, the group node shows no children rather than failing.
		if (project == null)
			return EMPTY_ARRAY;
		// The estimations manager and its increments controller are fetched again on every call,
		// not cached.
		IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager) project
				.getProjectSingletonProxy(IProjectEstimationsManager.ID).getSingleton();
		IIncrementsControler incControler = estimationsManager.getIncrementsControlerProxy().getControler();
		ArrayList<IUseCaseNode> useCasesNodes = new ArrayList<IUseCaseNode>();
		for (IUseCase useCase : project.getRequirementsFolder().getUseCases()) {
			if (!"User".equals(useCase.getLevel()))
				continue;
			// A new node is built for every use case on each call, so the nodes from one refresh
			// are not the objects from the previous one.
			IUseCaseNode node = new UseCaseNode(useCase);
			Object[] steps = node.getStepNodes();
			// A use case without steps is checked by its own ID. Otherwise getChildren decides:
			// with 3 steps of which 2 are planned, it returns 1 step, so the use case is listed.
			// With all 3 planned, it returns 0 and the use case is dropped.
			if ((steps.length == 0 && !incControler.isPartOfAnyIncrement(node.getID())) || getChildren(node).length > 0)
				useCasesNodes.add(node);
		}
		Collections.sort(useCasesNodes, new Comparator<IUseCaseNode>() {
			@Override
			public int compare(IUseCaseNode uc1, IUseCaseNode uc2) {
				// Shorter IDs come first, so "UC2" (length 3) sorts before "UC10" (length 4),
				// where a plain text compare would put "UC10" first.
				if (uc1.getID().length() != uc2.getID().length())
					return uc1.getID().length() - uc2.getID().length();
				// IDs of equal length fall back to a case-insensitive compare, so "uc3" sorts
				// before "UC4".
				return uc1.getID().compareToIgnoreCase(uc2.getID());
			}
		});
		return useCasesNodes.toArray();
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Any input that is not a project, such as the view site set first, leaves the stored
		// project as it was.
		if (newInput instanceof IUCProject)
			project = (IUCProject) newInput;
	}

	@Override
	public void dispose() {
	}
}
