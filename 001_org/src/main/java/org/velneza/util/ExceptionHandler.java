package org.velneza.util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.velneza.VelneZaPlugin;

/**
 * Reports an exception to the user: logs it and shows an error dialog on the
 * active shell. To be called on the UI thread (wizards, property pages).
 */
public class ExceptionHandler {

	public static void handle(Throwable e) {
		openError("Error", e.getMessage(), e);
	}

	public static void handle(Throwable e, String title, String message) {
		openError(title, message, e);
	}

	public static void openError(String title, String message, Throwable e) {
		VelneZaPlugin.log(e);
		IStatus status;
		if (e instanceof CoreException) {
			status = ((CoreException) e).getStatus();
		} else {
			status = new Status(IStatus.ERROR, VelneZaPlugin.PLUGIN_ID, 0,
					e.getMessage() == null ? e.toString() : e.getMessage(), e);
		}
		ErrorDialog.openError(getShell(), title, message, status);
	}

	/**
	 * The shell of the active workbench window, else the active shell of the display.
	 */
	private static Shell getShell() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			return window.getShell();
		}
		return Display.getDefault().getActiveShell();
	}

}
