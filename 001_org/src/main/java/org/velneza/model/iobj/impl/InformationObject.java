/*
 * Holds an Information Object in memory and moves it to and from its workspace file as XStream
 * XML. createInformationObject builds an instance from file contents with a reading XStream
 * limited by type permissions, then attaches the file, because the transient resource is not
 * written. save writes the whole object back with a default XStream, creating the file when
 * needed. Edits to fields and references go straight into the collections the getters return, and
 * nothing reaches disk until save is called.
 */
package org.velneza.model.iobj.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractUCElement;
import org.velneza.model.iobj.IDataField;
import org.velneza.model.iobj.IDocumentReference;
import org.velneza.model.iobj.IInformationObject;

public class InformationObject extends AbstractUCElement implements IInformationObject {
	/**
	 * The same list is returned by getFieldsList and copied by getChildren.
	 */
	private ArrayList<IDataField> fields = new ArrayList<IDataField>();
	/**
	 * Transient, so XStream neither writes nor restores it; only setFile assigns it.
	 */
	private transient IUCWorkbenchModelFile parentModelFile;
	/**
	 * save reads the first segment as the project name, so the path must start with the project,
	 * as file.getFullPath() does.
	 */
	private IPath path = null; // relative to workspace
	private String description = "";
	private String name = "";
	/**
	 * The TreeSet orders references by their compareTo, and a reference comparing equal to one
	 * already present is not added.
	 */
	private Set<IDocumentReference> references = new TreeSet<IDocumentReference>();
	/**
	 * Transient, so after reading XML it stays null until setResource runs.
	 */
	private transient IResource resource = null;

	/**
	 * @param projectRelativePath path of the IO file; its name without extension becomes the IO name
	 * @param resource the underlying resource
	 */
	public InformationObject(IPath projectRelativePath, IResource resource) {
		this.path = projectRelativePath;
		// Example: model/Order.iob becomes model/Order once the extension is removed, and its last
		// segment gives the name Order.
		this.name = projectRelativePath.removeFileExtension().lastSegment();
		this.resource = resource;
	}
	
	/**
	 * Never returns null: when reading fails it returns a fresh object for the file instead.
	 */
	public static IInformationObject createInformationObject( String contents, IFile file ) {
		InformationObject obj = null;
		try {
			XStream xstream = createReadingXStream();
			// Any failure while reading, including content of another class, falls through to a
			// new empty object, which is saved to the file only when the file had no contents.
			obj = (InformationObject) xstream.fromXML( contents );
			obj.setResource(file);
			// The file may have been moved or copied since it was written.
			obj.path = file.getFullPath();
		} catch (Exception e) {
			obj = new InformationObject(file.getFullPath(), file);
			if (contents == null || contents.trim().length() == 0) {
				obj.save();
			}
		}
		return obj;
	}

	private static XStream createReadingXStream() {
		XStream xstream = new XStream();
		// Every type is denied first; the XML may then name only nulls, primitives, the listed JDK
		// types, IPath implementations and classes under org.velneza.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class, ArrayList.class, LinkedList.class,
				HashSet.class, TreeSet.class, SortedSet.class });
		// reads the references without reflection into java.util, closed to it on Java 17
		xstream.registerConverter(new CollectionConverter(xstream.getMapper(), TreeSet.class));
		// Class names in the XML are resolved through this class's loader, which can load the
		// org.velneza model types.
		xstream.setClassLoader(InformationObject.class.getClassLoader());
		xstream.allowTypeHierarchy(IPath.class);
		xstream.allowTypesByWildcard(new String[] { "org.velneza.**" });
		return xstream;
	}

	@Override
	public void save() {
		// Example: the path /Proj/model/Order.iob gives project Proj and the file model/Order.iob
		// inside it.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(path.segment(0));
		IFile objFile = project.getFile(path.removeFirstSegments(1));
		XStream xstream = new XStream();
		// Writes every non-transient field, including the data fields and the references.
		String xml = xstream.toXML(this);
		InputStream contentsIS = IOUtils.toInputStream(xml); 
		try {
			if (objFile.exists()) {
				// Force true writes even when the file is out of sync with the file system, and no
				// local history is kept.
				objFile.setContents(contentsIS, true, false, null);
			} else {
				objFile.create(contentsIS, true, null);
			}
			objFile.refreshLocal(IResource.DEPTH_ZERO, null);
		} catch (CoreException e) {
			// A CoreException is only logged, so callers get no sign that the write failed.
			VelneZaPlugin.log(e);
		}
	}

	@Override
	public Set<String> getUsedFieldsTypes() { 
		// The TreeSet drops repeated types and sorts the rest: fields typed String, Date and
		// String give Date, String.
		TreeSet<String> result = new TreeSet<String>();
		for (IDataField field: fields) {
			result.add(field.getType());
		}
		return Collections.unmodifiableSet(result);
	}
	
	@Override
	public List<IDataField> getFieldsList() {
		// Returns the internal list itself, so adding or removing entries changes this object
		// directly.
		return this.fields;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;	
	}

	@Override
	public Set<IDocumentReference> getReferences() {
		return this.references;
	}

	@Override
	public String getID() {
		// The name doubles as the ID, so renaming also changes the element name and the alias.
		return this.getName();
	}

	@Override
	public String getName() {
		return this.name;
	}
	
	@Override
	public void setName(String name) {
		this.name  = name;
	}

	@Override
	public void addEmptyField() {
		// The number comes from the list size: with two fields the new one is newField3, and its
		// other two arguments are empty strings.
		fields.add( new DataField(this, "newField" + (fields.size()+1), "", "") );
	}

	@Override
	public IResource getUnderlyingResource() {
		return resource;
	}
	
	public void setResource(IResource resource) {
		this.resource = resource;
	}

	@Override
	public IContainer getProject() {
		return (IContainer)getUnderlyingResource().getProject();
	}

	@Override
	public boolean exists() {
		return getUnderlyingResource().exists();
	}

	@Override
	public Collection<IUCElement> getChildren() {
		// Returns a new list on each call, so changing it leaves fields untouched, but the field
		// objects are shared.
		LinkedList<IUCElement> children = new LinkedList<IUCElement>();
		children.addAll(getFieldsList());
		return children;
	}

	@Override
	public String getElementName() {
		return getID();
	}

	@Override
	public UCElementType getElementType() {
		return UCElementType.InformationObject;
	}

	@Override
	public IUCElement getParent() {
		// Information Objects are top-level, with no parent element.
		return null;
	}

	@Override
	public IUCProject getUCProject() {
		// Null when the project does not adapt to IUCProject.
		return getUnderlyingResource().getProject().getAdapter(IUCProject.class);
	}

	@Override
	public IResource getCorrespondingResource() {
		return getUnderlyingResource();
	}

	@Override
	public Set<String> getAliases() {
		// The only alias is the ID.
		HashSet<String> result = new HashSet<String>();
		result.add(getID());
		return result;
	}

	@Override
	public void setFile(IUCWorkbenchModelFile file) {
		parentModelFile = file;
	}

}
