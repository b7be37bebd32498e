/*
 * Property source for comments: the component properties plus text on feature 10.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.gef.EditPart;

public class CommentPropertySource extends ComponentPropertySource {

	public CommentPropertySource(EditPart editPart) {
		super(editPart);
		addTextProperty(10, null, "Text");
	}

}
