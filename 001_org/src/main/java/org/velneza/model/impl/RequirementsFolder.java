package org.velneza.model.impl;

import org.eclipse.core.resources.IFolder;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.UCElementType;

/**
 * This class implements IRequirementsFolder - model element which corresponds
 * to an Eclipse folder.
 */
public class RequirementsFolder extends AbstractRequirementsFolder implements IRequirementsFolder, IRequirementsSource {

	/**
	 * A folder wrapper that shares its base class with Module.
	 */
	public RequirementsFolder(IFolder folder) {
		super(folder);
	}

	/**
	 * The element type is what tells this apart from Module.
	 */
	@Override
	public UCElementType getElementType() {
		return UCElementType.RequirementsFolder;
	}

}
