package org.velneza.ui.wizards;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.util.ExceptionHandler;

/**
 * <p>
 * Wizard that creates a new VelneZa project together with its structure and nature. The first page defines
 * the project name and location, the second one the project properties.
 * </p>
 * 
 */

public class VelneZaProjectWizard extends BasicNewProjectResourceWizard implements INewWizard,
		IExecutableExtension {
	
	public static final String ID = "org.velneza.ui.newProjectWizard";

	private NewProjectWizardPageFirst firstPage;
	private NewProjectWizardPageSecond secondPage;

	public static final String NATURE_ID = "org.velneza.ui.requirementsNature";

	private IConfigurationElement configurationElement;

	/**
	 * Constructor for VelneZaProjectWizard.
	 */
	public VelneZaProjectWizard() {
	}

	/**
	 * Method declared on BasicNewResourceWizard.performFinish
	 */
	public boolean performFinish() {

		try {
			// The second page is passed as the project information provider, so its getters are
			// read here, after the user has filled its fields.
			VelneZaProjectNature.createProjectStructureAndNature(null, firstPage.getProjectHandle(),
					secondPage,firstPage);
			// The inherited no-argument form uses the configuration element the workbench handed to
			// setInitializationData, so the wizard's finalPerspective is honoured.
			updatePerspective();
			// Returning true closes the wizard; on CoreException or IOException the error is shown
			// and false keeps it open.
			return true;

		} catch (CoreException e) {
			ExceptionHandler.handle(e, "Creating Project", e.getMessage()); //$NON-NLS-1$
			return false;
		} catch (IOException e) {
			ExceptionHandler.handle(e, "Creating Project", e.getMessage()); //$NON-NLS-1$
			return false;
		}

	}

	/**
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle("New VelneZa Project");
		initializeDefaultPageImageDescriptor();
	}

	/**
	 * Adds the project and project properties pages.
	 */
	public void addPages() {
		// The order of addPage calls sets the page order: name and location first, then the
		// properties.
		firstPage = new NewProjectWizardPageFirst("New Project");
		addPage(firstPage);
		secondPage = new NewProjectWizardPageSecond("Project properties");
		addPage(secondPage);
	}

	/**
	 * Replaces the base class banner image with this plugin's own project image.
	 */
	protected void initializeDefaultPageImageDescriptor() {
		ImageDescriptor desc = VelneZaUIPlugin.getImageDescriptor("icons/full/wizban/newucprj_wiz.gif");
		setDefaultPageImageDescriptor(desc);
	}

}
