package org.velneza.model.iobj;

/**
 * Interface for a document this IInformationObject refers to (represents).
 * 
 * 
 */
public interface IDocumentReference extends Comparable {
	public void setLocation(String location);
	public String getLocation();
	public void setName(String name); 
	public String getName(); 
	public void setDescription(String description);
	public String getDescription(); 
	/**
	 * Extends raw Comparable so references can be kept in the sorted TreeSet of InformationObject.
	 */
	public String getFileName();
}
