package org.velneza.ui.wizards;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.velneza.util.ExceptionHandler;

/**
 * Base wizard for creating a new requirement file in a requirements folder
 * chosen on the <code>NewRequirementsWizardPage</code>. The created file is
 * revealed and opened in an editor.
 */
public abstract class NewRequirementsWizard extends AbstractNewFileWizard implements INewWizard {
	public static final String ID = "org.velneza.ui.newRequirementWizard";
	private IWorkbench workbench;
	protected NewRequirementsWizardPage page;

	/**
	 * Constructor for NewRequirementsWizard.
	 */
	public NewRequirementsWizard() {
		super();
	}

	/**
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// The title comes from the subclass, so each concrete wizard names itself.
		setWindowTitle(getTitleText());
		this.selection = selection;
		this.workbench = workbench;
		initializeDefaultPageImageDescriptor();
	}

	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. It creates the requirement file, reveals it
	 * and opens it in an editor.
	 */
	public boolean performFinish() {

		try {
			final IFile file = page.createNewRequirementFile();
			// With no file created the wizard stays open, so the name or folder can be corrected.
			if (file == null)
				return false;
			IWorkbenchWindow dwindow = workbench.getActiveWorkbenchWindow();
			BasicNewResourceWizard.selectAndReveal(file, dwindow);
			// The editor opens only when there is both an active window and an active page;
			// otherwise the file is only revealed.
			IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
			if (window != null) {
				IWorkbenchPage page = window.getActivePage();
				if (page != null) {
					IDE.openEditor(page, file, true);
				}
			}

		} catch (PartInitException e) {
			ExceptionHandler.openError("File creation error", e.getMessage(), e); //$NON-NLS-1$
		} catch (java.lang.NullPointerException npe) {
			ExceptionHandler.handle(npe);
			return true;
		}
		// Once the file is created the dialog closes, even when opening the editor failed.
		return true;

	}

}
