package org.velneza.ui.wizards;

import org.eclipse.ui.INewWizard;

/**
 * This is a new use case wizard. Its role is to create a new use case file in a requirements folder selected
 * in the workspace. The wizard creates one file.*.uc using the <code>NewUseCaseWizardFirstPage<code> page.
 */
public class NewUseCaseWizard extends NewRequirementsWizard implements INewWizard {
	public static final String ID = "org.velneza.ui.newUseCaseWizard";

	
	@Override
	protected String getImagePath(){
		return "icons/full/wizban/newUseCase_wiz.gif";
	}
	
	@Override
	protected String getTitleText(){
		return "New Use Case";
	}
	/**
	 * We will add one page which allows use case name entering.
	 */
	public void addPages() {
		// performFinish reads the page field, so it must be assigned here.
		super.addPages();
		// The page constructor does not use the workbench argument.
		page = new NewUseCaseWizardFirstPage(getWorkbench(), selection);
		addPage(page);
	}
}
