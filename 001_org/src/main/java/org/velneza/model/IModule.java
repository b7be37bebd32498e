package org.velneza.model;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.velneza.model.impl.IRequirementsSource;

/**
 * Interface represents a particular Module entity. Module
 * in VelneZa is just a special folder. The folder is determined
 * to be a module when it contains a Module.uc file.
 *
 *
 *
 */

public interface IModule extends IRequirementsSource, IUCElement, IAdaptable {

	/**
	 * Sub-module with the given name; like any module it is a folder holding a Module.uc file.
	 */
	public IModule getSubModule(String moduleName);

	public String getName();

	/**
	 * Model files placed in this module folder.
	 */
	public Collection<IUCWorkbenchModelFile> getFiles();

}
