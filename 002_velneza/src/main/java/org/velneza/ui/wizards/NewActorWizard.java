package org.velneza.ui.wizards;

import org.eclipse.ui.INewWizard;

/**
 * This is a new actor wizard. Its role is to create a new actor file in a requirements folder selected
 * in the workspace. The wizard creates one file *.ac using the <code>NewActorWizardFirstPage</code> page.
 */
public class NewActorWizard extends NewRequirementsWizard implements INewWizard {
	public static final String ID = "org.velneza.ui.newActorWizard";

	@Override
	protected String getImagePath(){
		return "icons/full/wizban/newActor_wiz.gif";
	}

	@Override
	protected String getTitleText(){
		return "New Actor";
	}

	/**
	 * We will add one page which allows actor name entering.
	 */
	public void addPages() {
		super.addPages();
		page = new NewActorWizardFirstPage(getWorkbench(), selection);
		addPage(page);
	}
}
