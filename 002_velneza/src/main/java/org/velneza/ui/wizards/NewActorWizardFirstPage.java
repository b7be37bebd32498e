package org.velneza.ui.wizards;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.velneza.util.ResourceUtils;

/**
 * The "New" wizard page allows setting the container for the new file as well
 * as the file name. The page will only accept file name without the extension
 * OR with the extension that matches the expected one (ac)
 */
public class NewActorWizardFirstPage extends NewRequirementsWizardPage {

	/**
	 * Constructor for NewActorWizardFirstPage.
	 * 
	 * @param workbench
	 * @param selection
	 */
	public NewActorWizardFirstPage(IWorkbench workbench, IStructuredSelection selection) {
		super("actorFilePage", "Actor", "Creates new empty Actor file", selection);
	}

	@Override
	protected String getDefaultExtension(){
		return "ac";
	}

	/**
	 * Initializes contents of the actor file: the properties section with the name (the file
	 * name without its extension) and no aliases, then an empty description section.
	 */
	protected InputStream getInitialContents() throws CoreException {

		String artefactContent = String
				.format("Properties:\n" +
						"\tName: %s\n" +
						"\tAliases: \n\n" +
						"Description:\n\n",
						getFileName().substring(0, getFileName().length() - 3));

		return ResourceUtils.getInputStreamForString(artefactContent, getParentProject().getCharacterEncoding());
	}
}
