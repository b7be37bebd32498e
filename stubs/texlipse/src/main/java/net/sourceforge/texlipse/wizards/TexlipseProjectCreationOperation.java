/*
 * Stand-in for the class of the same name in the TeXlipse plug-in (LaTeX editing for Eclipse,
 * net.sourceforge.texlipse), which no package registry serves. It creates and opens the project
 * with its temporary-files folder, through the workspace API only, so it may run inside a build.
 * The TeXlipse nature, its properties and the main document are left out.
 */
package net.sourceforge.texlipse.wizards;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Creates the LaTeX project described by the attributes.
 */
public class TexlipseProjectCreationOperation implements IRunnableWithProgress {

	private TexlipseProjectAttributes attributes;

	public TexlipseProjectCreationOperation(TexlipseProjectAttributes attributes) {
		this.attributes = attributes;
	}

	/**
	 * Creates and opens the project, then its folder for temporary files. Parts that already
	 * exist are kept.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(attributes.getProjectName());
		try {
			if (!project.exists()) {
				project.create(monitor);
			}
			if (!project.isOpen()) {
				project.open(monitor);
			}
			// TeXlipse's default folder for temporary LaTeX files
			IFolder temp = project.getFolder("tmp");
			if (!temp.exists()) {
				temp.create(true, true, monitor);
			}
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		}
	}
}
