/*
 * Adds one "Key" property, id 11 and bound to the edit part, to the inherited group properties.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class MultiGroupPropertySource extends GroupPropertySource {

	public MultiGroupPropertySource(EditPart editPart) {
		super(editPart);
		addKeyProperty(11, null, "Key", editPart);
	}

}
