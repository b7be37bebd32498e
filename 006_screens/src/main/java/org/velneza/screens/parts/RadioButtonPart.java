/*
 * Edit part for radio-button models: it builds an opaque RadioButtonFigure, installs the shape
 * component policy and serves the property sheet through RadioButtonPropertySource.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.velneza.model.screens.components.RadioButton;
import org.velneza.screens.figures.RadioButtonFigure;
import org.velneza.screens.parts.properties.RadioButtonPropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class RadioButtonPart extends LabeledPropertyAwarePart {

	public RadioButtonPart() {
		super();
		this.propertySource = new RadioButtonPropertySource(this);
	}
	
	@Override
	protected IFigure createFigure() {
		// Reuses a figure already stored in the inherited field rather than building a second one.
		if (super.figure == null) {
			super.figure = new RadioButtonFigure();
			super.figure.setOpaque(true);
		}
		return super.figure;
	}

	@Override
	protected void createEditPolicies() {
		// Installed before the superclass adds its own policies.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ShapeComponentPolicy());
		super.createEditPolicies();
	}
	
	public RadioButton getCastedModel() {
		return (RadioButton) getModel();
	}
}
