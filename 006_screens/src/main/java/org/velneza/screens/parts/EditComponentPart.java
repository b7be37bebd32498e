/*
 * Edit part for an Edit model. It shows the model text in an EditFigure, stored for later text
 * refreshes. It installs a component policy plus the parent's direct-edit policy.
 */
package org.velneza.screens.parts;

import org.eclipse.draw2d.IFigure;
import org.velneza.model.screens.components.Edit;
import org.velneza.screens.figures.EditFigure;
import org.velneza.screens.parts.properties.EditPropertySource;
import org.velneza.screens.policies.ShapeComponentPolicy;

public class EditComponentPart extends LabeledPropertyAwarePart {

	public EditComponentPart() {
		propertySource = new EditPropertySource(this);
	}

	@Override
	protected IFigure createFigure() {
		// Storing the figure in the parent's field lets refreshVisuals update the label text after
		// model changes.
		if (figure == null) {
			figure = new EditFigure(getCastedModel().getText());
			figure.setOpaque(true);
		}
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new ShapeComponentPolicy());
		// The parent call adds the direct-edit role for in-place renaming.
		super.createEditPolicies();
	}

	public Edit getCastedModel() {
		return (Edit) getModel();
	}
}
