package org.velneza.tests.ui;

import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;

/** Helpers of the ui tests: VelneZa projects, widgets, wizards, answers to modal dialogs. */
final class Ui {

	private Ui() {
	}

	/** A new VelneZa project made as the project wizard makes it, with the default folders. */
	static IProject velnezaProject(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			project.delete(true, true, null);
		}
		IProjectInfoProvider info = new IProjectInfoProvider() {
			public String getProjectDescription() { return "d"; }
			public String getDeveloper() { return "dev"; }
			public String getDeveloperURL() { return "u"; }
			public String getProjectName() { return name; }
			public String getVersion() { return "1"; }
			public String getClient() { return "c"; }
		};
		IProjectFoldersProvider folders = () -> new String[] { "Requirements", "Screens", "Templates" };
		VelneZaProjectNature.createProjectStructureAndNature(null, project, info, folders);
		return project;
	}

	static IFile write(IFile file, String text) throws CoreException {
		ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		if (file.exists()) {
			file.setContents(in, true, false, null);
		} else {
			file.create(in, true, null);
		}
		return file;
	}

	static String read(IFile file) throws Exception {
		return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Creates the registered new-wizard on the selection, as File > New does, in a dialog not yet open. */
	static WizardDialog dialog(String id, Object selected) throws Exception {
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(id).createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(selected));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		return dialog;
	}

	static <T extends Control> List<T> widgets(Control control, Class<T> type) {
		List<T> result = new ArrayList<T>();
		if (type.isInstance(control)) {
			result.add(type.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				result.addAll(widgets(child, type));
			}
		}
		return result;
	}

	/** The button whose text, without mnemonics, is the given one. */
	static Button button(Control control, String text) {
		for (Button b : widgets(control, Button.class)) {
			if (b.getText().replace("&", "").equals(text)) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Presses the button as a click does (selection and mouse down listeners). */
	static void press(Button button) {
		Event e = new Event();
		e.button = 1;
		button.notifyListeners(SWT.MouseDown, e);
		if (!button.isDisposed()) {
			if ((button.getStyle() & SWT.CHECK) != 0) {
				button.setSelection(!button.getSelection());
			}
			button.notifyListeners(SWT.Selection, new Event());
		}
	}

	/**
	 * Call on the UI thread before opening a modal dialog: once a shell of that title shows, the
	 * action answers it (within 10 s).
	 */
	static void answer(String title, Consumer<Shell> action) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 10000;
		Runnable[] poll = new Runnable[1];
		poll[0] = () -> {
			for (Shell shell : display.getShells()) {
				if (!shell.isDisposed() && shell.isVisible() && title.equals(shell.getText())) {
					action.accept(shell);
					return;
				}
			}
			if (System.currentTimeMillis() < end) {
				display.timerExec(50, poll[0]);
			} else {
				// not shown in time: close the open dialogs so that the test fails instead of hanging
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof Dialog) {
						((Dialog) shell.getData()).close();
					}
				}
			}
		};
		display.timerExec(50, poll[0]);
	}

	/** The control right after the label of that text, among the label's siblings. */
	static Control after(Control root, String label) {
		for (Label l : widgets(root, Label.class)) {
			if (label.equals(l.getText())) {
				Control[] siblings = l.getParent().getChildren();
				for (int i = 0; i < siblings.length - 1; i++) {
					if (siblings[i] == l) {
						return siblings[i + 1];
					}
				}
			}
		}
		throw new AssertionError("no label " + label);
	}

	/** Waits, running the UI events, until the condition (run on the UI thread) holds. */
	static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!Workbench.ui(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Workbench.processEvents();
			Thread.sleep(50);
		}
	}
}
