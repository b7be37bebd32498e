/*
 * Edit part for static text: its figure is built once from the model's text, it installs the shape
 * component policy, and StaticTextPropertySource serves the property sheet.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.velneza.model.screens.components.StaticText;
import org.velneza.screens.figures.StaticTextFigure;
import org.velneza.screens.parts.properties.StaticTextPropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class StaticTextPart extends LabeledPropertyAwarePart {

	public StaticTextPart() {
		super();
		this.propertySource = new StaticTextPropertySource(this);
	}
	
	@Override
	protected IFigure createFigure() {
		if (super.figure == null) {
			// The model text is passed to the constructor and set again on the figure, which is
			// made opaque so its background is painted.
			super.figure =  new StaticTextFigure(getCastedModel().getText());
			super.figure.setText(getCastedModel().getText());
			super.figure.setOpaque(true);
		}
		return super.figure;
	}

	@Override
	protected void createEditPolicies() {
		// Installed first, then the superclass adds its own policies.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ShapeComponentPolicy());
		super.createEditPolicies();
	}
	
	public StaticText getCastedModel() {
		return (StaticText) getModel();
	}
}
