/*
 * Loads the field-type sets declared on the org.velneza informationObjectFieldsTypes extension
 * point and serves them by name. The registry is read only once, when the single instance is built
 * on the first getDefault call, so extensions added later are not seen. Each field_types_set
 * element becomes a FieldsTypesSet keyed by its name attribute, holding the name attributes of its
 * field_type children in the order they are declared.
 */
package org.velneza.model.iobj.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.velneza.model.iobj.IFieldsTypesSet;
import org.velneza.model.iobj.IInfObjFieldsTypes;

/*
 *  Singleton, ktory nacita sady typov poli z extension pointu informationObjectFieldsTypes
 */

public class InfObjFieldsTypes implements IInfObjFieldsTypes {
	/**
	 * Lazily created by getDefault and then reused.
	 */
	private static IInfObjFieldsTypes uniqueInstance = null;
	private HashMap< String, IFieldsTypesSet > sets;
	
	private InfObjFieldsTypes() {
		sets = new HashMap< String, IFieldsTypesSet >();
		initAvailableTypesSets();
	}
	
	private void initAvailableTypesSets() {
		{
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		// The extension point id is the plugin id plus the simple id informationObjectFieldsTypes.
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("org.velneza", "informationObjectFieldsTypes");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IExtension currentExtension = extensions[i];
			IConfigurationElement[] configElements = currentExtension.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				IConfigurationElement currentElement = configElements[j];
				// Other elements under an extension are skipped.
				if ( currentElement.getName().equals( "field_types_set" ) ) {
					IConfigurationElement[] typesConfElem = currentElement.getChildren();
					ArrayList<String> types = new ArrayList<String>();
					for ( int k = 0; k < typesConfElem.length; k++ ) {
						IConfigurationElement currentTypeElem = typesConfElem[k];
						// Other child elements of a set are skipped, so a set may end up with no
						// types.
						if ( currentTypeElem.getName().equals( "field_type" ) ) {
							types.add( currentTypeElem.getAttribute("name") );
						}
					}
					// Keyed by the name attribute, so a second set with the same name replaces the
					// first one read.
					sets.put( currentElement.getAttribute("name") , new FieldsTypesSet( currentElement.getAttribute("name"), types ));
				}
			}
		}
		
		}
	}
	
	public static IInfObjFieldsTypes getDefault() {
		// The first call builds the map from the registry, and every later call returns that same
		// object.
		if (uniqueInstance == null) {
			uniqueInstance = new InfObjFieldsTypes();			
		}
		return uniqueInstance;
	}

	@Override
	public Collection<String> getFieldsTypesSets() {
		// A read-only view of the key set, in HashMap order.
		return Collections.unmodifiableCollection( sets.keySet() );
	}

	@Override
	public IFieldsTypesSet getFieldsTypesSet( String name ) {
		// Returns null for a name that no extension declared.
		return sets.get(name);		
	}
}
