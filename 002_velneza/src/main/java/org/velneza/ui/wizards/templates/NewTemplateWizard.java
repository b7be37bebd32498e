/*
 * Two-page wizard. The first page names the folder and picks a ready-made template type. The
 * second page, reached only when "Design Template" is ticked, builds a design template module by
 * module. Finish is enabled when either page reports it can finish. performFinish prefers the
 * first page, so the design page runs only when the first page cannot finish, and it still uses
 * the first page's folder name.
 */
package org.velneza.ui.wizards.templates;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.velneza.VelneZaPlugin;

	public class NewTemplateWizard extends BasicNewResourceWizard implements INewWizard{
		private NewTemplateWizardPage page;
		private NewDesignTemplateWizardPage designTemplatePage;
		private IStructuredSelection selection;

		@Override
		public boolean canFinish() {
		    if ( page.canFinish() || designTemplatePage.canFinish() ){
		    	return true;
		    }
		    else {
		    	return false;
		    }
		}

		@Override
		public boolean performFinish() {
			try {
				if ( page.canFinish() ) {
					page.createNewTemplate();
				}
				else {
					// Reached when the first page has Design ticked. The design page gets its
					// folder name from the first page, because it has no name field of its own.
					designTemplatePage.createNewDesignTemplate(page.getFolderName());
				}
			}catch(NullPointerException e) {
                ErrorDialog errorDialog =
                    new ErrorDialog(getShell(),
                        "Error - No Project Selected",
                        "You have to select a Project first!",
                        new Status(IStatus.ERROR, "Some plugin",
                            IStatus.OK, "To use New Template Wizard some Project must be selected.",
                            null), IStatus.ERROR);

                errorDialog.open();
			}catch (ExecutionException e) {
				// An operation failure is only logged, and the wizard still closes.
				VelneZaPlugin.log(e);
			}
			// Returns true on every path, including after an error, so the wizard always closes.
			return true;
		}

		@Override
		public void init(IWorkbench workbench, IStructuredSelection selection) {
			setWindowTitle("New Template");
			this.selection = selection;
		}

		@Override
		public void addPages() {
			super.addPages();
			// Added first so that it is the starting page and the design page is the one reached
			// by Next.
			page = new NewTemplateWizardPage("File name", this.selection);
			addPage(page);
			designTemplatePage = new NewDesignTemplateWizardPage("desig page", this.selection);
			addPage(designTemplatePage);
		}
	}
