package org.velneza.model;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

/**
 * Represents folder in UC Workbench. The folder
 * must also have some properties.
 *
 * When folder is initialied the updateStructure
 * method must be explixitely called and it tries
 * to map workbench structure, e.g. modules, also
 * it tries to get requirements text.
 *
 *
 *
 */
public interface IUCWorkbenchFolder extends IUCElement, IAdaptable, IResourceElement {

  public IFolder getIFolder();

  /**
   * Direct subfolder with the given name, as a workbench folder element.
   */
  public IUCWorkbenchFolder getSubFolderElement(String folderName);

  /**
   * Model file in this folder whose ID matches the given string.
   */
  public IUCWorkbenchModelFile getFileByID(String uuid);

  /**
   * Sub-elements of one type only, e.g. UCElementType.Module for module folders.
   */
  public Collection<IUCElement> getSubElementsByType(UCElementType elementType);

  /**
   * Get file by its name.
   *
   * @param fileName
   * @return
   */
  public IFile getFile(String fileName);

  /**
   * Whether a resource is contained in this folder
   * or any of its subfolders.
   * @param resource
   * @return
   */
  public boolean contains(IResource resource);

  /**
   * Path of the file relative to this folder rather than to the workspace or project.
   */
  public IPath getFolderRelativePath(IFile file);
}
