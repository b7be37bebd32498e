/*
 * Workbench folder that finds a screen by file name and lists all screens and image resources.
 */
package org.velneza.model.screens;

import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.velneza.model.IUCWorkbenchFolder;

public interface IScreenFolder extends IUCWorkbenchFolder {

   /**
    * Narrows the inherited getter to return an IFolder.
    */
   @Override
   IFolder getIFolder();

   Screen getScreenFile(String fileName);

   List<Screen> getAllScreens();

   IResource[] getAllImages();

}
