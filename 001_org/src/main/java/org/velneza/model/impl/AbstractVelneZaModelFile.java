package org.velneza.model.impl;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.velneza.model.IFileModel;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchModelFile;

/**
 * An abstract class to implement file model elements. These elements can be queried for a project file,
 * and return their portion of the project model. 
 *
 */
public abstract class AbstractVelneZaModelFile extends AbstractVelneZaResource implements IUCWorkbenchModelFile {

	/**
	 * Constructs a representation of a file based on the resource.
	 * @param resource The resource the model element represents.
	 */
	public AbstractVelneZaModelFile(IFile resource){
		super(resource);
	}

	/**
	 * Returns whether a model could be loaded for this file.
	 */
	public boolean isStructureKnown() {
		// This asks the project to load the model. getChildren and getID call it and then ask the
		// project for the model a second time.
		if(getCorrespondingModel() != null){
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.IUCWorkbenchModelFile#getCorrespondingModel()
	 */
	public IFileModel getCorrespondingModel(){
		return getUCProject().loadCorrespondingModel((IFile)getUnderlyingResource());
	}
	
	/**
	 * Gets the elements contained within this one (as IUCElement). This is the model
	 * of the file, or empty if no model is known.
	 * @return The list of elements in this representation.
	 */
	public Collection<IUCElement> getChildren() {
		// Capacity 1, since the list holds at most the single file model.
		Collection<IUCElement> result = new ArrayList<IUCElement>(1);
		
		if(isStructureKnown()){
			result.add(getCorrespondingModel());
		}
		
		return result;
	}

	/**
	 * Gets the unique string identifier defined for this file.
	 * @return The unique identifier of this element
	 */
	public String getID(){
		// Returns null when no model could be loaded, so callers must handle a missing ID.
		if(isStructureKnown()){
			return getCorrespondingModel().getID();		
		}
		
		return null;
	}
}
