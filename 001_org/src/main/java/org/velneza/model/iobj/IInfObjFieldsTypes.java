package org.velneza.model.iobj;

import java.util.Collection;

/**
 * Poskytuje pre Informacne Objekty (Entity) informacie o tom aky typ dat mozu obsahovat ich polia.
 * 
 * 
 */
public interface IInfObjFieldsTypes {
	public Collection<String> getFieldsTypesSets(); 
	/**
	 * Returns null when no set has the given name.
	 */
	public IFieldsTypesSet getFieldsTypesSet( String name );
}
