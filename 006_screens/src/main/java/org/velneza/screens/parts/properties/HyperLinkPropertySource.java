/*
 * Property source for hyperlinks: the component properties, then URL on feature 11 and Text on
 * feature 10, in that list order.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class HyperLinkPropertySource extends ComponentPropertySource {

	public HyperLinkPropertySource(EditPart editPart) {
		super(editPart);
		addTextProperty(11, null, "URL");
		addTextProperty(10, null, "Text");
	}

}
