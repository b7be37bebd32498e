/*
 * Workspace folder that acts as the screen folder and gives access to its screen models and image
 * files. getScreenFile resolves one path through the file's workbench model adapter. The two
 * collecting methods walk the whole subtree with an anonymous IResourceVisitor, including phantom
 * members, and gather matches into a list. If a CoreException occurs, they log it and return
 * whatever was gathered before the failure.
 */
package org.velneza.model.screens.impl;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractVelneZaFolder;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreenFile;

public class ScreenFolder extends AbstractVelneZaFolder implements
		IScreenFolder {
	
	

	public ScreenFolder(IFolder resource) {
		super(resource);
	}

	public Screen getScreenFile(String relativePath) {
		
		// Looks the file up relative to this folder, then asks its workbench model adapter for the
		// parsed model and casts it to Screen.
		IFile file = getFile(relativePath);
		if(file != null){
			IUCWorkbenchModelFile ucFile = file.getAdapter(IUCWorkbenchModelFile.class);
			return (Screen)ucFile.getCorrespondingModel();
		}
		return null;
		
	}

	public UCElementType getElementType() {
		
		return UCElementType.ScreenFolder;
	}


	public List<Screen> getAllScreens() {
		final List<Screen> result = new LinkedList<Screen>();
		try {
			getIFolder().accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {

					if (resource instanceof IFile) {

						IFile file = (IFile) resource;
						// Only the exact lowercase extension 'scr' counts. Each match is adapted
						// to a ScreenFile, and its corresponding model is added in visit order.
						if ("scr".equals(file //$NON-NLS-1$
								.getFileExtension())) {

							ScreenFile screen = (ScreenFile) file
									.getAdapter(IUCWorkbenchModelFile.class);

							result.add((Screen) screen.getCorrespondingModel());

						}

					}

					// Returning true for every resource lets the walk continue into all
					// subfolders.
					return true;
				}
			}, IResource.DEPTH_INFINITE, true);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.screens.IScreenFolder#getAllImages()
	 */
	public IResource[] getAllImages() {
		// The comparison is case-sensitive, so 'photo.PNG' is not collected; only jpg, bmp and png
		// in lowercase are.
		final String[] IMAGE_EXTENSIONS = { "jpg", "bmp", "png" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		final List<IResource> result = new LinkedList<IResource>();
		try {
			getIFolder().accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {

					if (resource instanceof IFile) {
						IFile file = (IFile) resource;
						boolean isImage = false;
						for (String extension : IMAGE_EXTENSIONS) {
							if (extension.equals(file.getFileExtension())) {
								isImage = true;
								break;
							}
						}
						if (isImage) {
							result.add(file);
						}
					}
					return true;
				}
			}, IResource.DEPTH_INFINITE, true);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}

		return result.toArray(new IResource[result.size()]);
	}

}
