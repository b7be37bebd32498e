/*
 * Edit part for a ComboBox model, drawn as a green ComboBoxFigure. Unlike the labeled parts, it
 * extends PropertyAwarePart directly, so it has no direct-edit support or label refresh.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.velneza.model.screens.components.ComboBox;
import org.velneza.screens.figures.ComboBoxFigure;
import org.velneza.screens.parts.properties.ComboBoxPropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class ComboBoxPart extends PropertyAwarePart {

	public ComboBoxPart() {
		propertySource = new ComboBoxPropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		// A new figure is built on each call and not stored in any field of this class.
		IFigure figure = new ComboBoxFigure();
		figure.setOpaque(true);
		figure.setBackgroundColor(ColorConstants.green);
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		// Only the component policy is installed, so no direct-edit role exists for this part.
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
	}

	public ComboBox getCastedModel() {
		return (ComboBox) super.getModel();
	}
}
