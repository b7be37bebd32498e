package org.velneza.model.consistency;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;

/**
 * This listener visits the root resource and recursively notifies the resources contained within.
 *
 */
public class AliasScannerVisitor implements IResourceVisitor, IResourceDeltaVisitor{

	/**
	 * Default constructor.
	 */
	public AliasScannerVisitor() {}

	/**
	 * Only files in projects with the requirements nature are handled. Returning true keeps the
	 * walk descending into every child delta.
	 */
	public boolean visit(IResourceDelta delta) throws CoreException {
		if(delta.getResource() instanceof IFile){
			IFile file = (IFile)delta.getResource();

			if(file.getProject().hasNature("org.velneza.requirementsNature")){
				//If the file is added, load its model.
				if(delta.getKind() == IResourceDelta.ADDED){
					// Added and changed files are handled alike. Asking for the model makes the
					// project load it.
					processFile(file);
				}
				//If the file is removed, remove its model from the project.
				if(delta.getKind() == IResourceDelta.REMOVED){
					IUCProject project = getProject(delta.getResource());
					project.unregisterModel(file);
				}
				//If the file is changed, load its model.
				if(delta.getKind() == IResourceDelta.CHANGED){
					processFile(file);
				}
			}
		}
		return true;
	}

	/**
	 * Used both by the Delta visitor and the normal visitor, this code loads the model of an added
	 * or changed file if it belongs to a VelneZa project.
	 * 
	 */
	private void processFile(IFile file) {
		IUCProject project = getProject(file);
		if(project != null){
			// Files that don't adapt to a model file are skipped.
			IUCWorkbenchModelFile fileElement = file.getAdapter(IUCWorkbenchModelFile.class);
			if(fileElement != null){
				//Load the model
				fileElement.getCorrespondingModel();
			}
		}
	}

	/**
	 * A helper method to get the VelneZa version of the project.
	 * @param file
	 * @return
	 */
	protected IUCProject getProject(IResource file) {
		IUCProject project = file.getProject().getAdapter(IUCProject.class);
		return project;
	}

	/**
	 * Full-walk entry point. Unlike the delta visit, it does not check the project nature. It
	 * relies on processFile skipping resources whose project has no IUCProject adapter.
	 */
	public boolean visit(IResource resource) throws CoreException {
		if(resource instanceof IFile){
			processFile((IFile)resource);
		}
		return true;
	}

}
