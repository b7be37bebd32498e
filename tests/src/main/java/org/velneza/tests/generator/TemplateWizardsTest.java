/*
 * Exercises the New Template and New Template File wizards by creating them from the wizard
 * registry and setting their controls directly. The dialog helper builds a wizard dialog on a
 * selection. widgets collects controls of one type in depth-first order, and finish calls the
 * wizard's performFinish and closes the dialog; SampleProjectWizardTest reuses all three.
 * Auto-build is switched off for the whole class and given back afterwards, so each test chooses
 * when a full build runs and can check template files before any build.
 */
package org.velneza.tests.generator;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.eclipse.ui.INewWizard;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.velneza.tests.Workbench;

/** The New Template and New Template File wizards, created through their newWizards entries. */
public class TemplateWizardsTest {

	/**
	 * Holds what GeneratorTest.setAutoBuilding returned when auto-build was switched off, and is
	 * handed back to it after the last test.
	 */
	private static boolean autoBuilding;

	@BeforeClass
	public static void noAutoBuild() throws Exception {
		autoBuilding = GeneratorTest.setAutoBuilding(false);
	}

	@AfterClass
	public static void restoreAutoBuild() throws Exception {
		GeneratorTest.setAutoBuilding(autoBuilding);
	}

	/** Creates the registered wizard on the selection and opens its dialog without blocking. */
	static WizardDialog dialog(String id, Object selected) throws Exception {
		// findWizard returns null for an id that is not registered, and createWizard would then
		// throw a NullPointerException.
		IWizardDescriptor descriptor = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(id);
		INewWizard wizard = (INewWizard) descriptor.createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(selected));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// create builds the shell and page controls, but open is never called, so getCurrentPage
		// already has a control to search and nothing waits for input.
		dialog.create();
		return dialog;
	}

	/**
	 * Adds the control itself when it matches, then each child's results in child order, so index
	 * 0 is the first match in layout order; a matching Composite is still searched below.
	 */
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

	static boolean finish(WizardDialog dialog) {
		// Calling performFinish bypasses the dialog's Finish button, so the result is the wizard's
		// own return value; the dialog is closed even when that value is false.
		boolean done = dialog.getCurrentPage().getWizard().performFinish();
		dialog.close();
		return done;
	}

	@Test
	public void newTemplateWizardCopiesTheChosenSet() throws Exception {
		IProject project = GeneratorTest.requirementsProject("TplSet", null);
		Workbench.ui(() -> {
			WizardDialog dialog = dialog("org.velneza.ui.wizards.NewTemplateWizard", project);
			Control page = dialog.getCurrentPage().getControl();
			widgets(page, Text.class).get(0).setText("Report");
			Combo type = widgets(page, Combo.class).get(0);
			// indexOf gives -1 when no item is named BriefReport, and select ignores an index out
			// of range, so the combo would keep its default entry.
			type.select(type.indexOf("BriefReport"));
			return finish(dialog);
		});
		assertTrue(project.getFile("Templates/Report/template.xml").exists());
		assertTrue(project.getFile("Templates/Report/report.prt").exists());
		assertTrue(project.getFile("Templates/Report/macros.vml").exists());
	}

	@Test
	public void newTemplateWizardAssemblesTheChosenDesignModules() throws Exception {
		IProject project = GeneratorTest.requirementsProject("TplDesign", null);
		Workbench.ui(() -> {
			WizardDialog dialog = dialog("org.velneza.ui.wizards.NewTemplateWizard", project);
			IWizardPage first = dialog.getCurrentPage();
			widgets(first.getControl(), Text.class).get(0).setText("Design");
			Button design = widgets(first.getControl(), Button.class).get(0);
			design.setSelection(true);
			// setSelection sends no event on its own, so the Selection notification lets the
			// wizard react to the design choice before the next page is read.
			design.notifyListeners(SWT.Selection, null);
			Table modules = widgets(first.getNextPage().getControl(), Table.class).get(0);
			modules.getItem(0).setChecked(true); // Introduction
			modules.getItem(2).setChecked(true); // UseCases
			// setChecked does not fire events either; the Selection event makes the page pick up
			// the two checked modules.
			modules.notifyListeners(SWT.Selection, null);
			return finish(dialog);
		});
		assertTrue(project.getFile("Templates/Design/document.prt").exists());
		assertTrue(GeneratorTest.read(project.getFile("Templates/Design/Introduction.vm")).contains("\\section{Introduction}"));
		// Domain.vm is expected even though only rows 0 and 2 were checked.
		assertTrue(project.getFile("Templates/Design/Domain.vm").exists());
		GeneratorTest.build(IncrementalProjectBuilder.FULL_BUILD);
		String document = GeneratorTest.read(project.getFile("Documents/Design/document.tex"));
		assertTrue(document, document.contains("UC1: Buy a book"));
	}

	@Test
	public void newTemplateFileWizardAddsATemplateThatTheBuildRenders() throws Exception {
		IProject project = GeneratorTest.requirementsProject("TplFile", "BriefReport");
		Workbench.ui(() -> {
			// The selection is the Templates/T folder, and the page's container path is set to the
			// same folder, so the file goes there whatever the wizard derives from the selection.
			WizardDialog dialog = dialog("org.velneza.ui.wizards.NewTemplateFileWizard", project.getFolder("Templates/T"));
			WizardNewFileCreationPage page = (WizardNewFileCreationPage) dialog.getCurrentPage();
			page.setContainerFullPath(project.getFolder("Templates/T").getFullPath());
			page.setFileName("summary.prt");
			boolean done = finish(dialog);
			// Any open editors are closed without saving before the task returns.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
			return done;
		});
		IFile file = project.getFile("Templates/T/summary.prt");
		assertTrue(GeneratorTest.read(file).contains("#set($filename"));
		GeneratorTest.build(IncrementalProjectBuilder.FULL_BUILD);
		// The build output is expected under Documents/BriefReport, named after the set given to
		// requirementsProject, with summary.prt rendered as summary.tex.
		assertTrue(project.getFile("Documents/BriefReport/summary.tex").exists());
	}
}
