/*
 * Edit part for an Image model, shown as an ImageComponentFigure with a thick border. It exposes
 * properties through an ImagePropertySource.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.velneza.model.screens.components.Image;
import org.velneza.screens.figures.ImageComponentFigure;
import org.velneza.screens.parts.properties.ImagePropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class ImagePart extends PropertyAwarePart {
	public ImagePart() {
		propertySource = new ImagePropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		// A new figure is built on each call; only the component policy applies to it.
		IFigure figure = new ImageComponentFigure();
		figure.setOpaque(true);
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
	}

	public Image getCastedModel() {
		return (Image) super.getModel();
	}
}
