/*
 * Wizard with a single NewTemplateFileWizardPage: on Finish it creates the file the page describes
 * and opens it in an editor. init stores the selection and workbench, and it must run before
 * addPages, which builds the page from that selection. The static fileCount is passed to each new
 * page and grows by one for each file created, and its value is shared by every instance of this
 * wizard.
 */
package org.velneza.ui.wizards.templates;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

/**
 * Wizard that creates a new template file and opens it in an editor.
 *
 */
public class NewTemplateFileWizard extends Wizard implements INewWizard {
	public static final String ID = "org.velneza.ui.wizards.NewTemplateFileWizard";

	private NewTemplateFileWizardPage page;
	public static int fileCount = 1;

	private IStructuredSelection selection;
	private IWorkbench workbench;

	@Override
    public boolean performFinish() {

        IFile file = this.page.createNewFile();
        if ( file != null ) {
            // Counted only when a file was actually created, so a failed attempt leaves the
            // counter unchanged.
            NewTemplateFileWizard.fileCount++;
            IWorkbenchWindow workbenchWindow = this.workbench.getActiveWorkbenchWindow();

            try {
                // The active window or page can be null. In that case the file stays created but
                // is not opened.
                if ( workbenchWindow != null ) {
                    IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
                    if ( workbenchPage != null  ) {
                        IDE.openEditor( workbenchPage, file, true );
                    }
                }
            }
            catch ( PartInitException e ) {
                // A failure to open the editor is only printed; the file already exists and Finish
                // still succeeds.
                e.printStackTrace();
            }
        }
        // False keeps the wizard open when no file was created.
        return file != null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init( IWorkbench workbench, IStructuredSelection selection ) {
        setWindowTitle("New Template");
        this.selection = selection;
        this.workbench = workbench;
    }

    @Override
    public void addPages() {
        super.addPages();
        page = new NewTemplateFileWizardPage("File name", this.selection, NewTemplateFileWizard.fileCount);
        addPage(page);
    }
}
