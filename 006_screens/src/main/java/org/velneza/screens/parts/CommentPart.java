package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.velneza.model.screens.Comment;
import org.velneza.screens.figures.CommentFigure;
import org.velneza.screens.parts.properties.CommentPropertySource;

/**
 * Edit part for a Comment model. It shows a CommentFigure with the fixed text "Comment" and uses a
 * CommentPropertySource for properties.
 */
public class CommentPart extends PropertyAwarePart {
	public CommentPart() {
		propertySource = new CommentPropertySource(this);
	}
	
	@Override
	protected IFigure createFigure() {
		IFigure figure = new CommentFigure();
		return figure;
	}

	/**
	 * No policies are installed, so this part has no component, layout or direct-edit roles.
	 */
	@Override
	protected void createEditPolicies() {

	}

	public Comment getCastedModel() {
		return (Comment) super.getModel();
	}

}
