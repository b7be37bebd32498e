package org.velneza.ui.wizards;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.velneza.ui.editors.usecase.numeration.SimpleLinePartDetector;
import org.velneza.util.ResourceUtils;

/**
 * The "New" wizard page allows setting the container for the new file as well
 * as the file name. The page will only accept file name without the extension
 * OR with the extension that matches the expected one (uc)
 */

public class NewUseCaseWizardFirstPage extends NewRequirementsWizardPage {


	/**
	 * Constructor for NewUseCaseWizardFirstPage.
	 * 
	 * @param workbench
	 * @param selection
	 */
	public NewUseCaseWizardFirstPage(IWorkbench workbench, IStructuredSelection selection) {
		super("useUCFilePage","Use Case","Creates new empty Use Case file",selection);
	}

	@Override
	protected String getDefaultExtension(){
		return "uc";
	}
	
	/**
	 * Initializes contents of the use case file.
	 */
	protected InputStream getInitialContents() throws CoreException {

		// The first main-scenario step takes the same postfix after its number as
		// SimpleLinePartDetector reports.
		SimpleLinePartDetector lineDetector = new SimpleLinePartDetector();
		String firstPointPostfix = lineDetector.getPostfix();

		String artefactContent = String
				.format("Properties: \n" + 
						"\tID: %s\n" + 
						"\tTitle: \n" + 
						"\tLevel: User\n" + 
						"\tPrimary Actor: \n\n" + 
						"Summary:\n\n" + 
						"Main Scenario:\n" + 
						"1.%s\n" + 
						"Extensions:\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n",
						getFileName().substring(0, getFileName().length() - 3),
						firstPointPostfix);

		// Encoded in the project's character encoding, as the base class does.
		return ResourceUtils.getInputStreamForString(artefactContent, getParentProject().getCharacterEncoding());
	}

}
