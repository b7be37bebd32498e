/*
 * Second wizard page: the user ticks which of five design modules to include and picks full or
 * brief use-case info, and the page then builds a design template from those choices. Ticking a
 * row reruns validate and stores the result in isValidate, which canFinish reports to the
 * enclosing wizard. The radio listener renames the use-case row, and that row's text becomes part
 * of a template path. createNewDesignTemplate must run after createControl, since it reads the
 * table. It executes one operation per row through the workbench operation history, then a final
 * core operation, all into the same folder.
 */
package org.velneza.ui.wizards.templates;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.velneza.model.IUCProject;

/* This class create a Design Template Wizard Page */
public class NewDesignTemplateWizardPage extends WizardPage {


    private Button fullUseCasesButton;
    private Button briefUseCasesButton;
    private Table modulesTable;
    /**
     * Result of the last validate call. It starts false, so this page cannot finish until a row is
     * checked. Only the table listener updates it.
     */
    private boolean isValidate;
    /**
     * Supplies the project through its first element in getUCProject. Only the two-argument
     * constructor sets it.
     */
    private IStructuredSelection selection;

    protected NewDesignTemplateWizardPage(String pageName, IStructuredSelection selection) {
        super(pageName);
        setTitle("New Template ");
        setDescription("Design Template.");
        this.selection = selection;
        isValidate = false;
    }

    protected NewDesignTemplateWizardPage(String pageName) {
        super(pageName);
        setTitle("New Template ");
        setDescription("Design Template.");
        isValidate = false;
    }

    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        container.setLayout(layout);

        // Row order is relied on: validate and createNewDesignTemplate read rows by index 0 to 4,
        // and the fullUseCasesButton listener rewrites the text of row 2.
        modulesTable = new Table(container, SWT.CHECK | SWT.MULTI);
        TableColumn col1 = new TableColumn(modulesTable, SWT.CENTER);
        col1.setText("Modules");
        col1.setWidth(160);
        col1.setResizable(false);

        TableItem item1 = new TableItem(modulesTable, SWT.NONE);
        item1.setText(new String[]{"Introduction"});

        TableItem item2 = new TableItem(modulesTable, SWT.NONE);
        item2.setText(new String[]{"Domain"});

        TableItem item3 = new TableItem(modulesTable, SWT.NONE);
        item3.setText(new String[]{"UseCases"});

        TableItem item4 = new TableItem(modulesTable, SWT.NONE);
        item4.setText(new String[]{"Nonfunctional"});

        TableItem item5 = new TableItem(modulesTable, SWT.NONE);
        item5.setText(new String[]{"Screens"});

        modulesTable.setHeaderVisible(true);
        modulesTable.setLinesVisible(false);

        modulesTable.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            // SWT reports a checkbox toggle as a selection event, so validity is recomputed both
            // when a row is clicked and when its box is ticked or cleared.
            public void widgetSelected(SelectionEvent e) {
                isValidate = validate();
                // Makes the wizard dialog query canFinish again, so the Finish button follows the
                // new isValidate.
                getWizard().getContainer().updateButtons();
            }
        });

        fullUseCasesButton = new Button(container, SWT.RADIO);
        fullUseCasesButton.setText("Full use cases info");
        fullUseCasesButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Full is the default, which matches the initial "UseCases" text of row 2.
        fullUseCasesButton.setSelection(true);

        // Only fullUseCasesButton has a listener. Selecting briefUseCasesButton unselects
        // fullUseCasesButton in the same radio group, which fires this listener with
        // getSelection() false.
        fullUseCasesButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                TableItem ti[] = modulesTable.getItems();
                // With brief chosen, row 2 reads "BriefUseCases", so a checked row 2 later yields
                // the source path "design/BriefUseCases/t" instead of "design/UseCases/t".
                if (fullUseCasesButton.getSelection()) {
                    ti[2].setText(new String[]{"UseCases"});
                } else {
                    ti[2].setText(new String[]{"BriefUseCases"});
                }
                // Changing the radio alters no checked state, so isValidate is left as it is and
                // only the buttons are refreshed.
                getWizard().getContainer().updateButtons();
            }
        });

        briefUseCasesButton = new Button(container, SWT.RADIO);
        briefUseCasesButton.setText("Brief use cases info");
        briefUseCasesButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    }

    /*
    *  validate method return true if user select at least one module, otherwise
    * it return false
    */
    protected boolean validate() {
        TableItem ti[] = modulesTable.getItems();
        // Indexes 0 to 4 match the five rows created in createControl.
        if (ti[0].getChecked() || ti[1].getChecked() || ti[2].getChecked() || ti[3].getChecked() || ti[4].getChecked()) {
            setErrorMessage(null);
            return true;
        } else {
            setErrorMessage("choose at least one module");
            return false;
        }
    }

    //design template will be created depend on the selection
    protected void createNewDesignTemplate(String fName) throws ExecutionException {
        String folderName = fName;
        String templateType = "design/core";
        NewTemplateOperation template = null;
        IWorkbench workbench = PlatformUI.getWorkbench();
        IOperationHistory operationHistory = workbench.getOperationSupport().getOperationHistory();
        IUndoContext context = workbench.getOperationSupport().getUndoContext();

        TableItem items[] = modulesTable.getItems();
        // Each of the five rows produces an operation. A checked row selects the "/t" source under
        // design/<row text> and an unchecked row selects "/f"; for example, Domain checked gives
        // "design/Domain/t" and Screens unchecked gives "design/Screens/f".
        for (int i = 0; i < 5; i++) {
            if (items[i].getChecked()) {
                template = new NewTemplateOperation(getUCProject(),
                        "design/" + items[i].getText() + "/t", folderName);
            } else {
                template = new NewTemplateOperation(getUCProject(),
                        "design/" + items[i].getText() + "/f", folderName);
            }
            // Adding the workbench undo context lets each module step be undone from the
            // workbench.
            template.addContext(context);
            // Runs at once. An ExecutionException thrown here ends the loop, which skips the
            // remaining rows and the core step.
            operationHistory.execute(template, null, null);
        }

        // The shared "design/core" template is copied last, into the same folder as the module
        // parts.
        template = new NewTemplateOperation(getUCProject(), templateType, folderName);
        template.addContext(context);
        operationHistory.execute(template, null, null);

    }

    private IUCProject getUCProject() {
        // Casts the first selected element to IResource and adapts its project to IUCProject. A
        // selected element that is not a resource throws ClassCastException.
        IResource ires = (IResource) selection.getFirstElement();
        return ires.getProject().getAdapter(IUCProject.class);
    }

    @Override
    public boolean canFlipToNextPage() {
        // Always false, because no page follows this one.
        return false;
    }


    /**
     * Not a WizardPage override. NewTemplateWizard calls it directly to decide whether the design
     * path can finish.
     */
    public boolean canFinish() {
        return isValidate;
    }

}
