/*
 * Gives each outline node its label and icon according to its model type. The two sections get
 * fixed captions, properties show "name: value", and references show their own label. Icons are
 * loaded by file name from the outline icon folder, and a property named "name" gets a distinct
 * icon.
 */
package org.velneza.ui.editors.actor.outline;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.velneza.model.IPropertiesSection;
import org.velneza.model.IProperty;
import org.velneza.model.IReference;
import org.velneza.model.actor.IDescriptionSection;
import org.velneza.ui.VelneZaUIPlugin;

public class ActorEditorLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		if (element instanceof IPropertiesSection) {
			return getIconImage("prop.gif");	
		} else if (element instanceof IProperty) {
			IProperty property = (IProperty)element;
			// The match is exact and case-sensitive, so "Name" falls back to the default property
			// icon.
			if (property.getName().equals("name")) {
				return getIconImage("primActor.gif");
			} else {
				return getIconImage("property_default.gif");
			}
		} else if (element instanceof IDescriptionSection) {
			return getIconImage("description.gif");
		} else if (element instanceof IReference) {
			return getIconImage("reference.gif");
		} 
		
		// Any other element, the actor root among them, gets no icon.
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof IPropertiesSection) {
			return "Properties:";	
		} else if (element instanceof IProperty) {
			IProperty property = (IProperty)element;
			return property.getName()+": "+property.getValue();
		} else if (element instanceof IDescriptionSection) {
			return "Description:";
		} else if (element instanceof IReference) {
			IReference reference = (IReference)element;
			return reference.getReferenceLabel();
		} 	
		// Elements of unrecognised type are labelled with the literal text "error".
		return "error";
	}
	
	private Image getIconImage(String fileName) {
		// For example, "prop.gif" becomes icons/full/outline/prop.gif before the lookup.
		String path = "icons/full/outline/"+fileName;
		return VelneZaUIPlugin.getImage(path, true);
	}

}
