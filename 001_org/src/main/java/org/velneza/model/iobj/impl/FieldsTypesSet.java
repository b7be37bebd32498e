/*
 * Holds one named list of field-type names for Information Object data fields. Both constructors
 * copy the given types into its own list, so later changes to the caller's collection or array do
 * not reach it.
 */
package org.velneza.model.iobj.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.velneza.model.iobj.IFieldsTypesSet;

public class FieldsTypesSet implements IFieldsTypesSet {
	private ArrayList<String> types = new ArrayList<String>();
	private String name = "";
	
	public FieldsTypesSet( String name, Collection<String> types ) {
		this.types.addAll( types );
		this.name = name;
	}
	
	public FieldsTypesSet( String name, String[] types ) {
		Collections.addAll(this.types, types);
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String[] getTypesAsArray() {
		// Builds a new array on each call, so callers may change it freely.
		String[] result = new String[ types.size() ];
		for ( int i = 0; i < types.size() ; i++ ) {
			result[i] = types.get(i);
		}
		return result;
	}

	@Override
	public Collection<String> getTypesAsCollection() {
		// A read-only view of the live list, not a copy.
		return Collections.unmodifiableCollection( types );
	}

}
