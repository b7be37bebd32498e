package org.velneza.model.consistency;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.velneza.model.IUCProject;

/**
 * This listener checks resource changes, post change, and verifies that alias files are consistent
 * with the resources that they reference.
 * 
 */
public class UCMoveDeleteHookVisitor implements IResourceDeltaVisitor {

	public boolean visit(IResourceDelta delta) throws CoreException {
		if(delta.getResource() instanceof IFile){
			IFile file = (IFile)delta.getResource();
			String fileType = file.getFileExtension();
			// Only .uc files are handled. The null check covers files that have no extension at
			// all.
			if(fileType != null && fileType.equals("uc")){
				// A moved file shows up as REMOVED with MOVED_TO set. This test must come before
				// the plain removal branch, or a moved file would have its alias deleted instead
				// of moved.
				if((delta.getFlags() & IResourceDelta.MOVED_TO) != 0){
					IPath destination = delta.getMovedToPath();
					IFile adsFile = getAdsFileForUC(file);
					if(adsFile != null && adsFile.exists()){
						// The alias follows to the new path with .ads appended: a.uc moved to b.uc
						// gives b.uc.ads. Force is off and local history is kept.
						adsFile.move(destination.addFileExtension("ads"), false, true, null);
					}
					return true;
				} else if((delta.getKind() & IResourceDelta.REMOVED) != 0){
					IFile adsFile = getAdsFileForUC(file);
					if(adsFile != null && adsFile.exists()){
						adsFile.delete(false,true,null);
					}
					return true;
				}
			}
		}
		return true;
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
	 * Returns the alias file corresponding to the passed uc file.
	 * @param file The UC file to find the alias for
	 * @return The alias for the UC file
	 */
	private IFile getAdsFileForUC(IFile file) {
		IFile adsFile = null;
		IUCProject project = getProject(file);
		if(project != null && file.getFileExtension().equals("uc")){
			// The alias sits beside the uc file with .ads appended to the full name, e.g. login.uc
			// gives login.uc.ads.
			adsFile = file.getParent().getFile(new Path(file.getName()+".ads"));
		}
		return adsFile;
	}
	
}
