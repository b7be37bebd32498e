package org.velneza.screens.parts.properties;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.ComboBox;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.HyperLink;
import org.velneza.model.screens.components.RadioButton;
import org.velneza.model.screens.components.StaticText;
import org.velneza.screens.ScreensPlugin;

/**
 * Names and icons for the children shown in the key selection tree.
 */
public class KeyLabelProvider extends LabelProvider {
	
	/**
	 * Never returns null. Elements that are not a Component get an empty label.
	 */
	@Override
	public String getText(Object element) {
		if(element instanceof Component){
			return ((Component) element).getName();
		}
		return "";
	}
	
	/**
	 * The checks run in this order, so an element matching several types gets the first icon.
	 * Paths resolve relative to ScreensPlugin's class location.
	 */
	@Override
	public Image getImage(Object element) {
		ImageDescriptor desc;
		if(element instanceof Button){
			desc = ImageDescriptor.createFromFile(
					ScreensPlugin.class, "../../../../icons/button.gif");
		}else if(element instanceof CheckBox){
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/checkbox.gif");
		}else if(element instanceof ComboBox){
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/combobox.gif");
		}else if(element instanceof Edit){
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/edit.gif");
		}else if(element instanceof HyperLink){
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/hyperlink.gif");
		}else if(element instanceof StaticText){
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/statictext.gif");
		}else if(element instanceof RadioButton){
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/radiobutton.gif");
		}else{
			// Any other element, including non-components, gets this fallback icon.
			desc = ImageDescriptor.createFromFile(ScreensPlugin.class, "../../../../icons/e16.gif");
		}
		// Each call builds a new Image from the descriptor.
		return desc.createImage();
	}
	
}
