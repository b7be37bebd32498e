package org.velneza.ui.wizards;

import org.eclipse.ui.INewWizard;

/**
 * This is a new information object wizard. Its role is to create a new information object file in a
 * requirements folder selected in the workspace. The wizard creates one file *.iob using the
 * <code>NewInformationObjectWizardFirstPage</code> page.
 */
public class NewInformationObjectWizard extends NewRequirementsWizard implements INewWizard {
	public static final String ID = "org.velneza.ui.newInformationObject";

	@Override
	protected String getImagePath(){
		return "icons/full/wizban/newIObject_wiz.gif";
	}

	@Override
	protected String getTitleText(){
		return "New Information Object";
	}

	/**
	 * We will add one page which allows information object name entering.
	 */
	public void addPages() {
		super.addPages();
		page = new NewInformationObjectWizardFirstPage(getWorkbench(), selection);
		addPage(page);
	}
}
