/*
 * Root edit part for a whole Screen. Its figure uses a free-form layout, and its children are the
 * screen's shapes. ScreenXYLayoutPolicy positions those children, while RootComponentEditPolicy
 * keeps the screen itself from being deleted.
 */
package org.velneza.screens.parts;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.velneza.model.screens.Screen;
import org.velneza.screens.figures.ScreenFigure;
import org.velneza.screens.policies.ScreenXYLayoutPolicy;

public class ScreenPart extends PropertyAwarePart {

	@Override
	protected IFigure createFigure() {
		Figure f = new ScreenFigure();
		// FreeformLayout places each child by the rectangle its part sets as layout constraint in
		// PropertyAwarePart.refreshVisuals.
		f.setLayoutManager(new FreeformLayout());
		return f;
	}
	
	/**
	 * installing Edit policies here
	 */
	@Override
	protected void createEditPolicies() {	
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ScreenXYLayoutPolicy());
	}

	public Screen getScreen() {
		return (Screen) this.getModel();
	}
	
	public Screen getCastedModel() {
		return (Screen) this.getModel();
	}
	
	/**
	 * return a list of children are from different model class(navigate object model)
	 * 
	 */
	@Override
	protected List getModelChildren() {
		// Each shape in this list gets a child part from ScreenEditPartFactory.
		return getCastedModel().getShapes();
	}
	
	@Override
	protected void refreshVisuals() {
		// Replaces the inherited refresh, so the screen skips the Shape cast and parent constraint
		// update and only registers its figure with the viewer.
		super.registerVisuals();
	}
}
