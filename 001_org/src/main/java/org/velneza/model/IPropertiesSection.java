package org.velneza.model;

import java.util.List;

/**
 * Properties section found in many UC Workbench model files.
 * Looks like as follows
 * <p>
 * 
 * Properties:<br>
 * title: My Use Case<br>
 * id: {#REF org.velneza.req/uc3}<br>
 * primary actor: {#REF Buyer}<br>
 * </p> 
 */

public interface IPropertiesSection extends ITextModel, ISection {
	
	public List<IProperty> getProperties();

	/**
	 * Looks up one property of this section by the name passed in.
	 */
	public IProperty getProperty(String name);

}
