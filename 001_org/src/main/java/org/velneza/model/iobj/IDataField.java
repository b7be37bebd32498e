package org.velneza.model.iobj;

import org.velneza.model.IUCElement;

/**
 * UCW Entity DataField.
 * Any changes that are made to a IDataField are made in background. To persist the changes, 
 * a save should be made for owner IInformationObject. 
 * 
 */
public interface IDataField extends IUCElement {
	public String getDescription();
	public void setDescription( String description );
	public String getName();
	public void setName( String name );
	/**
	 * The type is a free string; InformationObject.getUsedFieldsTypes collects these values across
	 * all fields.
	 */
	public String getType();
	public void setType( String type );
}
