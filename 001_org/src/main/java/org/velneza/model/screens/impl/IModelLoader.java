/*
 * Declares a single operation that turns a workspace resource into a model element.
 */
package org.velneza.model.screens.impl;

import org.eclipse.core.resources.IResource;
import org.velneza.model.IUCElement;

public interface IModelLoader {
	
	
	public IUCElement loadModel(IResource resource);

}
