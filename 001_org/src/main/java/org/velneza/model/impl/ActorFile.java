/*
 * A model-file wrapper for actor files that differs from its base only in reporting the ActorFile
 * element type.
 */
package org.velneza.model.impl;

import org.eclipse.core.resources.IFile;
import org.velneza.model.UCElementType;

public class ActorFile extends AbstractVelneZaModelFile {

	public ActorFile(IFile resource) {
		super(resource);
	}

	public UCElementType getElementType() {
		return UCElementType.ActorFile;
	}
	
}
