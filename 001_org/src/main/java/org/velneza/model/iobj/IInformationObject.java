package org.velneza.model.iobj;

import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.velneza.model.IFileModel;
import org.velneza.model.IUCElement;

/**
 * UCW Information Object reprezentuje informacny objekt domenoveho modelu resp. Entitu.
 * Any changes that are made to a IInformationObject are made in background of this instance. To persist the changes,save should be made. 
 * 
 */
public interface IInformationObject extends IUCElement, IFileModel {
	/**
	 * Extension without the dot; ParserFactory maps files with it to InformationObjectFile.
	 */
	public static final String FILE_EXTENSION = "iob";
	/**
	 * Writes the whole object to its file; setter and field edits stay in memory until then.
	 */
	public void save();
	public Set<String> getUsedFieldsTypes();
	public List<IDataField> getFieldsList();
	public void setDescription(String description);
	public String getDescription();
	public Set<IDocumentReference> getReferences();
	@Override
	public String getID(); //uniqueID, in this context the same as name
	public String getName();
	public void setName( String name );
	public void addEmptyField();
	@Override
	public IResource getUnderlyingResource();
	public IContainer getProject();
}
