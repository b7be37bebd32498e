/*
 * Maps each screen model object to a new edit part by its runtime type and attaches the model to
 * the part before returning it. The viewer calls createEditPart for its contents and, through
 * createChild, for each object a part lists in getModelChildren.
 */
package org.velneza.screens.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.ComboBox;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Elipse;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Image;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.model.screens.components.RadioButton;
import org.velneza.model.screens.components.Rectangle;
import org.velneza.model.screens.components.StaticText;
import org.velneza.model.screens.components.Triangle;

public class ScreenEditPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		EditPart part = null;
		
		// Tests run top to bottom and the first match wins, so a model that is an instance of two
		// listed types gets the earlier part. For example, MultiGroup is tested before Group.
		if (model instanceof Screen) {
			part = new ScreenPart();
		} else if (model instanceof StaticText) {
			part = new StaticTextPart();
		} else if (model instanceof MultiGroup) {
			part = new MultiGroupPart();
		} else if (model instanceof Group) {
			part = new GroupPart();
		} else if (model instanceof Button) {
			part = new ButtonPart();
		} else if (model instanceof CheckBox) {
			part = new CheckBoxPart();
		} else if (model instanceof ComboBox) {
			part = new ComboBoxPart();
		} else if (model instanceof Elipse) {
			part = new EllipsePart();
		} else if (model instanceof Rectangle) {
			part = new RectanglePart();
		} else if (model instanceof Triangle) {
			part = new TrianglePart();
		} else if (model instanceof Edit) {
			part = new EditComponentPart();
		} else if (model instanceof RadioButton) {
			part = new RadioButtonPart();
		} else if (model instanceof Image) {
			part = new ImagePart();
		} else if (model instanceof Comment) {
			part = new CommentPart();
		} else {
			// An unknown type or a null model throws, with the class name or the word null in the
			// message, instead of returning no part.
			throw new RuntimeException("Can't create part for model element: "
					+ ((model != null) ? model.getClass().getName() : "null"));
		}

		// Every branch that reaches here has set part, so the model is attached before the part is
		// returned to the viewer.
		part.setModel(model);
		return part;
	}

}
