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
import org.velneza.model.actor.IActor;

/**
 * Virtual folder that lists the files behind the project's actors.
 */
public class ActorsVirtualFolder extends AbstractUCVirtualFolder {

	public ActorsVirtualFolder(IUCProject project) {
		super(project);
	}

	public String getName() {
		return "Actors";
	}

	@Override
	public Object[] getContent() {
		return getContentResources();
	}

	@Override
	public IResource[] getContentResources() {
		IRequirementsFolder folder = project.getRequirementsFolder();
		Collection<IActor> actors = folder.getActors();
		// Sized for every actor. Slots whose file lookup fails stay null and are dropped below.
		IResource []actorsResources = new IResource[actors.size()];
		int idx = 0;
		int finalSize = actorsResources.length;
		for(IActor actor : actors){
			// idx is incremented before the right side runs, so a lookup that throws leaves its
			// slot null. The actor is then skipped with a logged warning, named by getName, which
			// unlike getID does not throw for an actor without a name.
			try{
				actorsResources[idx++] = folder.getFileByID(actor.getID()).getUnderlyingResource();
			}catch(NullPointerException ex){
				finalSize--;
				IStatus status = new Status(IStatus.WARNING, "org.velneza", 0, "file for id["+actor.getName()+"] cannot be find", ex);
				VelneZaPlugin.log(status);
			}
		}
		// Example: with 5 actors and 2 failed lookups, the 3 non-null entries are copied in order
		// into a new array of length 3.
		if(finalSize != actorsResources.length){
			IResource tmp[] = new IResource[finalSize];
			int i = 0;
			for(IResource r: actorsResources){
				if(r != null){
					tmp[i++] = r;
				}
			}
			actorsResources = tmp;
		}
		return actorsResources;
	}

	@Override
	public boolean contains(IResource r) {
		// True only for files whose model adapter reports an actor file. Non-files and files with
		// no adapter give false.
		if(r instanceof IFile){
			IUCWorkbenchModelFile fileElement = r.getAdapter(IUCWorkbenchModelFile.class);
			if(fileElement != null){
				if(UCElementType.ActorFile == fileElement.getElementType()){
					return true;
				}else{
					return false;
				}
			}
		}
		return false;
	}
}
