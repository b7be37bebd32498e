package org.velneza.model.project;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;

/**
 * The EMF resource manager is responsible for resolving model files from 
 * their Eclipse resources equivalents into EMF resources 
 * 
 *
 */
public class EMFResourceManager {

	private UCResourceSet resourceSet;
	private IUCProject project;

	public EMFResourceManager(IUCProject project) {
		this.project = project;
	}

	/**
	 * The set is created on first use and then reused, so every resource loaded or created here
	 * shares one set bound to the project.
	 */
	public ResourceSet getResourceSet() {

		if (resourceSet == null) {
			resourceSet = new UCResourceSet(project);
		}
		return resourceSet;
	}

	/**
	 * Returns an EMF resource for the given file.
	 * 
	 * @param file is the file to resolve.
	 * @return the resource for the given file.
	 * @throws IOException if resource cannot be loaded.
	 */
	public Resource loadResource(IFile file) throws IOException {

		// The URI comes from the file's file-system location, not its workspace path.
		URI uri = URI.createURI(file.getLocationURI().toString());

		// A resource already in the set is unloaded, so that a file parsed again is read again;
		// with true, EMF then loads the resource on demand.
		Resource res = getResourceSet().getResource(uri, false);
		if (res != null) {
			res.unload();
		}
		res = getResourceSet().getResource(uri, true);

		return res;

	}

	/**
	 * Saves the given resource to disk.
	 * 
	 * @param resource is the resource to be saved.
	 * @throws IOException if the resource cannot be saved
	 */

	public void saveResource(Resource resource) throws IOException {
		resource.save(null);
	}

	public Resource createResource(IFile file, EObject object) throws CoreException {
		URI uri = URI.createURI(file.getLocationURI().toString());

		Resource res;
		try {
			res = getResourceSet().createResource(uri);
			res.getContents().add(object);
			res.save(null);

			// The resource was written through EMF, so the workspace is refreshed to see the new
			// file.
			file.refreshLocal(IResource.DEPTH_ONE, null);
			return res;
		} catch (IOException e) {
			// IOException from creating or saving is wrapped, so callers deal only with
			// CoreException.
			throw VelneZaPlugin.createCoreException(e);
		}

	}

}
