/*
 * Plug-in activator that holds the running instance in a static field and gives static access to
 * this plug-in's images and to a shared font registry. The constructor sets the instance, and stop
 * disposes the images through DisposalObligedResourcesManager before clearing it. getImage, and
 * the disposal in stop, both reach the instance through getDefault, which returns null before
 * construction and after stop.
 */
package org.velneza.auto_ec.ui;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.velneza.util.DisposalObligedResourcesManager;

/**
 * The activator class controls the plug-in life cycle
 */
public class AutoECUIPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.velneza.auto_ec.ui";

	// The shared instance
	private static AutoECUIPlugin plugin;
	
	/**
	 * Static and created on demand by getFontRegistry; stop does not reset it, so the same
	 * registry and its fonts outlive a stop of the plug-in.
	 */
	private static FontRegistry fontRegistry = null;
	
	// Path required for UI decorators.
	public static final String ICONS_PATH = "/icons/";
	
	/**
	 * The constructor
	 */
	public AutoECUIPlugin() {
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// Must run before plugin is set to null, because the instance is read through getDefault;
		// in the other order the manager would be passed null.
		DisposalObligedResourcesManager.disposeAllImages(AutoECUIPlugin.getDefault());
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static AutoECUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// The path is relative to the bundle root, for example ICONS_PATH +
		// "obj16/step_close.gif".
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
	public static Image getImage(String id) {
		// The image is managed against this plug-in's instance and is disposed by stop.
		return DisposalObligedResourcesManager.getImage(AutoECUIPlugin.getDefault(), AutoECUIPlugin.PLUGIN_ID, id, true);
	}
	
	public static FontRegistry getFontRegistry() {
		// The first call creates the registry and fills it; every later call returns that same
		// registry.
		if (fontRegistry == null) { 
			fontRegistry = new FontRegistry();
			addAutoECStandardFonts(); 
		}
		return fontRegistry; 
	}
	
	/**
	 * Registers five symbolic names. base_7pt, base_8pt, base_10pt and base_12pt each map to three
	 * alternative faces of that point size in normal style, and id_12pt maps to Courier alone.
	 * Callers look fonts up by these exact strings, so renaming a key breaks them.
	 */
	private static void addAutoECStandardFonts() {
		FontData ms_sans_serif_10 = new FontData("MS Sans Serif", 10, SWT.NORMAL);
		FontData times_new_roman_10 = new FontData("Times New Roman", 10, SWT.NORMAL);
		FontData arial_10 = new FontData("Arial", 10, SWT.NORMAL);
		
		FontData ms_sans_serif_7 = new FontData("MS Sans Serif", 7, SWT.NORMAL);
		FontData times_new_roman_7 = new FontData("Times New Roman", 7, SWT.NORMAL);
		FontData arial_7 = new FontData("Arial", 7, SWT.NORMAL);
		
		FontData ms_sans_serif_8 = new FontData("MS Sans Serif", 8, SWT.NORMAL);
		FontData times_new_roman_8 = new FontData("Times New Roman", 8, SWT.NORMAL);
		FontData arial_8 = new FontData("Arial", 8, SWT.NORMAL);
		
		FontData ms_sans_serif_12 = new FontData("MS Sans Serif", 12, SWT.NORMAL);
		FontData times_new_roman_12 = new FontData("Times New Roman", 12, SWT.NORMAL);
		FontData arial_12 = new FontData("Arial", 12, SWT.NORMAL);
		
		FontData courier_12 = new FontData("Courier", 12, SWT.NORMAL);
		
		// put binds each name to the whole array, so a lookup of base_10pt yields a 10-point font
		// built from these alternatives.
		fontRegistry.put("base_10pt", new FontData[] { ms_sans_serif_10, times_new_roman_10, arial_10 });
		fontRegistry.put("base_7pt", new FontData[] { ms_sans_serif_7, times_new_roman_7, arial_7 });
		fontRegistry.put("base_8pt", new FontData[] { ms_sans_serif_8, times_new_roman_8, arial_8 });
		fontRegistry.put("base_12pt", new FontData[] { ms_sans_serif_12, times_new_roman_12, arial_12 });
		fontRegistry.put("id_12pt", new FontData[] { courier_12 });
	}
}
