/*
 * Edit part for a CheckBox model. It builds a CheckBoxFigure from the model text and exposes
 * properties through a CheckBoxPropertySource. Its policies combine the shared component policy
 * with the parent's direct-edit policy.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.screens.figures.CheckBoxFigure;
import org.velneza.screens.parts.properties.CheckBoxPropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class CheckBoxPart extends LabeledPropertyAwarePart implements EditPart {

	public CheckBoxPart() {
		propertySource = new CheckBoxPropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		// The figure is created once and stored in the parent's field, which the text refresh
		// depends on.
		if (figure == null) {
			figure = new CheckBoxFigure(getCastedModel().getText());
			figure.setOpaque(true);
		}
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
		// Calling the parent here keeps the direct-edit policy that in-place renaming needs.
		super.createEditPolicies();
	}

	public CheckBox getCastedModel() {
		return (CheckBox) getModel();
	}
}
