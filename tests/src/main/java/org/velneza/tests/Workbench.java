package org.velneza.tests;

import java.util.concurrent.Callable;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/** Helpers of the workbench tests: run on the UI thread, create a fresh project. */
public final class Workbench {

	private Workbench() {
	}

	/** Runs the call on the UI thread and hands back its result or its exception. */
	public static <T> T ui(Callable<T> call) throws Exception {
		Object[] result = new Object[2];
		Display.getDefault().syncExec(() -> {
			try {
				result[0] = call.call();
			} catch (Throwable e) {
				result[1] = e;
			}
		});
		if (result[1] instanceof Exception) {
			throw (Exception) result[1];
		}
		if (result[1] instanceof Error) {
			throw (Error) result[1];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/** Runs the pending UI events, e.g. after an asynchronous refresh. */
	public static void processEvents() throws Exception {
		ui(() -> {
			while (Display.getCurrent().readAndDispatch()) {
				// dispatch all
			}
			return null;
		});
	}

	public static IWorkbenchPage page() throws Exception {
		return ui(() -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
	}

	/** A new, open project of that name; an earlier one of the same name is deleted first. */
	public static IProject newProject(String name) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			project.delete(true, true, null);
		}
		project.create(null);
		project.open(null);
		return project;
	}
}
