/*
 * First page of the template wizard: it collects a folder name, a template type from a fixed list,
 * and whether to go on to the design page. Each name edit or Design toggle reruns validatePage
 * into isValidate and refreshes the buttons. canFinish and canFlipToNextPage then send the user
 * either to Finish, which runs createNewTemplate, or to the next page, never both.
 * createNewTemplate executes one NewTemplateOperation whose source is the chosen type name and
 * whose destination is the typed folder.
 */
package org.velneza.ui.wizards.templates;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.velneza.model.IUCProject;
import org.velneza.model.templates.ITemplatesFolder;

/**
 * The "New" wizard page allows setting the folder name
 * and the type of the new template.
 */

public class NewTemplateWizardPage extends WizardPage {
    private Text nameText;
    private Combo typeList;
    private Button design;
    private IStructuredSelection selection;
    /**
     * Latest validatePage result. It stays false until the name is edited or Design is toggled.
     */
    private boolean isValidate;

    protected NewTemplateWizardPage(String pageName) {
        super(pageName);
        setTitle("New Template ");
        setDescription("Create a new template.");
        isValidate = false;
    }

    protected NewTemplateWizardPage(String pageName, IStructuredSelection selection) {
        super(pageName);
        setTitle("New template");
        setDescription("Create a new template");
        this.selection = selection;
        isValidate = false;
    }

    @Override
    public void createControl(Composite parent) {

        // Exactly one selected element is required, since getUCProject reads the first. Otherwise
        // an error dialog is shown and no controls are created.
        if (selection.size() != 1) {
            ErrorDialog errorDialog = new ErrorDialog(getShell(), "Error - No Project Selected", "You have to select a Project first!",
                    new Status(IStatus.ERROR, "Some plugin", IStatus.OK, "To use New Template Wizard some Project must be selected.", null), IStatus.ERROR);
            errorDialog.open();
            return;
        }

        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        container.setLayout(layout);

        Label label1 = new Label(container, SWT.NULL);
        label1.setText("Name:");

        nameText = new Text(container, SWT.BORDER);
        nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        nameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Revalidates on every keystroke, so an existing folder name is flagged while it
                // is being typed.
                isValidate = validatePage();
                getWizard().getContainer().updateButtons();
            }
        });

        Label label2 = new Label(container, SWT.NULL);
        label2.setText("Type");
        typeList = new Combo(container, SWT.READ_ONLY);
        typeList.add("MockUp");
        typeList.add("SRS");
        typeList.add("BriefReport");
        typeList.add("UCandScreens");
        typeList.add("UseCases");
        typeList.add("Screens");
        // MockUp is preselected, so the read-only combo always yields a type name.
        typeList.select(0);
        typeList.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        design = new Button(container, SWT.CHECK);
        design.setText("Design Template");
        design.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        design.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // Toggling Design does not change validity, but it reruns validation so the Next
                // and Finish states update together.
                isValidate = validatePage();
                getWizard().getContainer().updateButtons();
            }
        });

        // Page completion is never set true here; canFinish and canFlipToNextPage decide the
        // buttons instead.
        setPageComplete(false);
    }

    protected void createNewTemplate() throws ExecutionException {
        String folderName = nameText.getText();
        // The type name is used directly as the source path under templates/; for example, "SRS"
        // copies templates/SRS.
        String templateType = typeList.getText();

        IWorkbench workbench = PlatformUI.getWorkbench();
        IOperationHistory operationHistory = workbench.getOperationSupport()
                .getOperationHistory();
        IUndoContext context = workbench.getOperationSupport().getUndoContext();
        NewTemplateOperation newTemplateOperation = new NewTemplateOperation(
                this.getUCProject(), templateType, folderName);
        newTemplateOperation.addContext(context);
        operationHistory.execute(newTemplateOperation, null, null);
    }

    private boolean validatePage() {
        this.setErrorMessage(null);
        try {
            if (selection.size() != 1) {
                setErrorMessage("You should chose only one project.");
                return false;
            }
            String folderName = nameText.getText();
            // The name is valid only when no folder by that name exists yet in the templates
            // folder; for example, an existing "SRS" folder shows "Invalid folder name.".
            IFolder newFolder = getTemplatesFolder().getFolder(folderName);
            if (!newFolder.exists()) {
                return true;
            } else {
                setErrorMessage("Invalid folder name.");
                return false;
            }
        } catch (NullPointerException e) {

            setErrorMessage("You should first choose a project.");
            return false;
        }
    }

    private IFolder getTemplatesFolder() {
        ITemplatesFolder templatesFolder = this.getUCProject()
                .getTemplatesFolder();
        return templatesFolder.getIFolder();
    }

    private IUCProject getUCProject() {
        IResource ires = (IResource) selection.getFirstElement();
        return ires.getProject().getAdapter(IUCProject.class);
    }

    @Override
    public boolean canFlipToNextPage() {

        // Next is offered only when the name is valid and Design is ticked.
        if (design.getSelection() && isValidate) {
            return true;
        } else
            return false;
    }

    public boolean canFinish() {
        // Finish is offered only when the name is valid and Design is not ticked, which is the
        // opposite of canFlipToNextPage.
        if (isValidate && !design.getSelection()) {
            return true;
        } else
            return false;
    }

    public String getFolderName() {
        // NewTemplateWizard reads this for the design path, so the design folder uses the name
        // typed here.
        return nameText.getText();
    }

}
