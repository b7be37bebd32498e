/*
 * New-screen wizard that keeps the base pages and appends a CreationPage built from the workbench
 * and current selection, with its own banner image and title.
 */
package org.velneza.screens.wizard;

import org.eclipse.ui.INewWizard;
import org.velneza.ui.wizards.NewRequirementsWizard;

public class ScreenWizard extends NewRequirementsWizard implements INewWizard {
	public static final String ID = "org.velneza.screens.newScreenWizard";

	@Override
	public void addPages() {
		super.addPages();
		page = new CreationPage(getWorkbench(), selection);
		addPage(page);
	}

	@Override
	protected String getImagePath() {
		return "icons/full/wizban/newActor_wiz.gif";
	}

	@Override
	protected String getTitleText() {
		return "New Screen Sketch";
	}

}
