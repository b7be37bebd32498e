/*
 * Edit part for triangle shapes, shown with the draw2d Triangle figure, with the shape component
 * policy and TrianglePropertySource for the property sheet.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Triangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.velneza.screens.parts.properties.TrianglePropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class TrianglePart extends PropertyAwarePart implements EditPart {

	public TrianglePart() {
		super();
		this.propertySource = new TrianglePropertySource(this);
	}
	
	@Override
	protected IFigure createFigure() {
		// This Triangle is the imported draw2d figure; the model class of the same simple name is
		// written in full in getCastedModel to avoid the clash.
		IFigure f = new Triangle();
		f.setOpaque(true);
		return f;
	}
	
	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ShapeComponentPolicy());
	}

	public org.velneza.model.screens.components.Triangle getCastedModel() {
		return (org.velneza.model.screens.components.Triangle) getModel();
	}
}
