/*
 * A tree node for the workbench viewer, where each node wraps one use case and keeps a link to its
 * parent. Children are built on first request from the use cases the wrapped one refers to,
 * leaving out any use case already on the path to the root. This stops reference cycles from
 * producing an endless tree. getAdapter hands the viewer the use case's resource, or the node
 * itself as its IWorkbenchAdapter.
 */
package org.velneza.ui.views;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.velneza.model.usecase.IUseCase;
import org.velneza.ui.VelneZaUIPlugin;

class HierarchyNode implements IAdaptable, IWorkbenchAdapter {
	private IUseCase content;
	private Collection<HierarchyNode> children;
	private HierarchyNode parent;

	HierarchyNode(final IUseCase content, final HierarchyNode parent) {
		this.content = content;
		// A null value means the children are not built yet; getChilderen fills the list on its
		// first call and reuses it afterwards.
		this.children = null;
		this.parent = parent;
	}
	
	/**
	 * Checks only direct children, and builds them first if needed.
	 */
	boolean contains(IUseCase useCase){
		for(HierarchyNode child : this.getChilderen()){
			if(child.getUseCase().equals(useCase)){
				return true;
			}
		}
		return false;
	}

	public Object getAdapter(Class adapter) {
		if (adapter != null) {
			if (IResource.class.equals(adapter)) {
				return content.getCorrespondingResource();
			}
			if (IWorkbenchAdapter.class.equals(adapter)) {
				return this;
			}
		}
		return null;
	}

	public HierarchyNode[] getHierarchyNode() {
		return getChilderen().toArray(new HierarchyNode[0]);
	}

	public HierarchyNode getParent() {
		return parent;
	}

	Collection<HierarchyNode> getChilderen() {
		if (children == null) {
			children = new LinkedList<HierarchyNode>();
			Collection<IUseCase> useCases = content.getReferedUseCases(false);
			for(IUseCase uc : useCases){
				// Example: A refers to B and B refers to A. Under root A, B's child A is skipped
				// because A is B's parent, so the branch ends at B.
				if(!isDuplicated(uc)){
					children.add(new HierarchyNode(uc, this));
				}
			}
		}
		return children;
	}
	/**
	 * checks if there is any duplicates in the higher levels of the tree.
	 * @param uc use case to test
	 * @return true if uc is present as node in upper levels of the tree
	 */
	private boolean isDuplicated(IUseCase uc){
		assert uc != null;
		// Starts at the parent, not at this node. A use case that refers to itself is therefore
		// skipped only if it also appears higher up.
		HierarchyNode p = getParent();
		while(p != null){
			if(p.getUseCase().equals(uc)){
				return true;
			}
			p = p.getParent();
		}
		return false;
	}
	public IUseCase getUseCase(){
		return content;
	}

	public Object[] getChildren(Object o) {
		// Answers only for itself; any other object gets an empty array.
		if (o == this) {
			return getChilderen().toArray();
		}
		return new Object[0];
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		return VelneZaUIPlugin.getImageDescriptor("icons/uc-editor.gif");
	}

	/**
	 * Labels read as "ID: title".
	 */
	public String getLabel(Object o) {
		return content.getID() + ": " + content.getTitle();
	}

	public Object getParent(Object o) {
		if (o == this) {
			return getParent();
		}

		return null;
	}

}
