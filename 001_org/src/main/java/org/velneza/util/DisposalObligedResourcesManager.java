package org.velneza.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.velneza.VelneZaPlugin;

/**
 * 
 * This class wraps around resources (images, fonts, colors) which need disposal in SWT, in such a way that
 * the user doesn't need to care for them. Just fetch them with the corresponding method. Whenever you need
 * to get rid of them, simply call the corresponding dispose method with the same parameters that you called
 * the get method originally.
 * 
 * DisposalObligedResourcesManager internally maintains the images in registries so that you can reuse the
 * images as often as you want to.
 *
 */
public class DisposalObligedResourcesManager {
	
	/**
	 * One registry per Display, created lazily on first request. The registries own the SWT
	 * resources they create, so callers dispose through this class and never dispose the returned
	 * objects themselves.
	 */
	private static Map<Display, ImageRegistry> imageRegistries = new HashMap<Display, ImageRegistry>();
	
	private static Map<Display, FontRegistry> fontRegistries = new HashMap<Display, FontRegistry>();
	private static Map<Display, ColorRegistry> colorRegistries = new HashMap<Display, ColorRegistry>();
	
	/**
	 * Use this method to get an image.
	 * @param uiPlugin The plugin whose workbench display the image is registered for.
	 * @param pluginId The ID of the plugin where the resource should eventually come from.
	 * @param path The path of the image file which we seek.
	 * @param otherwiseDefault If true, we make sure some image is returned.
	 * @return The requested image.
	 */
	public static Image getImage(final AbstractUIPlugin uiPlugin, String pluginId, String path, boolean otherwiseDefault) {
		Display display = uiPlugin.getWorkbench().getDisplay();
		ImageRegistry imageRegistry = imageRegistries.get(display);
		
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry(display);
			imageRegistries.put(display,imageRegistry);
		}
		
		// The key joins plugin ID and path, so the same path in two plugins gives two entries.
		// disposeImage builds the same key, so it must get the same arguments.
		String symbolicName = pluginId + ";" + path;
		
		Image img = imageRegistry.get(symbolicName);
		if (img == null) {
		  ImageDescriptor imageDescriptor = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, path);
		  if (imageDescriptor != null) {
		  	// Only the descriptor is stored here. The registry creates the image on the get that
		  	// follows.
		  	imageRegistry.put(symbolicName, imageDescriptor);
		  } else {
			  VelneZaPlugin.error(IStatus.ERROR, new Exception(
					  "Plugin: \"" + pluginId + "\" " +
					  "Couldn't find image: \"" + path + "\""));
			  if (otherwiseDefault) {
				  // A missing image falls back to the shared "default" entry, which holds the
				  // missing-image descriptor and is registered once per display. It is never
				  // stored under the requested key, so every later call for that path looks it up
				  // again and logs again.
				  symbolicName = "default";
				  imageDescriptor = imageRegistry.getDescriptor(symbolicName);
				  if (imageDescriptor == null) {
					  imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
					  imageRegistry.put(symbolicName, imageDescriptor);
				  }
			  }
		  }
		  // A null descriptor means the image was not found and otherwiseDefault was false, so the
		  // caller gets null.
		  if (imageDescriptor != null) {
			  img = imageRegistry.get(symbolicName);
		  } else {
			  img = null;
		  }
		}
		
		return img;
	}
	
	/**
	 * Method to dispose an Image retrieved via DisposalObligedResourcesManager.getImage()
	 */
	public static void disposeImage(final AbstractUIPlugin uiPlugin, String pluginId, String path) {
		Display display = uiPlugin.getWorkbench().getDisplay();

		String symbolicName = pluginId + ";" + path;

		ImageRegistry imageRegistry = imageRegistries.get(display);
		// Removing the key makes the registry dispose the image it created for it.
		imageRegistry.remove(symbolicName);

	}
	
	/**
	 * Call it from your plugin to dispose all images registered for the display of the given plugin's workbench. 
	 */
	public static void disposeAllImages(final AbstractUIPlugin uiPlugin) {
		ImageRegistry imageRegistry = imageRegistries.get(uiPlugin.getWorkbench().getDisplay());
		if (imageRegistry != null) { imageRegistry.dispose(); }
	}
	
	/**
	 * Call it from one of your plugins to globally dispose all created images. 
	 */
	public static void disposeAllImages() {
		for (Display display : imageRegistries.keySet()) {
			ImageRegistry imageRegistry = imageRegistries.get(display);
			imageRegistry.dispose();
		}
	}
	
	public static Font getFont(final AbstractUIPlugin uiPlugin, FontData[] fontData) {
		Display display = uiPlugin.getWorkbench().getDisplay();
		FontRegistry fontRegistry = fontRegistries.get(display);
		
		if (fontRegistry == null) {
			// The true flag makes the registry dispose its fonts when the display is disposed.
			fontRegistry = new FontRegistry(display,true);
			fontRegistries.put(display,fontRegistry);
		}
		
		// Each FontData adds name,height,style; e.g. Arial 10 bold gives "Arial,10,1;". Array
		// order is part of the key, so the same fonts in another order get a second entry.
		String symbolicName = "";
		for (FontData data : fontData) {
			symbolicName += data.getName() + "," + data.getHeight() + "," + data.getStyle() + ";";
		}
		
		Font font = fontRegistry.get(symbolicName);
		
		// FontRegistry.get returns the default font instead of null for an unknown key. This
		// identity check is how a first request is detected.
		if (font == fontRegistry.defaultFont()) {
			fontRegistry.put(symbolicName,fontData);
			font = fontRegistry.get(symbolicName);
		}
		
		return font;	
	}
	
	public static Color getColor(final AbstractUIPlugin uiPlugin, RGB rgb) {
		Display display = uiPlugin.getWorkbench().getDisplay();
		ColorRegistry colorRegistry = colorRegistries.get(display);
		
		if (colorRegistry == null) {
			colorRegistry = new ColorRegistry(display,true);
			colorRegistries.put(display,colorRegistry);
		}
		
		// e.g. RGB(255,0,0) becomes the key "255,0,0".
		String symbolicName = rgb.red + "," + rgb.green + "," + rgb.blue;
		
		Color color = colorRegistry.get(symbolicName);
		
		// ColorRegistry.get returns null for an unknown key.
		if (color == null) {
			colorRegistry.put(symbolicName,rgb);
			color = colorRegistry.get(symbolicName);
		}
		
		return color;
	}
}
