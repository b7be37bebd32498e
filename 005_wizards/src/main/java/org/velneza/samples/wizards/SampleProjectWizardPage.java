/*
 * Wizard page that collects a project name and location, and stays incomplete until the standard
 * name and location checks pass; createSampleProject then builds the named project from the
 * bundled "sample_project" content.
 */
package org.velneza.samples.wizards;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.velneza.VelneZaPlugin;
import org.velneza.nature.VelneZaProjectNature;

public class SampleProjectWizardPage extends WizardNewProjectCreationPage
{
	protected SampleProjectWizardPage(String pageName)
	{
		super(pageName);
		this.setTitle("New VelneZa Project");
		this.setDescription("Create a VelneZa project in the workspace or in an external location.");
	}

	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		// Start incomplete so the wizard cannot finish before the first validation.
		this.setPageComplete(false);
	}

	@Override
	public boolean validatePage()
	{
		// Reset completion and error first so a failed superclass check leaves the page incomplete
		// with only its own error.
		this.setPageComplete(false);
		this.setErrorMessage(null);
		if (!super.validatePage()) return false;		
		this.setMessage("Create a VelneZa project in the workspace or in an external location.");
		this.setPageComplete(true);
		return true;
	}

	public boolean createSampleProject()
	{
		String projectName = getProjectName();
		String bundle_name = "sample_project";
		
		try
		{
			// The project name comes from what the user typed on this page.
			VelneZaProjectNature.createProjectFromBundle(projectName, bundle_name, "org.velneza.samples");
		} catch (CoreException e)
		{
			VelneZaPlugin.log(e);
			return false;
		} catch (FileNotFoundException e)
		{
			VelneZaPlugin.log(e);
			return false;
		} catch (IOException e)
		{
			// Each failure is logged and reported as false instead of being thrown to the caller.
			VelneZaPlugin.log(e);
			return false;
		}
		return true;
	}
}
