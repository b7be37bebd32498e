/*
 * Lays out the expert perspective's initial page and registers its perspective, new-wizard and
 * show-view shortcuts. A navigator column sits left of the editor area, and a folder below it
 * holds the effort explorer and outline. An output folder under the editor holds the progress,
 * problems, properties and console views. Each folder is placed relative to a part that already
 * exists, so creation order matters.
 */
package org.velneza.auto_ec.ui.perspectives;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.console.IConsoleConstants;

public class AutoECExpertPerspective implements IPerspectiveFactory {

	/**
	 * Custom perspective id.
	 */
	public static final String ID = "org.velneza.auto_ec.ui.expertPerspective";

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
	 */
	@Override
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		// left column
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT, 0.25F, editorArea);
		left.addView("org.velneza.ui.Navigator");

		// left/bottom
		IFolderLayout leftBottom = layout.createFolder("bottomLeft", IPageLayout.BOTTOM, 0.20F, "left");
		// The ratio splits the reference part, giving the navigator folder the top 20% and this
		// folder the remaining 80% of the left column.
		leftBottom.addView("org.velneza.auto_ec.ui.effort_explorer");
		leftBottom.addView(IPageLayout.ID_OUTLINE);

		// bottom right
		IFolderLayout outputfolder = layout.createFolder("bottomRight", IPageLayout.BOTTOM, 0.80F, editorArea);
		// Ratio 0.80 leaves the editor area the top 80%, so this output folder takes the lower
		// 20%.
		outputfolder.addView("org.velneza.auto_ec.ui.votesProgress");
		outputfolder.addView(IPageLayout.ID_PROBLEM_VIEW);
		outputfolder.addView(IPageLayout.ID_PROP_SHEET);
		outputfolder.addView(IConsoleConstants.ID_CONSOLE_VIEW);

		// Show shortcuts for this perspective.
		layout.addPerspectiveShortcut(ID);
		layout.addNewWizardShortcut("org.velneza.ui.newActorWizard");
		layout.addNewWizardShortcut("org.velneza.ui.newUseCaseWizard");
		layout.addNewWizardShortcut("org.velneza.ui.newInformationObject");
		layout.addNewWizardShortcut("org.velneza.ui.newProjectWizard");
		layout.addNewWizardShortcut("org.velneza.ui.wizards.NewTemplateWizard");
		layout.addShowViewShortcut("org.velneza.ui.Navigator");
	}

}
