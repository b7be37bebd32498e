/*
 * Edit part for a Button model. It draws the model's text in a ButtonFigure and pairs the part
 * with a ButtonPropertySource. It adds a component policy on top of the direct-edit policy that
 * the parent class installs.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.velneza.model.screens.components.Button;
import org.velneza.screens.figures.ButtonFigure;
import org.velneza.screens.parts.properties.ButtonPropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class ButtonPart extends LabeledPropertyAwarePart implements EditPart {

	public ButtonPart() {
		propertySource = new ButtonPropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		// The figure is kept in the inherited field, so refreshVisuals in the parent class can
		// later push changed text into it. The null check keeps a second call from replacing it.
		if (figure == null) {
			// The model must already be set, because its text seeds the label.
			figure = new ButtonFigure(getCastedModel().getText());
			figure.setOpaque(true);
		}
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
		// The parent class adds the direct-edit role, so dropping this call would disable in-place
		// renaming.
		super.createEditPolicies();
	}

	public Button getCastedModel() {
		return (Button) getModel();
	}
}
