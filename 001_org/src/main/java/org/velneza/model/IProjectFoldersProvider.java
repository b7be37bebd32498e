package org.velneza.model;

/**
 * Provides project subfolders. These folders are the root or top level 
 * folders, e.g. requirement folder, templates folder, screens folder.
 *
 * Constants REQUIREMENT, SCREENS and TEMPLATES represent index of the 
 * array which element is the name of the root folder with the specific 
 * type.
 *
 */

public interface IProjectFoldersProvider {
  
  /**
   * These indexes point into the array from getProjectSubFolders, so that array needs at least
   * three entries.
   */
  int REQUIREMENT = 0;
	
  int SCREENS = 1;
  
  int TEMPLATES = 2;

  public String[] getProjectSubFolders();

}
