package org.velneza.ui.wizards;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.velneza.model.IProjectFoldersProvider;

/**
 * First page of the project wizard: the project name and location, and the names of the
 * requirements, screens and templates folders.
 */
public class NewProjectWizardPageFirst extends WizardNewProjectCreationPage implements IProjectFoldersProvider {

	/**
	 * Labels and default names, in the order of IProjectFoldersProvider's indexes.
	 */
	private static final String[] FOLDER_LABELS = new String[] { "Requirements folder:", "Screens folder:", "Templates folder:" };
	private static final String[] DEFAULT_FOLDERS = new String[] { "Requirements", "Screens", "Templates" };

	/**
	 * The folder the project creation always adds besides the three above.
	 */
	private static final String TESTS_FOLDER = "Tests";

	private Text[] folderTexts = null;

	public NewProjectWizardPageFirst(String pageName) {
		super(pageName);
		setTitle("VelneZa Project");
		setDescription("Create a new VelneZa project.");
	}

	/**
	 * Adds the folder names below the name and location controls of the base page.
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		Composite composite = (Composite) getControl();

		Group group = new Group(composite, SWT.NONE);
		group.setText("Project folders");
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		ModifyListener listener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		};
		Text[] texts = new Text[DEFAULT_FOLDERS.length];
		for (int i = 0; i < DEFAULT_FOLDERS.length; i++) {
			Label label = new Label(group, SWT.NONE);
			label.setText(FOLDER_LABELS[i]);
			texts[i] = new Text(group, SWT.BORDER);
			texts[i].setText(DEFAULT_FOLDERS[i]);
			texts[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			texts[i].addModifyListener(listener);
		}
		// Assigned only now, so the base page's checks during its own createControl skip them.
		folderTexts = texts;
		setPageComplete(validatePage());
	}

	/**
	 * The base page's checks first, then the folder names: each must be a valid folder name,
	 * distinct from the others and from the tests folder.
	 */
	protected boolean validatePage() {
		if (!super.validatePage()) {
			return false;
		}
		if (folderTexts == null) {
			return true;
		}
		String[] names = getProjectSubFolders();
		for (int i = 0; i < names.length; i++) {
			if (names[i].length() == 0) {
				setErrorMessage("The name of the " + DEFAULT_FOLDERS[i].toLowerCase() + " folder is empty.");
				return false;
			}
			IStatus status = ResourcesPlugin.getWorkspace().validateName(names[i], IResource.FOLDER);
			if (!status.isOK()) {
				setErrorMessage(status.getMessage());
				return false;
			}
			if (names[i].equalsIgnoreCase(TESTS_FOLDER)) {
				setErrorMessage("The folder name '" + TESTS_FOLDER + "' is reserved.");
				return false;
			}
			for (int j = 0; j < i; j++) {
				if (names[i].equalsIgnoreCase(names[j])) {
					setErrorMessage("The folder names must differ.");
					return false;
				}
			}
		}
		return true;
	}

	public String[] getProjectSubFolders() {
		if (folderTexts == null) {
			return DEFAULT_FOLDERS.clone();
		}
		String[] names = new String[folderTexts.length];
		for (int i = 0; i < folderTexts.length; i++) {
			names[i] = folderTexts[i].getText().trim();
		}
		return names;
	}
}
