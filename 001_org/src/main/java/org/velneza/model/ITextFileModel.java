package org.velneza.model;

import java.util.Set;

/**
 * Model representing file with some content assist,
 * basically all structured files with symantic meaning
 * in the system with some references contains
 * properties section having IDs, labels and so on, e.g.
 * use case file, use case actors file, use case information
 * objects files and so on...
 *
 */
public interface ITextFileModel extends IFileModel, ITextModel {

	/**
	 * Properties section of the file with entries such as title and id; the project finds files by
	 * aliases and IDs given in properties or header.
	 */
	public IPropertiesSection getPropertiesSection();

	/**
	 * Just get property value.
	 * @param propertyName
	 * @return string value of property
	 */
	public String getPropertyValue(String propertyName);

  /**
   * Returns set of possible propositions.
   * @param offset
   * @return set of propositions
   */
  public Set<String> getContentAssistantPropositions(int offset);


}
