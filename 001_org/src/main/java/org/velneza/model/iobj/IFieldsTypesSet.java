package org.velneza.model.iobj;

import java.util.Collection;

/**
 * Toto je verejna lista typov poli (dat), ktore moze obsahovat Informacny Objekt pre svoje datove polia.
 * 
 * 
 */
public interface IFieldsTypesSet {
	/**
	 * The name is the key under which IInfObjFieldsTypes stores this set.
	 */
	public String getName();
	public Collection<String> getTypesAsCollection();
	public String[] getTypesAsArray();
}
