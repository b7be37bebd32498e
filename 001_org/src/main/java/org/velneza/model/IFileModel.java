package org.velneza.model;

import java.util.Set;

public interface IFileModel extends IUCElement, IIdentifiable, IResourceElement {

	/**
	 * Aliases of this file model, besides its ID, that the project can use to find the file.
	 */
	public Set<String> getAliases();

	/**
	 * Sets file to the model, just sets the file property. It is required to call
	 * some other method for performing extended binding between model and file.
	 * @param velneZaModelFile
	 */
	public void setFile(IUCWorkbenchModelFile velneZaModelFile);

}
