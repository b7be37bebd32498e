/*
 * Root of the parsed text model for one workbench model file, holding that file and a properties
 * section that is created on first access. The section is listed as the first child, ahead of the
 * inherited children. Property lookups, the ID included, go through the section, which matches
 * names case-insensitively. Content assist finds the element just before the caret and hands it to
 * a processor that each subclass supplies. Resource queries are passed on to the file's underlying
 * resource.
 */
package org.velneza.model.impl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.velneza.model.IFileModel;
import org.velneza.model.IProperty;
import org.velneza.model.ITextModel;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.tools.IModelContentAssistantProcessor;

public abstract class FileModel extends AbstractTextElement implements IFileModel {

	/**
	 * Set lazily by getPropertiesSection, so the getter never returns null.
	 */
	private PropertiesSection		propertiesSection;
	static public final String		ID_PROPERTY_NAME	= "ID";

	/** A resource of the model */
	private IUCWorkbenchModelFile	file;

	/**
	 * Creates new FileModel
	 */
	public FileModel(IUCWorkbenchModelFile file) {
		// A file model has no parent; it is the root of the element tree, which is why
		// getCorrespondingFileModel returns this.
		super(null);
		this.file = file;
	}

	public PropertiesSection getPropertiesSection() {
		if (propertiesSection == null) {
			propertiesSection = new PropertiesSection(this);
		}
		return propertiesSection;
	}

	public void setPropertiesSection(PropertiesSection propertiesSection) {
		this.propertiesSection = propertiesSection;
		// Lets the replacement section check its parent against this model.
		propertiesSection.recheckParency(this);
	}

	@Override
	protected void addChildrenToList(List children) {
		// The properties section goes in before the inherited children, so it is always first in
		// the child list.
		children.add(getPropertiesSection());
		super.addChildrenToList(children);
	}

	public String getPropertyValue(String propertyName) {
		IProperty property = getPropertiesSection().getProperty(propertyName);
		if (property == null) {
			return null;
		} else {
			return property.getValue();
		}
	}

	/**
	 * Implementation of @see
	 * org.velneza.model.IUCElement#getCorrespondingFileModel()
	 */
	@Override
	public IFileModel getCorrespondingFileModel() {
		return this;
	}

	@Override
	abstract public Set<String> getAliases();

	/**
	 * Returns file corresponding to the current model.
	 * 
	 * @return file corresponding to the current model.
	 */
	public IUCWorkbenchModelFile getFile() {
		return file;
	}

	/**
	 * Sets file corresponding to the current model.
	 * 
	 * @param file
	 *            file corresponding to the current model.
	 */
	@Override
	public void setFile(IUCWorkbenchModelFile file) {
		this.file = file;
	}

	public Set<String> getContentAssistantPropositions(int globalOffset) {
		Set<String> result = new HashSet<String>(2 * 100);
		// The lookup uses the offset one before the caret, because a caret at the end of a word
		// sits just past its last character. For example, an offset of 5 looks up 4, and an offset
		// of 0 stays 0.
		ITextModel element = getModelElementByOffset((globalOffset - 1 >= 0) ? (globalOffset - 1) : 0);
		// If no element covers that offset, the empty set is returned.
		if (element != null) {
			getContentAssistantContributor().getPropositions(result, globalOffset, element);
		}
		return result;
	}

	/**
	 * Returns resource of the model file.
	 * @return resource of the model file.
	 */
	@Override
	public IResource getCorrespondingResource() {
		// The file must have been set by the constructor or setFile, or this throws a
		// NullPointerException.
		return getFile().getUnderlyingResource();
	}
	
	@Override
	public IResource getUnderlyingResource() {
		return getCorrespondingResource();
	}

	abstract protected IModelContentAssistantProcessor getContentAssistantContributor();

	@Override
	public String getID() {
		IProperty idProperty = getIDProperty();
		// Null when the model has no ID property.
		return (idProperty == null) ? null : idProperty.getValue();
	}
	
	public IProperty getIDProperty() {
		// The section lowercases names for lookup, so an "Id" or "id" property is found too.
		return getPropertiesSection().getProperty(ID_PROPERTY_NAME);
	}

}
