package org.velneza.model;

/**
 * Interface representing any file in UC Workbench
 * having some structure (model). So, this will be
 * general folder in use case workbench or UC project.
 *
 * This can be any UC Workbench project file that
 * is supported by UC Workbench editor and has some
 * structure such as actors file and bookmarks file
 * has or use case or information object
 *
 */
public interface IUCWorkbenchModelFile extends IUCWorkbenchFile, IIdentifiable {

	/**
	 * Tells whether the file has a structure that UC Workbench recognises, such as a use case or
	 * actors file.
	 */
	public boolean isStructureKnown();

	public IFileModel getCorrespondingModel();

}
