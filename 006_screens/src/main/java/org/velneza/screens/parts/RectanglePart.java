/*
 * Edit part for rectangle models, drawn as an opaque RectangleScreenFigure, with the shape
 * component policy and RectanglePropertySource for the property sheet.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.velneza.model.screens.components.Rectangle;
import org.velneza.screens.figures.RectangleScreenFigure;
import org.velneza.screens.parts.properties.RectanglePropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class RectanglePart extends PropertyAwarePart implements EditPart {

	public RectanglePart() {
		super();
		this.propertySource = new RectanglePropertySource(this);
	}
	
	@Override
	protected IFigure createFigure() {
		// A fresh figure is built on each call; getFigure keeps the result, and
		// PropertyAwarePart.refreshVisuals positions it from the model.
		IFigure f = new RectangleScreenFigure();
		f.setOpaque(true);
		return f;
	}

	
	@Override
	protected void createEditPolicies() {
		// Only the component role is installed, so the part has no layout policy for placing
		// children.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ShapeComponentPolicy());
	}
	
	public Rectangle getCastedModel() {
		return (Rectangle) getModel();
	}
}
