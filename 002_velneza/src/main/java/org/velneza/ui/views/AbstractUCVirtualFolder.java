package org.velneza.ui.views;

import org.eclipse.core.runtime.IAdaptable;
import org.velneza.model.IUCProject;

/**
 * Base of the virtual folders shown inside the requirements folder of an UCProject. Two folders
 * of the same class and project are equal, so the navigator finds them again after a refresh.
 */
public abstract class AbstractUCVirtualFolder implements IUCVirtualFolder, IAdaptable {
	protected IUCProject project;

	public AbstractUCVirtualFolder(IUCProject project) {
		this.project = project;
	}

	public IUCProject getUCProject() {
		return project;
	}

	/**
	 * A virtual folder has no resource of its own, so nothing is adapted.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		return project == null ? ((AbstractUCVirtualFolder) obj).project == null
				: project.equals(((AbstractUCVirtualFolder) obj).project);
	}

	@Override
	public int hashCode() {
		return getClass().hashCode() * 31 + (project == null ? 0 : project.hashCode());
	}
}
