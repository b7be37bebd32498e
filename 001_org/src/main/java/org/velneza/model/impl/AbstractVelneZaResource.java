package org.velneza.model.impl;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.velneza.model.IResourceElement;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;

/**
 * A class for representing a resource within a use case project.
 * 
 * 
 */
public abstract class AbstractVelneZaResource extends AbstractUCElement implements IAdaptable, IResourceElement {

	
	/**
	 * The resource this element represents.
	 */
	IResource correspondingResource;


	/**
	 * Adapts this object or returns null.
	 */
	public Object getAdapter(Class adapter) {
		// Adapting goes to the underlying resource, not to the platform adapter manager used by
		// the base class.
		return getCorrespondingResource().getAdapter(adapter);
	}



	public AbstractVelneZaResource(IResource resource) {
		this.correspondingResource = resource;
	}
	
	/**
	 * Checks if the underlying resource exists.
	 */
	public boolean exists() {
		return getUnderlyingResource().exists();
	}

	public IResource getUnderlyingResource() {
		return correspondingResource;
	}

	public String getElementName(){
		return getUnderlyingResource().getName();
	}


	private IUCProject project = null;
	
	/**
	 * Returns the workbench wrapper for the root project.
	 * @return The Use Case Workbench IUCProject interface that represents the root project of this resource.
	 */
	public IUCProject getUCProject() {
		// The project wrapper is cached after the first non-null lookup. A null result is looked
		// up again on the next call.
		if(project == null){
			project = getUnderlyingResource().getProject().getAdapter(IUCProject.class);
		}
		return project;
	}

	public IUCElement getParent(){
		// The parent comes from adapting the containing resource, not from a stored field.
		return getUnderlyingResource().getParent().getAdapter(IUCElement.class);
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getCorrespondingResource()
	 */
	public IResource getCorrespondingResource() {
		return getUnderlyingResource();
	}
	
	/**
	 * Sets the corresponding resource for this.
	 */
	protected void setCorrespondingResource(IResource resource){
		this.correspondingResource = resource;
	}
	
}
