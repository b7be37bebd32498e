/*
 * Wraps a workbench file as a use-case model file; it only fixes the element type and inherits all
 * other behaviour.
 */
package org.velneza.model.impl;

import org.eclipse.core.resources.IFile;
import org.velneza.model.UCElementType;

public class UseCaseFile extends AbstractVelneZaModelFile {

	public UseCaseFile(IFile resource) {
		super(resource);
	}

	public UCElementType getElementType() {
		return UCElementType.UseCaseFile;
	}
}
