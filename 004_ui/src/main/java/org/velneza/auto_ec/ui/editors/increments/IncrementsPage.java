package org.velneza.auto_ec.ui.editors.increments;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.increments.report.IncrementsToPDF;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.auto_ec.ui.AutoECUIPlugin;

/**
 * Form editor page with one section per increment, keyed by increment ID, plus labels for the
 * project's total available and estimated hours.
 */
public class IncrementsPage extends FormPage {

	/**
	 * Name of the PDF report file written at the project root
	 */
	public static final String REPORT_FILE_NAME = "project_effort_report.pdf"; //$NON-NLS-1$

	/**
	 * The page form
	 */
	private ScrolledForm form = null;

	/**
	 * The toolkit 
	 */
	private FormToolkit toolkit = null;

	/**
	 * Label representing total available time
	 */
	private Label totalAvailableTime = null;


	/**
	 * Label representing total estimated time
	 */
	private Label totalEstimatedTime = null;

	/**
	 * Editor
	 */
	private IncrementsEditor editor = null;

	/**
	 * Map holding increments in the current editor
	 */
	private Map<String,IncrementSectionDelegate> incSections = new HashMap<String, IncrementSectionDelegate>();

	/**
	 * An instance of increments controler
	 */
	private IIncrementsControlerProxy incrementControlerProxy = null;

	/**
	 * Flag telling if form was changed
	 */
	private boolean dirty = false;

	/**
	 * Constructor
	 * @param editor 
	 * @param incrementsControlerProxy controler proxy
	 */
	public IncrementsPage(IncrementsEditor editor,		
			IIncrementsControlerProxy incrementsControlerProxy) {
		super(editor, "increments_page", Messages.IncrementsPage_increments); //$NON-NLS-1$
		this.editor = editor;
		this.incrementControlerProxy = incrementsControlerProxy;		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {

		super.createFormContent(managedForm);

		// The form and toolkit are cached here. The builders below and the public getters depend
		// on them and see null until this method has run.
		this.form = managedForm.getForm();
		this.toolkit = managedForm.getToolkit();
		this.form.setText(Messages.IncrementsPage_planningGameIncrements);		
		// TableWrapLayout stacks the body's children in creation order. The totals therefore sit
		// on top, the add button below them, and the increment sections last.
		TableWrapLayout layout = new TableWrapLayout();		
		this.form.getBody().setLayout(layout);

		// create project's total available and estimated time labels
		createProjectEstimatedEffortLabels();

		// create increments options
		createIncrementsOptions();

		// create increments sections
		createIncrementsSections();

	}

	/**
	 * Creates project estimated effort labels and adds it to the page
	 */
	private void createProjectEstimatedEffortLabels() {
		Composite labelsComposite = this.toolkit.createComposite(this.form.getBody());
		labelsComposite.setLayout(new GridLayout(2, false));

		// available time
		GridData gd = new GridData();
		// The width hint reserves room for longer totals set later, because the update methods
		// change only the text and do not lay the composite out again.
		gd.widthHint = 100;
		this.toolkit.createLabel(labelsComposite, Messages.IncrementsPage_totalAvailableHours);			
		// Totals show "0" until updateTotalAvailableHours or updateTotalEstimatedHours is called.
		this.totalAvailableTime = this.toolkit.createLabel(labelsComposite, "0"); //$NON-NLS-1$
		this.totalAvailableTime.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_8pt")); //$NON-NLS-1$
		this.totalAvailableTime.setLayoutData(gd);

		GridData gd1 = new GridData();
		gd1.widthHint = 100;
		// estimated time
		this.toolkit.createLabel(labelsComposite, Messages.IncrementsPage_totalEstimatedHours);			
		this.totalEstimatedTime = this.toolkit.createLabel(labelsComposite, "0"); //$NON-NLS-1$
		this.totalEstimatedTime.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_8pt")); //$NON-NLS-1$
		this.totalEstimatedTime.setLayoutData(gd1);
	}

	/**
	 * Creates sections representing planning game increments
	 */
	private void createIncrementsSections() {

		// Builds a section for each increment in the model when the page is created. Increments
		// added later come in through addSectionDelagate.
		Iterator<IIncrement> it = this.incrementControlerProxy.getControler().getIncrements().iterator();
		while (it.hasNext()) {
			IIncrement inc = it.next();
			addSectionDelagate(inc);
		}

	}

	/**
	 * This method is used to create a new section UI and delegate instance
	 */
	public void addSectionDelagate(IIncrement inc) {
		// The map is keyed by increment ID, so a second delegate with the same ID replaces the
		// earlier map entry.
		this.incSections.put(inc.getID(), new IncrementSectionDelegate(this, inc, this.incrementControlerProxy));		
	}

	/**
	 * This method removes a section delegate identified by <code>id</code>
	 * @param id - id of a section delegate to be removed
	 */
	public void removeSectionDelegate(String id) {
		// Only the map entry is dropped, and an unknown ID leaves the map unchanged. The reflow
		// lays out the scrolled form again.
		this.incSections.remove(id);
		this.form.reflow(true);
	}

	/**
	 * Creates UI elements that can be used to add a new increment.
	 */
	private void createIncrementsOptions() {
		
		Composite optionsComposite = this.toolkit.createComposite(this.form.getBody());
		optionsComposite.setLayout(new GridLayout(2, false));

		// create add increment button
		Button newButton = this.toolkit.createButton(optionsComposite, Messages.IncrementsPage_addIncrement, SWT.FLAT);
		newButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection is handled like a normal click.
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {

				IInputValidator validator = new IInputValidator() {
					public String isValid(String newText) {
						// A non-null return is shown as the error and blocks OK. A name must be
						// non-empty and must not match an existing increment ID.
						if (incrementControlerProxy.getControler().containsIncrementWithID(newText)) {
							return Messages.IncrementsPage_incrementAlreadyExists;
						} else {
							if (newText.length() == 0)
								return Messages.IncrementsPage_incrementNameIsObligatory;
							else
								return null;
						}
					}						
				};

				// The dialog opens with empty text, so the empty-name message applies until the
				// user types.
				InputDialog d = new InputDialog(getSite().getShell(), Messages.IncrementsPage_addNewIncrement, Messages.IncrementsPage_enterIncrementName, "", validator); //$NON-NLS-1$

				int ret = d.open();
				if (ret == InputDialog.OK) {
					// add the new increment to the model
					incrementControlerProxy.getControler().addIncrement(d.getValue());
					IIncrement inc = incrementControlerProxy.getControler().getIncrement(d.getValue());			
					addSectionDelagate(inc);
					form.reflow(true);
					makeDirty();
				}
			}						
		});

		// create PDF report button: the report is written into the project
		Button pdfButton = this.toolkit.createButton(optionsComposite, Messages.IncrementsPage_createPDFReport, SWT.FLAT);
		pdfButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createPDFReport();
			}
		});
	}

	/**
	 * Writes the PDF report of the increments into the project as
	 * <code>REPORT_FILE_NAME</code>, and refreshes the project so the file shows.
	 */
	public void createPDFReport() {
		IFile reportFile = this.editor.getProject().getIProject().getFile(REPORT_FILE_NAME);
		new IncrementsToPDF(this.editor.getProject(), reportFile.getLocation().toOSString()).createPDF();
		try {
			reportFile.refreshLocal(IResource.DEPTH_ZERO, null);
		} catch (CoreException e) {
			AutoECPlugin.log(e);
		}
	}

	/**
	 * This method signals to the page that form has been saved by the user
	 */
	public void makeSaved() {
		this.dirty = false;
	}

	/**
	 * This method signals to the page that form has been modified by the user
	 * and needs to be saved by the user
	 */
	public void makeDirty() {
		this.dirty = true;		
		this.editor.editorDirtyStateChanged();
	}

	/**
	 * Reports whether the form was modified since it was last saved
	 */
	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * @return the toolkit
	 */
	public FormToolkit getToolkit() {
		return this.toolkit;
	}

	/**
	 * @return the form
	 */
	public ScrolledForm getForm() {
		return form;
	}

	/**
	 * This method refreshes all viewers of this page
	 */
	public void refreshAllViewers() {
		for (IncrementSectionDelegate sd : this.incSections.values()) {
			sd.refreshViewer();
		}		
	}

	/**
	 * This method refreshes viewers of other increments
	 * @param skipedSection section whose viewer is not refreshed
	 */
	public void refreshOtherViewers(IncrementSectionDelegate skipedSection) {
		for (IncrementSectionDelegate sd : this.incSections.values()) {
			// Compares by reference, so only that exact delegate instance is skipped.
			if (skipedSection != sd) {
				sd.refreshViewer();
			}
		}		
	}

	/**
	 * @return the totalAvailableTime
	 */
	public Label getTotalAvailableTime() {
		return totalAvailableTime;
	}

	/**
	 * @return the totalEstimatedTime
	 */
	public Label getTotalEstimatedTime() {
		return totalEstimatedTime;
	}
	
	/**
	 * This method updates UI labels illustrating total available hours
	 */
	public void updateTotalAvailableHours() {
		// Shows the controller's current total in its default string form.
		this.totalAvailableTime.setText(new StringBuilder().append(this.incrementControlerProxy.getControler().getTotalAvailableHours()).toString());
	}
	
	/**
	 * This method updates UI labels illustrating total estimated hours
	 */
	public void updateTotalEstimatedHours() {
		this.totalEstimatedTime.setText(new StringBuilder().append(this.incrementControlerProxy.getControler().getTotalEstimatedHours()).toString());
	}
	
}
