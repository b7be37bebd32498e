package org.velneza.model.impl;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.resources.IFolder;
import org.velneza.model.IModule;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;

/**
 * A module backed by an Eclipse folder.
 */
public class Module extends AbstractRequirementsFolder implements IModule {

	public Module(IFolder resource) {
		super(resource);
	}

	/**
	 * Returns submodule with the specified relative path.
	 * @param relativePath relative path.
	 * @return module with the specified relative path.
	 */
	@Override
	public IModule getSubModule(String relativePath) {
		// Same lookup as getModule, so the relative path is read the same way.
		return getModule(relativePath);
	}

	/** Returns model files which are direct children of this module. */
	@Override
	public Collection<IUCWorkbenchModelFile> getFiles() {
		// Builds a new list on each call, so changing it does not change the module.
		Collection<IUCWorkbenchModelFile> result = new LinkedList<IUCWorkbenchModelFile>();
		Collection<IUCElement> children = getChildren();
		// Only direct children are scanned; files inside submodules are not included.
		for (IUCElement element : children) {
			if (element instanceof IUCWorkbenchModelFile) {
				IUCWorkbenchModelFile fileElement = (IUCWorkbenchModelFile) element;
				result.add(fileElement);
			}
		}
		return result;
	}
	
	@Override
	public UCElementType getElementType() {
		return UCElementType.Module;
	}

	/**
	 * Returns name of the module.
	 */
	@Override
	public String getName() {
		return getElementName();
	}
}
