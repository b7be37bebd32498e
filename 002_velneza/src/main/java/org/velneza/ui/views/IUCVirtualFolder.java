package org.velneza.ui.views;

import org.eclipse.core.resources.IResource;
import org.velneza.model.IUCProject;

/**
 * An interface to be implemented by the  element
 * to simulate folders in model project.
 *
 */
public interface IUCVirtualFolder {
	public String getName();
	public IUCProject getUCProject();
	public Object[] getContent ();
	public IResource[] getContentResources();
	/**
	 * True if the resource belongs under this folder, judged from the resource alone.
	 */
	public boolean contains(IResource r);
}
