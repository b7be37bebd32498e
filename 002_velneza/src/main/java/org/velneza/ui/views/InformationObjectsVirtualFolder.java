/*
 * A virtual folder that lists the files of the project's information objects. getContentResources
 * looks up each object's file by ID in the requirements folder and drops objects whose lookup
 * throws. contains accepts only files that adapt to a model file of information-object type.
 * getContent returns the same array as getContentResources.
 */
package org.velneza.ui.views;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.iobj.IInformationObject;

public class InformationObjectsVirtualFolder extends AbstractUCVirtualFolder {

	public InformationObjectsVirtualFolder(IUCProject project) {
		super(project);
	}

	public boolean contains(IResource r) {
		if(r instanceof IFile){
			IUCWorkbenchModelFile fileElement = r.getAdapter(IUCWorkbenchModelFile.class);
			if(fileElement != null){			
				// Files without the model-file adapter, and anything that isn't a file, fall
				// through to false.
				if(UCElementType.InformationObjectFile == fileElement.getElementType()){
					return true;
				}else{
					return false;
				}
			}
		}
		return false;
	}

	public Object[] getContent() {
		return getContentResources();
	}

	public IResource[] getContentResources() {
		IRequirementsFolder folder = project.getRequirementsFolder();
		Collection<IInformationObject> informationObjects = folder.getInformationObjects();
		IResource objectsResources[] = new IResource[informationObjects.size()];
		int idx = 0;
		int finalSize = objectsResources.length;
		for(IInformationObject iObject : informationObjects){
			try{
				// idx advances before the right side is evaluated, so a failed lookup leaves its
				// slot null. A null file from getFileByID ends up here as a NullPointerException.
				objectsResources[idx++] = folder.getFileByID(iObject.getID()).getUnderlyingResource();
			}catch(NullPointerException ex){
				finalSize--;
				IStatus status = new Status(IStatus.WARNING, "org.velneza", 0, "file for id["+iObject.getID()+"] cannot be find", ex);
				VelneZaPlugin.log(status);
			}
		}
		// Example: with three objects and a failing second lookup, the array is [r1, null, r3] and
		// finalSize is 2. It is compacted to [r1, r3], keeping the order.
		if(finalSize != objectsResources.length){
			IResource tmp[] = new IResource[finalSize];
			int i = 0;
			for(IResource r: objectsResources){
				if(r != null){
					tmp[i++] = r;
				}
			}
			objectsResources = tmp;
		}
		return objectsResources;
	}

	public String getName() {
		return "Information Objects";
	}
}
