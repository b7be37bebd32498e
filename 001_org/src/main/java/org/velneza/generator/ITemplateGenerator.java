package org.velneza.generator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.model.IUCElement;

/**
 * Export calls only queue output. The destination changes when finalizeProcessing runs, and clean
 * deletes files at once.
 */
public interface ITemplateGenerator {

	/*
	 * export an object
	 */
	public void export(IUCElement o) throws CoreException;
	
	/**
	 * export a certain file
	 * @param file
	 * @throws CoreException
	 */
	public void export(IFile file) throws CoreException;
	
	/**
	 * Tells whether the file is contained by the template folder.
	 * @param file
	 * @return <code>true</code> if the file can be managed by this template
	 * 			<code>false</code> otherwise
	 */
	public boolean containsFile(IFile file);
	
	/**
	 * This function refreshes info belonging to this template.
	 * For instance it removes the cached data in particular being the template data
	 */
	public void reloadInfo();
	
	/**
	 * 
	 * @return the folder in which all changes should be applied
	 */
	public IContainer getDestinationContainer();

	public void finalizeProcessing() throws CoreException;

	/**
	 * @param screenFile
	 * @throws CoreException
	 */
	public void exportScreen(IFile screenFile)  throws CoreException ;
	   /**
     *  Remove generated files from the destination container
     */
    void clean(final IProgressMonitor monitor);

}
