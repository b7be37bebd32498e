package org.velneza.ui.views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.usecase.IUseCase;

/**
 * Virtual folder that shows the project's use cases as a tree by reference: the roots are the
 * use cases that no other use case refers to, and each node's children are the use cases it
 * refers to.
 */
public class UseCasesVirtualFolder extends AbstractUCVirtualFolder {

	public UseCasesVirtualFolder(IUCProject project) {
		super(project);
	}

	public String getName() {
		return "Use Cases";
	}

	/**
	 * One HierarchyNode per use case that is not referred to by another one. When every use case
	 * is referred to (a cycle), all of them are roots, so none gets lost.
	 */
	public Object[] getContent() {
		Collection<IUseCase> useCases = project.getRequirementsFolder().getUseCases();
		// Compared by ID, as the use case model orders its references.
		Set<String> referred = new HashSet<String>();
		for (IUseCase uc : useCases) {
			for (IUseCase ref : uc.getReferedUseCases(false)) {
				// A use case that refers to itself stays a root.
				if (ref.getID() != null && !ref.getID().equals(uc.getID())) {
					referred.add(ref.getID());
				}
			}
		}
		List<HierarchyNode> roots = new ArrayList<HierarchyNode>();
		for (IUseCase uc : useCases) {
			if (!referred.contains(uc.getID())) {
				roots.add(new HierarchyNode(uc, null));
			}
		}
		if (roots.isEmpty()) {
			for (IUseCase uc : useCases) {
				roots.add(new HierarchyNode(uc, null));
			}
		}
		return roots.toArray();
	}

	public IResource[] getContentResources() {
		IRequirementsFolder folder = project.getRequirementsFolder();
		List<IResource> resources = new ArrayList<IResource>();
		for (IUseCase uc : folder.getUseCases()) {
			try {
				resources.add(folder.getFileByID(uc.getID()).getUnderlyingResource());
			} catch (NullPointerException ex) {
				IStatus status = new Status(IStatus.WARNING, "org.velneza", 0, "file for use case [" + uc.getTitle() + "] cannot be find", ex);
				VelneZaPlugin.log(status);
			}
		}
		return resources.toArray(new IResource[resources.size()]);
	}

	public boolean contains(IResource r) {
		// True only for files whose model adapter reports a use case file.
		if (r instanceof IFile) {
			IUCWorkbenchModelFile fileElement = r.getAdapter(IUCWorkbenchModelFile.class);
			if (fileElement != null) {
				return UCElementType.UseCaseFile == fileElement.getElementType();
			}
		}
		return false;
	}
}
