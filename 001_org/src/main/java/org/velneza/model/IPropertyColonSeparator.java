package org.velneza.model;

/**
 * The simple interface representing colon separator used in
 * properties. This separator look like this: 'id:' or 'title:'
 * 
 * 
 */

public interface IPropertyColonSeparator extends ITextModel {

	
}
