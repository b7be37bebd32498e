/*
 * Edit part for an Elipse model. It draws a fresh EllipseFigure and exposes properties through an
 * EllipsePropertySource, with only the component policy installed.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.velneza.model.screens.components.Elipse;
import org.velneza.screens.figures.EllipseFigure;
import org.velneza.screens.parts.properties.EllipsePropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class EllipsePart extends PropertyAwarePart implements EditPart {
	public EllipsePart() {
		propertySource = new EllipsePropertySource(this);
	}
	
	@Override
	protected IFigure createFigure() {
		// The figure starts at the bounds set in EllipseFigure's constructor.
		IFigure figure = new EllipseFigure();
		figure.setOpaque(true);
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		// No direct-edit or layout role is added, so the shape has no editable text.
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
	}

	public Elipse getCastedModel() {
		return (Elipse) super.getModel();
	}
}
