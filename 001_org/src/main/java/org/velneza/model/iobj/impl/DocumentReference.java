package org.velneza.model.iobj.impl;

import org.eclipse.core.runtime.Path;
import org.velneza.model.iobj.IDocumentReference;

/**
 * A document an information object refers to; the location is relative to the
 * project. Written by XStream inside the .iob file, so the class and field names
 * are part of the file format.
 */
public class DocumentReference implements IDocumentReference {
	private String name;
	private String location;
	private String description;

	public DocumentReference(String name, String location, String description) {
		this.name = name;
		this.location = location;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The last segment of the location, the name the generator copies the document under.
	 */
	public String getFileName() {
		return location == null ? null : new Path(location).lastSegment();
	}

	/**
	 * Orders by name; distinct references never compare equal, so the TreeSet keeps
	 * references of the same name.
	 */
	public int compareTo(Object o) {
		if (this == o) {
			return 0;
		}
		DocumentReference other = (DocumentReference) o;
		int result = String.valueOf(name).compareTo(String.valueOf(other.name));
		if (result == 0) {
			result = System.identityHashCode(this) < System.identityHashCode(other) ? -1 : 1;
		}
		return result;
	}

}
