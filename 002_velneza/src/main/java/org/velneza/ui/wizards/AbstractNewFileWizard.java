package org.velneza.ui.wizards;

import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.velneza.ui.VelneZaUIPlugin;

/**
 * Base of the wizards that create one new file. Subclasses name their banner image and their
 * window title.
 */
public abstract class AbstractNewFileWizard extends BasicNewResourceWizard {

	/**
	 * @return path of the banner image inside the org.velneza.ui bundle
	 */
	protected abstract String getImagePath();

	/**
	 * @return the title of the wizard window
	 */
	protected abstract String getTitleText();

	/**
	 * The banner comes from this plug-in, at the path the subclass gives.
	 */
	@Override
	protected void initializeDefaultPageImageDescriptor() {
		setDefaultPageImageDescriptor(VelneZaUIPlugin.getImageDescriptor(getImagePath()));
	}
}
