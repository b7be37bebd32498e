package org.velneza.samples.wizards;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.velneza.VelneZaPlugin;
import org.velneza.nature.VelneZaProjectNature;

/**
 * Wizard that creates a VelneZa project holding the sample requirements, screens and templates
 * shipped in the folder sample_project of this bundle.
 */
public class SampleProjectWizard extends BasicNewProjectResourceWizard implements INewWizard {

	public static final String ID = "org.velneza.samples.wizards.SampleProjectWizard";

	private SampleProjectWizardPage page;

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
		setWindowTitle("New VelneZa Sample Project");
	}

	public void addPages() {
		page = new SampleProjectWizardPage("Sample project");
		addPage(page);
	}

	/**
	 * Copies the sample into the new project, then gives it the charset and the nature that the
	 * copy does not carry (the nature also adds the document generator).
	 */
	public boolean performFinish() {
		if (!page.createSampleProject()) {
			return false;
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(page.getProjectName());
		try {
			project.setDefaultCharset("UTF-8", null);
			VelneZaProjectNature.addNature(project);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
			return false;
		}
		// Uses the finalPerspective of the wizard's extension.
		updatePerspective();
		return true;
	}
}
