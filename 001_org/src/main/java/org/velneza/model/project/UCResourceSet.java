package org.velneza.model.project;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.velneza.model.IUCProject;

/**
 * Specialized resource set that saves a reference to the IUCProject that
 * initiated it.
 * 
 *
 */
public class UCResourceSet extends ResourceSetImpl {

	/**
	 * Set once in the constructor and never replaced, so the set stays bound to one project.
	 */
	private IUCProject project;

	/**
	 * Create a UCResource set from an IUCProject.
	 * 
	 * @param project is project that causes this UCResourceSet to be created
	 */
	public UCResourceSet(IUCProject project) {
		super();
		this.project = project;
	}

	/**
	 * Returns the IUCProject that initiated this UCResourceSet
	 * 
	 * @return the initiating project
	 */
	public IUCProject getProject() {
		return project;
	}

}
