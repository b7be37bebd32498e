/*
 * Shared behaviour for model elements: visitor dispatch, typed ancestor lookup, project-relative
 * paths, problem markers and adapter lookup, built on the getChildren, getParent and
 * getUnderlyingResource that subclasses supply.
 */
package org.velneza.model.impl;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.velneza.model.IUCElement;
import org.velneza.model.UCElementType;
import org.velneza.model.visitors.IUCElementVisitor;

/**
 * Methods common to all IUCElements.
 *
 */
public abstract class AbstractUCElement implements IUCElement {

	public void accept(IUCElementVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
	
	public void childrenAccept(IUCElementVisitor visitor, Object data){
		// Only direct children are handed to the visitor; going deeper is up to the visitor
		// itself.
		for(IUCElement child : getChildren()){
			child.accept(visitor, data);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getAncestor(org.velneza.model.UCElementType)
	 */
	public IUCElement getAncestor(UCElementType ancestorType) {
		// Walks the parent chain recursively, never matching this element itself, and gives null
		// once a parentless root is passed.
		if(getParent() != null){
			if(getParent().getElementType() == ancestorType){
				return getParent();
			} else {
				return getParent().getAncestor(ancestorType);
			}
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getPath()
	 */
	public IPath getPath() {
		return getUnderlyingResource().getProjectRelativePath();
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getProblems()
	 */
	public IMarker[] getProblems() throws CoreException {
		// Collects markers of every problem subtype on the resource and everything beneath it.
		return getUnderlyingResource().findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
	}

	
	public Object getAdapter(Class adapter) {
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
	
}
