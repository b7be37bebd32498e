package org.velneza.ui.wizards;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.velneza.model.iobj.impl.InformationObject;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.util.ResourceUtils;

/**
 * The "New" wizard page allows setting the container for the new file as well
 * as the file name. The page will only accept file name without the extension
 * OR with the extension that matches the expected one (iob)
 */
public class NewInformationObjectWizardFirstPage extends NewRequirementsWizardPage {

	/**
	 * Constructor for NewInformationObjectWizardFirstPage.
	 * 
	 * @param workbench
	 * @param selection
	 */
	public NewInformationObjectWizardFirstPage(IWorkbench workbench, IStructuredSelection selection) {
		super("iobjFilePage", "Information Object", "Creates new empty Information Object file", selection);
	}

	@Override
	protected String getDefaultExtension(){
		return "iob";
	}

	/**
	 * The file is created empty; its content is written by the information object itself.
	 */
	protected InputStream getInitialContents() throws CoreException {
		return ResourceUtils.getInputStreamForString("", getParentProject().getCharacterEncoding());
	}

	/**
	 * Creates the file, then lets a new information object named after the file save itself
	 * into it, both in one workspace operation, so that the file is seen only with its content.
	 */
	protected IFile createNewRequirementFile() {
		final IFile[] file = new IFile[1];
		try {
			ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) {
					file[0] = NewInformationObjectWizardFirstPage.super.createNewRequirementFile();
					if (file[0] != null) {
						new InformationObject(file[0].getFullPath(), file[0]).save();
					}
				}
			}, null);
		} catch (CoreException e) {
			VelneZaUIPlugin.log(e);
		}
		return file[0];
	}
}
