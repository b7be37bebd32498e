/*
 * Defines the Eclipse perspective for designing screens, laying out the views around the editor
 * area and registering its shortcuts. The workbench calls createInitialLayout once to build the
 * default arrangement. That method places a navigator on the left, the property sheet below the
 * editor and the outline on the right. It also lists the perspectives, new-object wizards and
 * views that the menus offer as shortcuts.
 */
package org.velneza.screens;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class ScreenDesigningPerspectiveFactory implements IPerspectiveFactory {
	public static final String ID = "org.velneza.screens.ScreenDesign";

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();

		// The ratio gives the left or top part of the split, so the navigator takes 20% of the
		// editor area's width.
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT, (float) 0.2, editorArea);
		left.addView("org.velneza.ui.Navigator");

		// The bottom folder is created before the right one, so the later right split only divides
		// the editor's remaining upper 75% and the outline ends above the property sheet.
		IFolderLayout bottomRight = layout.createFolder("bottomRight", IPageLayout.BOTTOM, (float) 0.75, editorArea);
		bottomRight.addView(IPageLayout.ID_PROP_SHEET);

		// The editor keeps 80% of its current width and the outline folder gets the remaining 20%.
		IFolderLayout right = layout.createFolder("right", IPageLayout.RIGHT, (float) 0.8, editorArea);
		right.addView(IPageLayout.ID_OUTLINE);

		// The identifiers below must match views, wizards and perspectives declared elsewhere in
		// the workbench.
		layout.addPerspectiveShortcut("org.velneza.ui.UCAuthoring");

		layout.addNewWizardShortcut("org.velneza.ui.newActorWizard");
		layout.addNewWizardShortcut("org.velneza.ui.newUseCaseWizard");
		layout.addNewWizardShortcut("org.velneza.ui.newInformationObject");
		layout.addNewWizardShortcut("org.velneza.screens.newScreenWizard");
		
		layout.addShowViewShortcut("org.velneza.ui.Navigator");
		layout.addShowViewShortcut("org.velneza.screens.selector");
		layout.addShowViewShortcut("org.velneza.ui.selectiondebug");
	}
}
