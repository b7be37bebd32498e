/*
 * Edit part for a MultiGroup model. It mirrors the group part but draws a dashed MultiGroupFigure.
 * It passes the model's shapes to GEF as children and installs container and XY layout policies,
 * so nested shapes can be added, moved and resized.
 */
package org.velneza.screens.parts;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.screens.figures.MultiGroupFigure;
import org.velneza.screens.parts.properties.MultiGroupPropertySource;
import org.velneza.screens.policies.GroupContainerEditPolicy;
import org.velneza.screens.policies.ScreenXYLayoutPolicy;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class MultiGroupPart extends PropertyAwarePart {
	public MultiGroupPart() {
		propertySource = new MultiGroupPropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		IFigure figure = new MultiGroupFigure();
		figure.setOpaque(true);
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
		installEditPolicy("ContainerEditPolicy", new GroupContainerEditPolicy());
		// The layout policy works with the XYLayout that MultiGroupFigure inherits from
		// GroupFigure.
		installEditPolicy("LayoutEditPolicy", new ScreenXYLayoutPolicy());
	}

	public MultiGroup getCastedModel() {
		return (MultiGroup) super.getModel();
	}

	@Override
	protected List getModelChildren() {
		// Child parts follow the model's shape list, so changes to that list change which children
		// GEF builds on the next refresh.
		return getCastedModel().getShapes();
	}
}
