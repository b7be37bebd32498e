/*
 * Holds one field of an information object as a name, a type and a description. Project, existence
 * and underlying resource all come from the InformationObject passed to the constructor. The field
 * has no children, and its element name is its name, so renaming it changes both.
 */
package org.velneza.model.iobj.impl;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.resources.IResource;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractUCElement;
import org.velneza.model.iobj.IDataField;

/**
 * One field of an information object. Written by XStream inside the .iob file of
 * its parent, so the class and field names are part of the file format.
 */
public class DataField extends AbstractUCElement implements IDataField {
	/**
	 * Every delegating method dereferences this, so a field built with a null parent throws
	 * NullPointerException from getUCProject, exists and getUnderlyingResource.
	 */
	private InformationObject parent;
	private String name;
	private String type;
	private String description;

	public DataField(InformationObject parent, String name, String type, String description) {
		this.parent = parent;
		this.name = name;
		this.type = type;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * A field is a leaf: it gives an immutable empty list, never null.
	 */
	public Collection<IUCElement> getChildren() {
		return Collections.emptyList();
	}

	public IUCElement getParent() {
		return parent;
	}

	public IUCProject getUCProject() {
		return parent.getUCProject();
	}

	public boolean exists() {
		return parent.exists();
	}

	public IResource getUnderlyingResource() {
		return parent.getUnderlyingResource();
	}

	public String getElementName() {
		return name;
	}

	public UCElementType getElementType() {
		return UCElementType.DataField;
	}

}
