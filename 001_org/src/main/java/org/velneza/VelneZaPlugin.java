/*
 * Eclipse UI plug-in activator that keeps one shared instance in a static field, set by the
 * constructor and cleared in stop. It also offers static helpers for logging, building
 * CoreExceptions, finding the active workbench page and adapting a file's project to IUCProject.
 * Every log overload ends in log(IStatus), which goes through getDefault(), so logging works only
 * while the plug-in is active.
 */
package org.velneza;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.velneza.model.IUCProject;
import org.velneza.util.DisposalObligedResourcesManager;

/**
 * The activator class controls the plug-in life cycle
 */
public class VelneZaPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.velneza";

	// The shared instance
	private static VelneZaPlugin plugin;

	/**
	 * Loaded lazily by getResourceBundle; it stays null if the bundle is missing, so each later
	 * call retries the load and callers must handle null.
	 */
	private ResourceBundle resourceBundle;

	public VelneZaPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Images are disposed while the shared instance is still set, before it is cleared and the
		// superclass stops.
		DisposalObligedResourcesManager.disposeAllImages();
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static VelneZaPlugin getDefault() {
		return plugin;
	}

	/**
	 * The action labels, tooltips and images of the editors (keys prefixed
	 * ContentAssistProposal., ContentFormatProposal., Editor.Spelling.).
	 */
	public ResourceBundle getResourceBundle() {
		if (resourceBundle == null) {
			try {
				resourceBundle = ResourceBundle.getBundle("org.velneza.VelneZaPluginResources");
			} catch (MissingResourceException e) {
				log(e);
			}
		}
		return resourceBundle;
	}

	public static void log(IStatus status) {
		getDefault().getLog().log(status);
	}

	public static void log(Throwable e) {
		if (e instanceof CoreException) {
			log(((CoreException) e).getStatus());
		} else {
			// Anything other than a CoreException is logged with ERROR severity and code 0; a null
			// message becomes an empty string in the overload below.
			log(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	public static void log(int severity, int code, String message, Throwable e) {
		log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, e));
	}

	/**
	 * Logs without a dialog: builder and process threads call it.
	 */
	public static void error(int severity, Throwable e) {
		log(severity, 0, e.getMessage(), e);
	}

	public static CoreException createCoreException(Throwable e) {
		// Falls back to toString when the message is null, so a NullPointerException without a
		// message still yields a status text naming its class.
		return new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, 0,
				e.getMessage() == null ? e.toString() : e.getMessage(), e));
	}

	public static CoreException createCoreException(String message) {
		return new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null));
	}

	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Null when there is no active workbench window.
		return window == null ? null : window.getActivePage();
	}

	public static IUCProject getProjectModelForFile(IFile file) {
		// The adapter lookup yields null when the project does not adapt to IUCProject.
		return file.getProject().getAdapter(IUCProject.class);
	}
}
