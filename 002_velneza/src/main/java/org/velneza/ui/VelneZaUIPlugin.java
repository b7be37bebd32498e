package org.velneza.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.velneza.util.DisposalObligedResourcesManager;

/**
 * The activator class controls the plug-in life cycle
 */
public class VelneZaUIPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.velneza.ui";

	// The shared instance
	private static VelneZaUIPlugin plugin;

	public VelneZaUIPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		DisposalObligedResourcesManager.disposeAllImages(VelneZaUIPlugin.getDefault());
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 */
	public static VelneZaUIPlugin getDefault() {
		return plugin;
	}

	public static void log(Throwable e) {
		if (plugin != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
		}
	}

	/**
	 * The active workbench window's shell, or null.
	 */
	public static Shell getActiveWorkbenchShell() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window == null ? null : window.getShell();
	}

	/**
	 * A shared image, disposed when the plug-in stops.
	 */
	public static Image getImage(String path, boolean otherwiseDefault) {
		return DisposalObligedResourcesManager.getImage(getDefault(), PLUGIN_ID, path, otherwiseDefault);
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path, the
	 * missing image descriptor where there is none.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
		return descriptor == null ? ImageDescriptor.getMissingImageDescriptor() : descriptor;
	}
}
