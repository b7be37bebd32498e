package org.velneza.auto_ec;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;

/**
 * The activator class controls the plug-in life cycle
 */
public class AutoECPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.velneza.auto_ec";

	// Predefined roles available in plugin
	public static final String EXPERT_ROLE_NAME = "Estimations Expert";
	public static final String MODERATOR_ROLE_NAME = "Moderator";

	// The shared instance
	private static AutoECPlugin plugin;

	/**
	 * The constructor
	 */
	public AutoECPlugin() {
		// Set here so getDefault() works as soon as the platform creates the activator. It returns
		// null before that and again after stop().
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// Cleared only after super.stop(), so code running during the superclass shutdown can
		// still reach the shared instance.
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static AutoECPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Uses the exception's own message as the status text, with error severity and an OK code.
	 */
	public static void log(Exception ex) {
		log(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
	}
	
	/**
	 * Writes to the VelneZa plug-in's log, not this plug-in's, so all auto_ec entries show up
	 * in the shared workbench log.
	 */
	public static void log(Status status) {
		VelneZaPlugin.getDefault().getLog().log(status);
	}
	
	/**
	 * Logs a status with this plugin's ID to the VelneZa log
	 * 
	 * @param severity - status type
	 * @param code - status code
	 * @param message - message text
	 * @param exception - related exception
	 */
	public static void log(int severity, int code, String message,
			Throwable exception) {
		Status status = new Status(severity, PLUGIN_ID, code, message, exception);
		log(status);
	}

	/**
	 * Used primary by model Element factories in order to get corresponding
	 * IUCProject, Executed independently does not guarantee returned projest
	 * correctness
	 */
	public static IUCProject getUCProjectForResource(IResource resource) {
		// The resource must belong to a project. The adapter returns null when the project has no
		// IUCProject form.
		IProject iProject = resource.getProject();
		IUCProject project = iProject.getAdapter(IUCProject.class);
		return project;
	}

	/**
	 * Returns proper IUCProject instance. Operates correctly with model
	 * instances, and adapts other elements to IUCProject
	 */
	public static IUCProject getUCProject(Object element) {
		if (element instanceof IUCProject) {
			return (IUCProject)element;
		} else if (element instanceof IAdaptable) {
			return ((IAdaptable)element).getAdapter(IUCProject.class);
		}
		
		return null;
	}

	/**
	 * Wait until all project builders will end execution.
	 */
	public static void waitForBuilders() {
		// Blocks the caller with no progress monitor until the auto-build job family finishes. If
		// the wait is cancelled, it returns silently. If it is interrupted, the interruption is
		// logged and the method returns.
		try {
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD,
					null);
		} catch (OperationCanceledException e) {
		} catch (InterruptedException e) {
			AutoECPlugin.log(e);
		}
	}

}
