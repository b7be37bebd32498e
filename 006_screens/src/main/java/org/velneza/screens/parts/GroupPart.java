/*
 * Edit part for a Group model that holds child shapes. getModelChildren hands the model's shapes
 * to GEF, which builds a child part for each. The container and XY layout policies handle adding
 * children and placing them in the group figure.
 */
package org.velneza.screens.parts;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.velneza.model.screens.components.Group;
import org.velneza.screens.figures.GroupFigure;
import org.velneza.screens.parts.properties.GroupPropertySource;
import org.velneza.screens.policies.GroupContainerEditPolicy;
import org.velneza.screens.policies.ScreenXYLayoutPolicy;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class GroupPart extends PropertyAwarePart {
	public GroupPart() {
		propertySource = new GroupPropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		IFigure figure = new GroupFigure();
		figure.setOpaque(true);
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
		installEditPolicy("ContainerEditPolicy", new GroupContainerEditPolicy());
		// This policy pairs with the group figure's XYLayout, so children can be moved and resized
		// inside the group.
		installEditPolicy("LayoutEditPolicy", new ScreenXYLayoutPolicy());
	}

	public Group getCastedModel() {
		return (Group) super.getModel();
	}

	@Override
	protected List getModelChildren() {
		// The list comes straight from the model, so the children and their order follow the
		// model's shape list.
		return getCastedModel().getShapes();
	}
}
