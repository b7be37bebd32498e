/*
 * Builds the starting layout for the use-case authoring perspective. A navigator folder sits left
 * of the editor area, problems, properties and console share a folder below it, and the outline
 * sits on the right. It then registers shortcuts for this perspective, five new-item wizards and
 * two views.
 */
package org.velneza.ui.perspectives;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class UCAuthoringPerspectiveFactory implements IPerspectiveFactory {

	public static final String ID = "org.velneza.ui.UCAuthoring";

	public void createInitialLayout(IPageLayout layout) {
		String editorAreaId = layout.getEditorArea();

		// The ratio is the share given to the top or left part of the split, so this left folder
		// takes a fifth of the width.
		IFolderLayout folder = layout.createFolder("left", IPageLayout.LEFT, 0.2f, editorAreaId);
		folder.addView("org.velneza.ui.Navigator");

		// Here the top part is the editor area, so it keeps three quarters of the height and the
		// folder gets the bottom quarter.
		IFolderLayout bottomFolder = layout.createFolder("bottomRight", IPageLayout.BOTTOM, 0.75f, editorAreaId);
		bottomFolder.addView(IPageLayout.ID_PROBLEM_VIEW);
		bottomFolder.addView(IPageLayout.ID_PROP_SHEET);
		bottomFolder.addView("org.eclipse.ui.console.ConsoleView");

		// The editor area is the left part and keeps 80 percent, leaving a fifth of the width for
		// the outline.
		IFolderLayout rightFolder = layout.createFolder("right", IPageLayout.RIGHT, 0.80f, editorAreaId);
		rightFolder.addView(IPageLayout.ID_OUTLINE);

		layout.addPerspectiveShortcut(ID);
		layout.addNewWizardShortcut("org.velneza.ui.newActorWizard");
		layout.addNewWizardShortcut("org.velneza.ui.newUseCaseWizard");
		layout.addNewWizardShortcut("org.velneza.ui.newInformationObject");
		layout.addNewWizardShortcut("org.velneza.ui.newProjectWizard");
		layout.addNewWizardShortcut("org.velneza.ui.wizards.NewTemplateWizard");
		layout.addShowViewShortcut("org.velneza.ui.Navigator");
		layout.addShowViewShortcut("org.velneza.ui.selectiondebug");
	}

}
