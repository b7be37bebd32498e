package org.velneza.ui.wizards;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.velneza.model.iobj.impl.InformationObject;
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
	 * into it.
	 */
	protected IFile createNewRequirementFile() {
		IFile file = super.createNewRequirementFile();
		if (file != null) {
			new InformationObject(file.getFullPath(), file).save();
		}
		return file;
	}
}
