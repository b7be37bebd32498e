/*
 * Tags an .iob workbench file with the InformationObjectFile element type; everything else it does
 * comes from its superclass.
 */
package org.velneza.model.iobj.impl;

import org.eclipse.core.resources.IFile;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractVelneZaModelFile;

/**
 * Represents an Information Object file
 */
public class InformationObjectFile extends AbstractVelneZaModelFile {
	public InformationObjectFile(IFile resource) {
		super(resource);
	}
	@Override
	public UCElementType getElementType() {
		return UCElementType.InformationObjectFile;
	}
}
