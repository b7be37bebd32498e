/*
 * Queues generated file contents by path relative to one destination container and writes them all
 * in a single workspace operation. The String variant of addGeneratedFile trims the name and keeps
 * the first entry for it, while the stream variant replaces any existing entry. finalizeOperation
 * creates or overwrites each file, marks it read-only and derived, and then drops the queue.
 */
package org.velneza.generator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.velneza.VelneZaPlugin;
import org.velneza.util.ResourceUtils;

/**
 * Collects generated file contents as InputStreams and writes them all
 * into the destination container in a single workspace operation.
 * Existing files are always overwritten.
 */
public class GeneratorOperationBatcher  {

	/**
	 * Fixed at construction; every queued path is resolved against it.
	 */
	private IContainer destination;
	private HashMap<String, InputStream> generatedFiles;

	public GeneratorOperationBatcher(IContainer destinationFolder) {
		destination = destinationFolder;
		
	}



	public void finalizeOperation() throws CoreException {
		IWorkspaceRunnable updateFiles = new IWorkspaceRunnable() {
		
			public void run(IProgressMonitor monitor) throws CoreException {
					monitor.beginTask("Updating files", getGeneratedFiles().keySet().size());
					
					// HashMap key order, so the order in which files are written is unspecified.
					for (String filename : getGeneratedFiles().keySet()) {
						createFile(filename,getGeneratedFiles().get(filename));
						monitor.worked(1);
					}
					// This is reached only if every file was written; if createFile throws, the
					// queue is kept for the next call.
					clean();
				}
		};
		
		
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The project is the scheduling rule, and AVOID_UPDATE holds back resource-change
		// notifications until the whole batch is done.
		workspace.run(updateFiles, getDestination().getProject(), IWorkspace.AVOID_UPDATE, null);
	}



	public void clean() {
		generatedFiles = null;
	}

	public HashMap<String, InputStream> getGeneratedFiles() {
		if (generatedFiles == null) {
			generatedFiles = new HashMap<String, InputStream>(100);
		}
		return generatedFiles;
	}



	public void addGeneratedFile(String filename, String contents) {
		try {
			// Encoded in the destination's default charset; if encoding fails, the error is logged
			// and nothing is queued.
			ByteArrayInputStream stream = new ByteArrayInputStream(contents.getBytes(destination.getDefaultCharset()));
			String filenameFormatted = filename.trim();
			// The check uses the trimmed name, so " out.html" is stored as "out.html" and a later
			// add under either name is ignored.
			if (!getGeneratedFiles().containsKey(filenameFormatted)) {
				getGeneratedFiles().put(filenameFormatted,stream);
			}
		} catch (UnsupportedEncodingException e) {
			VelneZaPlugin.log(e);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}



	public void addGeneratedFile(String filename, InputStream contents) {
		getGeneratedFiles().put(filename,contents);
	}

	
	public boolean isFileGenerated(String filename) {
		return getGeneratedFiles().containsKey(filename);
	}


	private IFile createFile(String filePath, InputStream contents) throws CoreException {
		IFile newFile = getFile(filePath);
		// Create folders to contain file
		IContainer parentFolder = newFile.getParent();
		
		// Only folder parents need creating; a parent that is the project itself already exists.
		if (parentFolder instanceof IFolder && !parentFolder.exists()) {
			ResourceUtils.createFolderRecursive((IFolder) parentFolder, true);
		}
		
		// A file on disk but unknown to the workspace would make create fail, so the destination
		// is refreshed first, and the file is then overwritten below.
		File systemFile = newFile.getLocation().toFile();
		if (!newFile.exists() && systemFile.exists()) {
			getDestination().refreshLocal(IResource.DEPTH_INFINITE, null);
		}
		
		// Create/Overwrite file
		if (newFile.exists()) {
			// The previous run left the file read-only, so the flag is cleared before setContents
			// writes the new contents.
			ResourceAttributes attr = new ResourceAttributes();
			attr.setReadOnly(false);
			newFile.setResourceAttributes(attr);
			newFile.setContents(contents, true, false, null);
		} else {
			newFile.create(contents, false, null);  
		}
		
		ResourceAttributes attr = new ResourceAttributes();
		// Made read-only after writing, which is why clean and a later run must clear the flag
		// first.
		attr.setReadOnly(true);
		
		newFile.setResourceAttributes(attr);
		// This file is derived because it is auto-generated.
		newFile.setDerived(true);
		
		return newFile;	
	}

	public IFile getFile(String filePath)
	{		
		return getDestination().getFile(new Path(filePath));	
	}
	
	/**
	 * @return the destination
	 */
	public IContainer getDestination() {
		return destination;
	}

}
