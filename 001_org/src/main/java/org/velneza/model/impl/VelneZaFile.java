/*
 * Represents a workbench file that has no parsed model: its element type is OtherFile and
 * getChildren returns a new empty list on each call.
 */
package org.velneza.model.impl;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchFile;
import org.velneza.model.UCElementType;

public class VelneZaFile extends AbstractVelneZaResource implements IUCWorkbenchFile{

	public VelneZaFile(IFile file) {
		super(file);
	}

	public Collection<IUCElement> getChildren() {
		return new ArrayList<IUCElement>();
	}

	public UCElementType getElementType() {
		return UCElementType.OtherFile;
	}

}
