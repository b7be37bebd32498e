/*
 * Supplies names and type icons for the key dialog's tree. Images are cached per descriptor, so
 * each distinct icon is created once, and dispose() frees them all. getText falls back to an empty
 * string for anything that is not a Component.
 */
package org.velneza.screens.parts.properties;

import java.util.HashMap;
import java.util.Map;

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

public class KeyLabelProvider extends LabelProvider {
	
	/**
	 * Owns every Image it holds. A cached Image is found again only when the descriptor returned
	 * for a path is equal to the stored key.
	 */
	private final Map<ImageDescriptor, Image> images = new HashMap<ImageDescriptor, Image>();
	
	@Override
	public String getText(Object element) {
		if(element instanceof Component){
			return ((Component) element).getName();
		}
		return "";
	}
	
	/**
	 * The checks run in this order, so an element matching several types gets the first icon.
	 * The icons are loaded from the plug-in through ScreensPlugin.
	 */
	@Override
	public Image getImage(Object element) {
		ImageDescriptor desc;
		if(element instanceof Button){
			desc = ScreensPlugin.getImageDescriptor("/icons/button.gif");
		}else if(element instanceof CheckBox){
			desc = ScreensPlugin.getImageDescriptor("/icons/checkbox.gif");
		}else if(element instanceof ComboBox){
			desc = ScreensPlugin.getImageDescriptor("/icons/combobox.gif");
		}else if(element instanceof Edit){
			desc = ScreensPlugin.getImageDescriptor("/icons/edit.gif");
		}else if(element instanceof HyperLink){
			desc = ScreensPlugin.getImageDescriptor("/icons/hyperlink.gif");
		}else if(element instanceof StaticText){
			desc = ScreensPlugin.getImageDescriptor("/icons/statictext.gif");
		}else if(element instanceof RadioButton){
			desc = ScreensPlugin.getImageDescriptor("/icons/radiobutton.gif");
		}else{
			desc = ScreensPlugin.getImageDescriptor("/icons/e16.gif");
		}
		// The Image is built once per descriptor and reused until dispose.
		Image image = images.get(desc);
		if(image == null){
			image = desc.createImage();
			images.put(desc, image);
		}
		return image;
	}
	
	/**
	 * Releases each cached Image and empties the map, so any getImage call made afterwards creates
	 * new images.
	 */
	@Override
	public void dispose() {
		for(Image image : images.values()){
			if(image != null){
				image.dispose();
			}
		}
		images.clear();
		super.dispose();
	}
	
}
