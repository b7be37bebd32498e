/*
 * Abstract wizard page on which the user picks a destination folder in a workspace tree, filtered
 * to VelneZa projects and requirements folders, and types a file name; subclasses supply the
 * extension and may replace the initial contents. Tree selection changes and text edits both run
 * validatePage, which checks the name pattern, the folder, duplicates and the project. While
 * checking the folder it records it in destinationFolder. createNewRequirementFile, called on
 * finish, reuses that folder, writes getInitialContents into the new file and returns null on
 * failure. getParentProject is derived from destinationFolder, so the initial contents depend on a
 * folder having been recorded first.
 */
package org.velneza.ui.wizards;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.views.VelneZaDecoratingLabelProvider;
import org.velneza.util.ExceptionHandler;
import org.velneza.util.ResourceUtils;

/**
 * The "New" wizard page allows setting the container for the new file as well
 * as the file name. The page will only accept file name without the extension
 * OR with the extension that matches the default one
 */

public abstract class NewRequirementsWizardPage extends WizardPage {
	protected TreeViewer tv = null;
	protected IStructuredSelection selection;
	protected Text artefactText = null;
	protected String description = null;
	/**
	 * Folder for the new file, written by isApropriatFolder when a selection lies in a
	 * requirements folder, and read by getParentProject, validatePage and
	 * createNewRequirementFile.
	 */
	protected IFolder destinationFolder = null;

	/**
	 * Constructor for NewRequirementsWizardPage.
	 * 
	 * @param pageName
	 */
	public NewRequirementsWizardPage(String pageName, String title, String descirption,
			IStructuredSelection selection) {
		super(pageName);
		this.selection = selection;
		// The description is kept so that validatePage can restore it as the page message each
		// time it runs.
		this.description = descirption;
		setTitle(title);
		setDescription(description);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		setControl(composite);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		Label label = new Label(composite, SWT.NULL);
		label.setText("Select parent folder:");
		tv = new TreeViewer(composite, SWT.SINGLE | SWT.BORDER);
		tv.setContentProvider(new WorkbenchContentProvider());

		ILabelDecorator decorator = VelneZaUIPlugin.getDefault().getWorkbench().getDecoratorManager()
				.getLabelDecorator();

		tv.setLabelProvider(new VelneZaDecoratingLabelProvider(new WorkbenchLabelProvider(), decorator));
		tv.setInput(ResourcesPlugin.getWorkspace());
		// Preselects the workbench selection, so a requirements folder that was selected when the
		// wizard opened is already chosen.
		tv.setSelection(selection);
		tv.expandAll();
		tv.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				validatePage();
			}
		});
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		tv.getTree().setLayoutData(gd);

		// The filter is added through an overridable method, so subclasses can change which
		// resources the tree shows.
		addFilterToTreeViewer();

		label = new Label(composite, SWT.NULL);
		label.setText("File name:");

		artefactText = new Text(composite, SWT.BORDER);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		artefactText.setLayoutData(gd1);
		artefactText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
		artefactText.setFocus();
		setPageComplete(false);
	}

	protected void addFilterToTreeViewer() {
		tv.addFilter(new RequirementFoldersFilter());
	}

	protected abstract String getDefaultExtension();

	/*
	 * @return filename
	 */
	protected String getFileName() {

		// Stays null only if the text field does not exist yet. A name without a dot gets the
		// default extension, e.g. "Login" becomes "Login.uc" when the extension is "uc";
		// "Login.txt" is kept as typed and later fails the name pattern.
		String artefactName = null;
		if (artefactText != null) {
			artefactName = artefactText.getText();
			if (artefactName.indexOf(".") == -1) //$NON-NLS-1$
				artefactName += "." + getDefaultExtension(); //$NON-NLS-1$
		}

		return artefactName;
	}

	/**
	 * Initializes contents of the requirement file.
	 */
	protected InputStream getInitialContents() throws CoreException {

		// The ID is the file name with its last three characters cut off, e.g. "Login.uc" gives
		// "Login".
		String artefactContent = String
				.format("Properties: \n" +
						"\tID: %s\n" +
						"\tTitle: \n" +
						"\tLevel: User\n" +
						"\tPrimary Actor: \n\n" +
						"Summary:\n\n" +
						"Main Scenario:\n" +
						"1. \n" +
						"Extensions:\n\n",
						getFileName().substring(0, getFileName().length() - 3));

		// Needs getParentProject to be non-null, i.e. destinationFolder must be set; the text is
		// encoded in that project's character encoding.
		return ResourceUtils.getInputStreamForString(artefactContent, getParentProject().getCharacterEncoding());
	}

	/**
	 * Checks whether the resource selected in the tree lies within the
	 * requirements folder of its VelneZa project.
	 * 
	 * @return true if an appropriate folder is selected, false otherwise
	 */
	protected boolean isApropriateFolderSelected() {
		try {
			// An empty selection, or an element that is not a resource, raises an exception here;
			// it is logged and the selection counts as not appropriate.
			StructuredSelection ss = (StructuredSelection) tv.getSelection();
			IResource ires = (IResource) ss.getFirstElement();
			IUCProject project = ires.getProject().getAdapter(IUCProject.class);
			return isApropriatFolder(project, ires);
		} catch (Exception e) {
			VelneZaPlugin.log(e);
			return false;
		}
	}

	/**
	 * Remembers the resource as destination folder if it lies within the
	 * requirements folder of the given project.
	 * 
	 * @param project
	 */
	protected boolean isApropriatFolder(IUCProject project, IResource ires) {
		IFolder folder = null;
		if (project != null) {
			folder = project.getRequirementsFolder().getIFolder();
			// Any distance other than -1 is taken to mean the resource lies inside the
			// requirements folder.
			int distance = ResourceUtils.computeResourceDistance(folder, ires);
			if (distance != -1) {
				destinationFolder = (IFolder) ires;
				return true;
			}
		}
		return false;
	}

	/**
	 * This method should be called during finish action. It creates and
	 * initializes a new requirement file.
	 */
	protected IFile createNewRequirementFile() {

		try {
			String artefactName = getFileName();
			// If no folder has been recorded yet, the current tree selection is checked once more;
			// a passing check fills destinationFolder as a side effect.
			if (destinationFolder == null)
				isApropriateFolderSelected();
			IFolder parentFolder = destinationFolder;
			if (parentFolder == null) {
				ExceptionHandler.handle(new Exception("You have to choose a requirement folder."));
				return null;
			}
			IFile ifile = parentFolder.getFile(artefactName);

			if (ifile.exists()) {
				ExceptionHandler.handle(new Exception("File " + ifile.getLocation().toString() + " already exist."));
				// The folder is refreshed even on a duplicate so the workspace matches what is on
				// disk.
				parentFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
				return null;
			}

			// With force set to false, the create call can fail with a CoreException, which the
			// catch below turns into a null result.
			ifile.create(getInitialContents(), false, null);
			parentFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
			return ifile;

		} catch (CoreException e) {
			// Logged and returned as null, so the wizard's performFinish returns false and the
			// dialog stays open.
			VelneZaPlugin.log(e);
			return null;
		}
	}

	/**
	 * Ensures that the requirement file name is valid.
	 * 
	 * @return boolean
	 */
	public boolean validatePage() {
		if (artefactText == null)
			return false;

		// Accepts letters, digits, hyphen, underscore and space, then a dot and the extension.
		// With "uc", "My use-case_1.uc" matches but "a.b.uc" does not.
		String correctNamePattern = "[\\-\\_0-9a-zA-Z ]+\\." + getDefaultExtension();
		String artefactName = getFileName();
		setPageComplete(false);
		setErrorMessage(null);
		setMessage(description);
		try {
			// The raw text is tested for emptiness because getFileName would turn an empty entry
			// into ".uc".
			if (artefactName == null || artefactText.getText().length() == 0) {
				setMessage("The 'file' name is empty");
				if (artefactText != null)
					artefactText.setFocus();
				setPageComplete(false);
				return false;
			}
			if (!artefactName.matches(correctNamePattern))
				return raiseError("'" + artefactName + "'" + " is invalid name of file.");
			// The page is marked complete early; each later failure goes through raiseError, which
			// marks it incomplete again.
			setPageComplete(true);

			if (!checkSelectedFolder())
				return false;

			// Here destinationFolder is the folder just accepted by checkSelectedFolder.
			IFile file = destinationFolder.getFile(artefactName);
			if (file != null && file.exists())
				return raiseError("The same name already exists.");

			if (getParentProject() == null)
				return raiseError("You have to select proper project");

			setPageComplete(true);
			return true;

		} catch (NullPointerException npe) {
			// Any null dereference during the checks is reported to the user as a missing project
			// choice.
			setErrorMessage("You should first choose a project.");
			return false;
		}

	}

	/**
	 * @return true if isApropriateFolderSelected return true
	 */
	protected boolean checkSelectedFolder() {
		if (!isApropriateFolderSelected()) {
			return raiseError("You should choose requirement folder.");
		}
		return true;
	}

	/**
	 * Returns false so that callers can write "return raiseError(...)" and fail in one step.
	 */
	protected boolean raiseError(String errorMessage) {
		setPageComplete(false);
		setErrorMessage(errorMessage);
		return false;
	}

	protected void setTv(TreeViewer tv) {
		this.tv = tv;
	}

	protected TreeViewer getTv() {
		return tv;
	}

	/**
	 * @return UCProject to which created requirement will belong to
	 */
	protected IUCProject getParentProject() {
		// Before any folder is recorded this returns null, which validatePage reports as an error.
		if (destinationFolder != null)
			return destinationFolder.getProject().getAdapter(IUCProject.class);
		else
			return null;
	}

}
