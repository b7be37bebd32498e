package org.velneza.model.impl;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchFolder;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.visitors.IUCElementVisitor;
import org.velneza.util.ResourceUtils;

/**
 * Implements any methods common to folders, particularly those modeled in the file system.
 *
 */
public abstract class AbstractVelneZaFolder extends AbstractVelneZaResource implements IUCWorkbenchFolder {

	/**
	 * Constructs a folder around an underlying IFolder.
	 *
	 * @param resource The corresponding IFolder
	 */
	public AbstractVelneZaFolder(IFolder resource) {
		super(resource);
	}

	/**
	 * Gets the children of this folder as IUCElements.
	 * @return A collection of all the IUCElements representing the children of this folder.
	 */
	public Collection<IUCElement> getChildren() {
		final Collection<IUCElement> children = new LinkedList<IUCElement>();
		
		try {
			if(getIFolder() != null){
				// DEPTH_ONE visits the folder itself as well as its direct members. The folder is
				// excluded by identity so that only children are kept.
				getIFolder().accept(new IResourceVisitor(){
					public boolean visit(IResource resource) throws CoreException {
						//We only want the *children* of this folder as IUCWorkbenchFolders
						if(resource != getIFolder()){
							children.add(resource.getAdapter(IUCElement.class));
						}
						return true;
					}
				}, IResource.DEPTH_ONE, false);
			}
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	
		return children;
	}


	/**
	 * Gets an IFile for the relative file path from this folder.
	 * @param relativePath The relative name of the file to get (i.e. /some/sub/folder/file.uc)
	 * @return The IFile for that file, or null if the path has no file name.
	 */
	public IFile getFile(String relativePath) {
		IFile result = null;
		
		// The file name is the last path segment, looked up in the containing folder. The returned
		// handle need not exist on disk.
		AbstractVelneZaFolder containeer = getContainingFolder(relativePath);
		if(containeer != null){
			Path path = new Path(relativePath);
			String fileName = path.lastSegment();
			if(fileName != null){
				return containeer.getIFolder().getFile(fileName);
			}
		}
		
		return result;
	}

	public IUCWorkbenchModelFile getFileByID(String relativePathAndID) {
		AbstractVelneZaFolder relativeFolder = getContainingFolder(relativePathAndID);
		if(relativeFolder != null){
			Path path = new Path(relativePathAndID);
			// The search by ID starts at the containing folder and covers all of its subfolders.
			IFile file = relativeFolder.getIFileByID(path.lastSegment());
			if(file != null){
				IUCElement elementByIResource = file.getAdapter(IUCElement.class);
				if(elementByIResource instanceof IUCWorkbenchModelFile){
					return (IUCWorkbenchModelFile)elementByIResource;
				}
			}
		}
		return null;
	}

	/**
	 * Looks through this folder and its subfolders for a file with the specified ID. The ID is the
	 * file name without its extension.
	 * 
	 * @param ID The id to find a file by
	 * @return The IFile corresponding to this id or null if it doesn't exist.
	 */
	protected IFile getIFileByID(String ID) {
		if(ID == null){
			return null;
		}
		
		IFile result = null;
		try {
			ResourceByIDFinder resourceByIDFinder = new ResourceByIDFinder(ID);
			// The whole subtree is visited. If several files share the ID, the last one visited
			// wins.
			getIFolder().accept(resourceByIDFinder, IResource.DEPTH_INFINITE, false);
			result = resourceByIDFinder.getResult();
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
		return result;
	}

	/**
	 * A helper method to extract information from the relative file path and dispatch
	 * the call to the correct subfolder to be processed.
	 * 
	 * Retrieves an element from the relative path.
	 * 
	 * @param relativeElementPath The path to an element from the first ancestor folder of this resource.
	 * @return The containing folder IUCWorkbenchFolder (or this if the folder doesn't exist). 
	 */
	protected AbstractVelneZaFolder getContainingFolder(String relativeElementPath) {
		IPath relativePath = new Path(relativeElementPath).removeLastSegments(1);//removes the filename
		return getSubFolderElementInternal(relativePath.toPortableString());
	}

	/**
	 * Gets the IFolder of this VelneZaFolder.
	 * @return The IFolder corresponding to the folder model.
	 */
	public IFolder getIFolder() {
		return (IFolder)getCorrespondingResource();
	}

	/* (non-Javadoc) (interface method definition)
	 * @see org.velneza.model.IUCWorkbenchFolder#getSubFolderElement(java.lang.String)
	 */
	public IUCWorkbenchFolder getSubFolderElement(String relativePath) {
		return getSubFolderElementInternal(relativePath);
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCWorkbenchFolder#getSubFolderElement(java.lang.String)
	 */
	protected AbstractVelneZaFolder getSubFolderElementInternal(String relativePath) {
		IPath path = getIFolder().getFullPath();
		path = path.append(relativePath);
		
		IResource res = getIFolder().getWorkspace().getRoot().findMember(path);
		if(res instanceof IFolder){
			IFolder folder = (IFolder)res;
			IUCElement elementByIResource = folder.getAdapter(IUCElement.class);
			if(elementByIResource instanceof AbstractVelneZaFolder){
				return (AbstractVelneZaFolder)elementByIResource;
			}
		}
		
		// Does not exist or isn't the correct type, so just return "this"
		return this;
	}
	
	public IPath getFolderRelativePath(IFile file) {
		IPath filePath = file.getFullPath();
		// The folder's leading segments are stripped when the file lies under this folder.
		// /p/req/a/x.uc under /p/req gives a/x.uc. Otherwise the full path comes back unchanged.
		Path result = (Path)filePath.clone();
		IPath folderPath = getIFolder().getFullPath();
		if(folderPath.isPrefixOf(filePath)){
			return result.removeFirstSegments(result.matchingFirstSegments(folderPath));
		}
		return result;
	}

	/**
	 * Used to find an IResource by it's unique ID.
	 *
	 */
	private final class ResourceByIDFinder implements IResourceVisitor {
		private IFile result = null;
		private final String id;

		private ResourceByIDFinder(String id) {
			this.id = id;
		}

		public boolean visit(IResource resource) throws CoreException {
			if(resource instanceof IFile){
				IFile file = (IFile)resource;
				// The ID is the last segment without its final extension. login.uc gives login,
				// while login.uc.ads gives login.uc.
				if(id.equals(file.getFullPath().removeFileExtension().lastSegment())){
					result = file;
				}
			}
			return true;
		}
		public IFile getResult(){
			return result;
		}
	}

	public Collection<IUCElement> getSubElementsByType(UCElementType type) {
		final Collection<IUCElement> results = new LinkedList<IUCElement>();
		final UCElementType underlyingType = type;
		// The folder itself is visited first, so if it matches it is the only result. Matches are
		// collected without descending into them. Non-matching elements pass the search on to
		// their children, with the type carried as visitor data.
		accept(new IUCElementVisitor() {
			public Object visit(IUCElement object, Object data) {
				UCElementType type = (UCElementType)data;
				if(type.compareTo(object.getElementType()) == 0){
					results.add(object);
				} else {
					object.childrenAccept(this, data);
				}
				return null;
			}
		}, underlyingType);			
		return results;
	}


	/* (non-Javadoc)
	 * @see org.velneza.model.IUCWorkbenchFolder#contains(org.eclipse.core.resources.IResource)
	 */
	public boolean contains(IResource resource) {
		// Only a positive distance from ResourceUtils counts as contained. Zero or a negative
		// value means not contained.
		if(ResourceUtils.computeResourceDistance(getIFolder(), resource) > 0)
			return true;
		return false;
	}
	
}
