/*
 * Property source for groups, with only the inherited shape and Name properties.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class GroupPropertySource extends ComponentPropertySource {

	public GroupPropertySource(EditPart editPart) {
		super(editPart);
	}

}
