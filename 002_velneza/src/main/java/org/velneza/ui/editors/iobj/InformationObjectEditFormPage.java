/*
 * Builds a form-editor page that edits one information object in place: its name, its description,
 * a table of typed data fields and a list of document references. createFormContent builds the
 * four areas once, and each widget listener writes its edit straight into the shared object held
 * in obj, then calls makeDirty so the owning editor sees the change through isDirty. Both table
 * viewers reread their rows from obj on every refresh, so the add and remove buttons only change
 * obj and then refresh. The type choices for fields combine the set picked in a combo with the
 * types the object already uses, and the type cell editor is rebuilt whenever that combo changes.
 * setSaved lets the editor clear the dirty flag after a save.
 */
package org.velneza.ui.editors.iobj;

import java.io.InputStream;
import java.util.Collection;
import java.util.TreeSet;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.ResourceListSelectionDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.ide.IDE;
import org.velneza.VelneZaPlugin;
import org.velneza.model.iobj.IDataField;
import org.velneza.model.iobj.IDocumentReference;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.iobj.impl.DocumentReference;
import org.velneza.model.iobj.impl.InfObjFieldsTypes;
import org.velneza.ui.VelneZaUIPlugin;

/**
 * Form page for edit information object.
 */
public class InformationObjectEditFormPage extends FormPage {

    /**
     * Label texts are looked up through Messages once, when the class loads, and every page
     * instance shares them.
     */
    private static final String LOCATION_TOOLTIP = Messages.getString("References.locationTooltip"); 
    private static final String BROWSE = Messages.getString("References.browse"); 
    private static final String LOCATION = Messages.getString("References.loacation"); 
    private static final String NAME = Messages.getString("General.name"); 
    private static final String DOCUMENT_REFERENCES = Messages.getString("References.docReff"); 
    private static final String REFERENCES_DESC = Messages.getString("References.refDesc"); 
    private static final String REF_DESCRIPTION = Messages.getString("References.description"); 
    private static final String REMOVE = Messages.getString("General.remove"); 
    private static final String ADD = Messages.getString("General.add"); 
    private static final String CHOOSE_FIELDS_TYPES_SET = Messages.getString("Fields.chooseSet"); 
    private static final String FIELDS_DESC = Messages.getString("Fields.desc"); 
    private static final String FIELDS = Messages.getString("Fields.fields"); 
    private static final String DESCRIPTION_INFO = Messages.getString("Description.desc"); 
    private static final String DESCRIPTION = Messages.getString("Description.description"); 
    private static final String OBJECT_NAME = Messages.getString("General.objName"); 
    
    private FormToolkit toolkit = null;
    private ScrolledForm form = null;
    private Text nameText = null;
    private Text descriptionText = null;
    private Text refNameText = null;
    private Text refLocationText = null;
    private Text refDescText = null;
    private Combo fieldsTypesSetCombo = null;
    private TableViewer fieldsViewer = null;
    private TableViewer referencesViewer = null;
    /**
     * These titles also serve as the fields viewer's column properties, so the cell modifier finds
     * the edited column by comparing its property string with these entries: index 0 is the name,
     * 1 the type and 2 the description.
     */
    private static String[] fieldsColumnNames = new String[] { Messages.getString("Fields.name"), Messages.getString("Fields.type"), Messages.getString("Fields.description") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    private Button addButton = null;
    private Button removeButton = null;
    private Composite mainComposite = null;
    /**
     * Names of the field type sets, captured once in the constructor; the set chooser combo lists
     * them in this collection's iteration order.
     */
    private Collection<String> fieldsTypesSet = null;
    /**
     * Cell editors indexed by column: slot 0 edits the name as text, slot 1 is the type combo that
     * createComboBoxEditor replaces, and slot 2 edits the description as text.
     */
    private CellEditor[] editors = null;
    /**
     * Both sections are kept as fields so that createFormContent can collapse them after they are
     * built.
     */
    Section referencesSection = null;
    Section fieldsSection = null;
    /**
     * Places in-place editors over the table cursor's cell; each time the cursor opens a type
     * cell, a new instance replaces the one held here.
     */
    private ControlEditor editor = null;
    /**
     * Both images are created when the page object is constructed, before any widget exists, and
     * dispose releases them.
     */
    private Image docImage = VelneZaUIPlugin.getImageDescriptor("icons/document.gif").createImage(); //$NON-NLS-1$
    private Image browserImage = VelneZaUIPlugin.getImageDescriptor("icons/browser.gif").createImage(); //$NON-NLS-1$

    private IInformationObject obj = null;
    /**
     * True once any edit has been made since construction or since setSaved(true); the references
     * selection listener saves and restores it around refilling the detail fields.
     */
    private boolean dirty;

    /**
     * Only stores the object to edit and reads the type set names; no widget exists until
     * createFormContent runs.
     */
    public InformationObjectEditFormPage(FormEditor editor, IInformationObject obj) {
	super(editor, "iobj_edit", "Edit"); //$NON-NLS-1$ //$NON-NLS-2$
	this.obj = obj;
	this.fieldsTypesSet = InfObjFieldsTypes.getDefault().getFieldsTypesSets();
    }

    /**
     * Builds the page in the order name, description, fields and references, all inside a
     * two-column grid whose children each span both columns.
     */
    @Override
    protected void createFormContent(IManagedForm managedForm) {
	super.createFormContent(managedForm);
	this.form = managedForm.getForm();
	this.toolkit = managedForm.getToolkit();
	this.form.setText("Edit Information Object (" + this.getEditorInput().getName() + ")"); //$NON-NLS-1$ //$NON-NLS-2$

	TableWrapLayout layout = new TableWrapLayout();
	this.form.getBody().setLayout(layout);

	this.mainComposite = this.toolkit.createComposite(this.form.getBody());
	this.mainComposite.setLayout(new GridLayout(2, true));

	createNameField();
	createDescriptionSection();
	createFieldsSection();
	createReferencesSection();
	// The sections are collapsed only after they exist: a section whose list starts empty opens
	// closed, and the user can expand it with its twistie.
	if (this.obj.getFieldsList().isEmpty()) {
	    fieldsSection.setExpanded(false);
	}
	if (this.obj.getReferences().isEmpty()) {
	    referencesSection.setExpanded(false);
	}

    }

    /**
     * Builds a collapsible section whose client is a two-column grid, with the references table in
     * the left cell and the detail editors in the right one.
     */
    private void createReferencesSection() {
	GridData gridData = new GridData();
	gridData.horizontalSpan = 2;
	gridData.horizontalAlignment = GridData.FILL;

	this.referencesSection = this.toolkit.createSection(this.mainComposite, Section.TITLE_BAR | Section.DESCRIPTION
		| Section.EXPANDED | Section.TWISTIE);
	this.referencesSection.addExpansionListener(new ExpansionAdapter() {
	    @Override
	    public void expansionStateChanged(ExpansionEvent e) {
		// Reflowing recomputes the scrolled form's layout, so the scroll area grows or shrinks
		// when the section opens or closes.
		InformationObjectEditFormPage.this.form.reflow(true);
	    }
	});
	this.referencesSection.setLayoutData(gridData);
	this.referencesSection.setText(DOCUMENT_REFERENCES);
	this.referencesSection.setDescription(REFERENCES_DESC);

	GridLayout layout = new GridLayout();
	layout.numColumns = 1;
	layout.makeColumnsEqualWidth = true;
	this.referencesSection.setLayout(layout);

	Composite referencesSectionClient = this.toolkit.createComposite(this.referencesSection);

	GridData gridData1 = new GridData();
	gridData1.horizontalAlignment = GridData.FILL;
	gridData1.widthHint = 500;

	referencesSectionClient.setLayoutData(gridData1);
	referencesSectionClient.setLayout(new GridLayout(2, false));

	this.referencesSection.setClient(referencesSectionClient);

	// GridLayout places children in creation order, so building the viewer before the details is
	// what puts the table on the left.
	createReferenceViewer(referencesSectionClient);

	createReferenceDetailsComposite(referencesSectionClient);

    }

    /**
     * Lays out a three-column grid of detail editors: each label sits in the first column, the
     * name and description texts span the other two, and the location row ends with a browse
     * button. Each text writes back to the first selected reference on every keystroke, and the
     * remove and add buttons follow the text rows.
     */
    private void createReferenceDetailsComposite(Composite parent) {
	Composite referenceViewerDetailsComposite = this.toolkit.createComposite(parent);
	GridData gridData = new GridData();
	referenceViewerDetailsComposite.setLayoutData(gridData);
	referenceViewerDetailsComposite.setLayout(new GridLayout(3, false));

	this.toolkit.createLabel(referenceViewerDetailsComposite, NAME);
	GridData gridData1 = new GridData();
	gridData1.widthHint = 220;
	gridData1.horizontalSpan = 2;
	this.refNameText = this.toolkit.createText(referenceViewerDetailsComposite, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
	this.refNameText.setLayoutData(gridData1);

	// Only the first selected reference is edited even when several rows are selected; with no
	// selection getFirstElement yields null and the text change is not stored. This listener also
	// runs when fillRefDetails sets the text, which is why the selection listener restores the
	// dirty flag afterwards.
	this.refNameText.addModifyListener(new ModifyListener() {

	    public void modifyText(ModifyEvent e) {
		ISelection selection = InformationObjectEditFormPage.this.referencesViewer.getSelection();
		IStructuredSelection structSel = (IStructuredSelection) selection;
		IDocumentReference ref = (IDocumentReference) structSel.getFirstElement();
		if (ref != null) {
		    ref.setName(InformationObjectEditFormPage.this.refNameText.getText());
		    InformationObjectEditFormPage.this.makeDirty();
		    // Refreshing the edited row makes the table's name column show the new text right
		    // away.
		    InformationObjectEditFormPage.this.referencesViewer.refresh(ref, true);
		}
	    }

	});

	Label locationLabel = this.toolkit.createLabel(referenceViewerDetailsComposite, LOCATION);
	locationLabel.setToolTipText(LOCATION_TOOLTIP);
	GridData gridData2 = new GridData();
	gridData2.widthHint = 170;
	this.refLocationText = this.toolkit.createText(referenceViewerDetailsComposite, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
	this.refLocationText.setLayoutData(gridData2);
	// Stores the location of the first selected reference on each change, including changes the
	// browse button makes by setting this text.
	this.refLocationText.addModifyListener(new ModifyListener() {

	    public void modifyText(ModifyEvent e) {
		ISelection selection = InformationObjectEditFormPage.this.referencesViewer.getSelection();
		IStructuredSelection structSel = (IStructuredSelection) selection;
		IDocumentReference ref = (IDocumentReference) structSel.getFirstElement();
		if (ref != null) {
		    ref.setLocation(InformationObjectEditFormPage.this.refLocationText.getText());
		    InformationObjectEditFormPage.this.makeDirty();
		}
	    }

	});
	this.refLocationText.setToolTipText(LOCATION_TOOLTIP);
	Button browseButton = this.toolkit.createButton(referenceViewerDetailsComposite, BROWSE, SWT.PUSH);
	browseButton.addSelectionListener(new SelectionListener() {

	    public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	    }

	    // Opens a blocking dialog that lists the files of the object's project. The dialog's
	    // result is null when it is cancelled, and then the field is left as it was. Otherwise the
	    // first chosen file's project-relative path goes into the location text, whose modify
	    // listener stores it in the selected reference and marks the page dirty.
	    public void widgetSelected(SelectionEvent e) {
		ResourceListSelectionDialog dialog = new ResourceListSelectionDialog(InformationObjectEditFormPage.this.getSite()
			.getShell(), InformationObjectEditFormPage.this.obj.getProject(), IResource.FILE);
		dialog.setTitle("Document reference"); //$NON-NLS-1$
		dialog.setBlockOnOpen(true);
		dialog.setMessage("*"); //$NON-NLS-1$

		dialog.open();
		if (dialog.getResult() != null) {
		    IFile selectedFile = (IFile) dialog.getResult()[0];
		    InformationObjectEditFormPage.this.refLocationText.setText(selectedFile.getProjectRelativePath().toString());
		}
	    }
	});
	this.toolkit.createLabel(referenceViewerDetailsComposite, REF_DESCRIPTION);

	GridData gridData3 = new GridData();
	gridData3.widthHint = 220;
	gridData3.heightHint = 40;
	gridData3.horizontalSpan = 2;
	this.refDescText = this.toolkit.createText(referenceViewerDetailsComposite, "", SWT.WRAP | SWT.MULTI | SWT.V_SCROLL //$NON-NLS-1$
		| SWT.BORDER);
	this.refDescText.setLayoutData(gridData3);
	// Stores the description of the first selected reference, under the same selection rule as the
	// name and location texts.
	this.refDescText.addModifyListener(new ModifyListener() {

	    public void modifyText(ModifyEvent e) {
		ISelection selection = InformationObjectEditFormPage.this.referencesViewer.getSelection();
		IStructuredSelection structSel = (IStructuredSelection) selection;
		IDocumentReference ref = (IDocumentReference) structSel.getFirstElement();
		if (ref != null) {
		    ref.setDescription(InformationObjectEditFormPage.this.refDescText.getText());
		    InformationObjectEditFormPage.this.makeDirty();
		}
	    }

	});
	Button removeButton = this.toolkit.createButton(referenceViewerDetailsComposite, REMOVE, SWT.PUSH);
	removeButton.addSelectionListener(new SelectionListener() {

	    public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	    }

	    // Removes each selected element that is a document reference from the object's reference
	    // collection and marks the page dirty once for each one removed; the refresh then rereads
	    // the shortened collection.
	    public void widgetSelected(SelectionEvent e) {
		ISelection selection = InformationObjectEditFormPage.this.referencesViewer.getSelection();
		if (!(selection instanceof IStructuredSelection)) {
		    return;
		}
		IStructuredSelection structSel = (IStructuredSelection) selection;
		for (Object ref : structSel.toList()) {
		    if (ref instanceof IDocumentReference) {
			InformationObjectEditFormPage.this.obj.getReferences().remove(ref);
			InformationObjectEditFormPage.this.makeDirty();
		    }
		}
		InformationObjectEditFormPage.this.referencesViewer.refresh(true);
	    }
	});
	Button addButton = this.toolkit.createButton(referenceViewerDetailsComposite, ADD, SWT.PUSH);

	addButton.addSelectionListener(new SelectionListener() {

	    public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	    }

	    public void widgetSelected(SelectionEvent e) {
		// The default name counts the existing references: with two present, the new one is named
		// newReference3. The count drops after removals, so with newReference1 to newReference3
		// present, removing newReference1 leaves two and the next add is named newReference3
		// again.
		DocumentReference reference = new DocumentReference("newReference" //$NON-NLS-1$
			+ (InformationObjectEditFormPage.this.obj.getReferences().size() + 1), "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		InformationObjectEditFormPage.this.obj.getReferences().add(reference);
		InformationObjectEditFormPage.this.makeDirty();
		InformationObjectEditFormPage.this.referencesViewer.refresh(true);
		// Selecting the new reference fires the viewer's selection listener, which fills the
		// detail texts. Focusing the name text and selecting all of it afterwards lets typing
		// replace the default name at once.
		InformationObjectEditFormPage.this.referencesViewer.setSelection(new StructuredSelection(reference));
		InformationObjectEditFormPage.this.refNameText.setFocus();
		InformationObjectEditFormPage.this.refNameText.setSelection(0, InformationObjectEditFormPage.this.refNameText
			.getText().length());
	    }
	});
    }

    /**
     * Copies the three values of a reference into the detail texts. An empty selection passes
     * null, so the first getter call throws a NullPointerException, and the handler then clears
     * all three texts.
     */
    private void fillRefDetails(IDocumentReference ref) {
	try {
	    this.refNameText.setText(ref.getName());
	    this.refLocationText.setText(ref.getLocation());
	    this.refDescText.setText(ref.getDescription());
	} catch (NullPointerException e) {
	    this.refNameText.setText(""); //$NON-NLS-1$
	    this.refLocationText.setText(""); //$NON-NLS-1$
	    this.refDescText.setText(""); //$NON-NLS-1$
	}

    }

    /**
     * Builds a single-column reference table of fixed size (180 by 150) that allows multiple
     * selection. Its content comes straight from obj, and a double click opens the selected
     * reference.
     */
    private void createReferenceViewer(Composite referencesSectionClient) {
	GridData gridData = new GridData();
	gridData.widthHint = 180;
	gridData.heightHint = 150;
	gridData.horizontalAlignment = SWT.CENTER;

	this.referencesViewer = new TableViewer(referencesSectionClient, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
	this.referencesViewer.getTable().setLayoutData(gridData);

	TableLayout layout = new TableLayout();
	layout.addColumnData(new ColumnWeightData(100, true));

	this.referencesViewer.getTable().setLayout(layout);

	// Hash lookup lets refresh(ref, true) in the name listener find the row for a reference object
	// quickly.
	this.referencesViewer.setUseHashlookup(true);

	this.referencesViewer.setContentProvider(new IStructuredContentProvider() {

	    // Ignores the viewer input and reads the current references from obj on every call, so add
	    // and remove only need a refresh.
	    public Object[] getElements(Object input) {
		Collection<IDocumentReference> refs = InformationObjectEditFormPage.this.obj.getReferences();
		if (refs.size() > 0) {
		    return refs.toArray(new IDocumentReference[refs.size()]);
		} else {
		    return new Object[0];
		}
	    }

	    public void dispose() {

	    }

	    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	    }

	});
	this.referencesViewer.setLabelProvider(new ITableLabelProvider() {

	    // The table has one column, so the name is returned whatever the index.
	    public String getColumnText(Object element, int index) {
		IDocumentReference ref = (IDocumentReference) element;
		return ref.getName();
	    }

	    public Image getColumnImage(Object element, int columnIndex) {
		IDocumentReference ref = (IDocumentReference) element;
		if (ref.getLocation().toLowerCase().startsWith("http://")) { //$NON-NLS-1$
		    return InformationObjectEditFormPage.this.browserImage;
		} else {
		    return InformationObjectEditFormPage.this.docImage;
		}
	    }

	    public void addListener(ILabelProviderListener listener) {

	    }

	    public void dispose() {

	    }

	    public boolean isLabelProperty(Object element, String property) {
		return false;
	    }

	    public void removeListener(ILabelProviderListener listener) {

	    }

	});

	// On each selection change the details are refilled from the first selected reference, or
	// cleared when nothing is selected.
	this.referencesViewer.addSelectionChangedListener(new ISelectionChangedListener() {

	    public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		if (selection instanceof IStructuredSelection) {
		    IStructuredSelection structSel = (IStructuredSelection) selection;
		    IDocumentReference ref = (IDocumentReference) structSel.getFirstElement();
		    boolean wasDirty = InformationObjectEditFormPage.this.dirty;
		    InformationObjectEditFormPage.this.fillRefDetails(ref);
		    // filling the detail fields fires their modify listeners,
		    // a mere selection must not change the dirty state
		    InformationObjectEditFormPage.this.dirty = wasDirty;
		    // The modify listeners fired during the fill already reported a dirty page, so the
		    // editor is notified again to match the restored flag.
		    InformationObjectEditFormPage.this.getEditor().editorDirtyStateChanged();

		}
	    }

	});

	this.referencesViewer.getTable().addMouseListener(new MouseAdapter() {
	    @Override
	    public void mouseDoubleClick(MouseEvent e) {
		ISelection selection = InformationObjectEditFormPage.this.referencesViewer.getSelection();
		if (selection instanceof IStructuredSelection) {
		    IStructuredSelection structSel = (IStructuredSelection) selection;
		    IDocumentReference ref = (IDocumentReference) structSel.getFirstElement();
		    if (ref == null) {
			// double click outside of any reference
		    } else if (ref.getLocation().toLowerCase().startsWith("http://")) { //$NON-NLS-1$
			try {
			    // Works with a file named temp.htm in the object's project. Any existing copy is
			    // deleted first, because creating a file that already exists fails.
			    IFile html = InformationObjectEditFormPage.this.obj.getProject().getFile(
				    Path.fromOSString("/temp.htm")); //$NON-NLS-1$
			    if (html.exists()) {
				html.delete(true, null);
			    }
			    // The page holds only a meta refresh with a zero delay whose URL is the reference
			    // location inserted unchanged, so the editor opened on it loads that address.
			    InputStream contentsIS = IOUtils
				    .toInputStream("<head><meta http-equiv=\"Refresh\" content=\"0; URL=" + ref.getLocation() + "\"></head>"); //$NON-NLS-1$ //$NON-NLS-2$
			    html.create(contentsIS, true, null);
			    IDE.openEditor(InformationObjectEditFormPage.this.getSite().getPage(), html);
			    // After a two-second sleep on this listener's thread, the temporary file is
			    // deleted again if it still exists.
			    Thread.sleep(2000);
			    if (html.exists()) {
				html.delete(true, null);
			    }
			} catch (Exception e1) {
			    VelneZaPlugin.log(e1);
			}
		    } else {
			// The location is read as a project-relative path, which matches what the browse
			// button writes. A missing member or a folder resolves to no file, and then nothing
			// opens.
			IResource member = InformationObjectEditFormPage.this.obj.getProject().findMember(ref.getLocation());
			IFile file = (member instanceof IFile) ? (IFile) member : null;
			if (file != null) {
			    try {
				IDE.openEditor(InformationObjectEditFormPage.this.getSite().getPage(), file);
			    } catch (PartInitException e1) {
				VelneZaPlugin.log(e1);
			    }
			}
		    }
		}
		super.mouseDoubleClick(e);
	    }
	});
	// The content provider ignores this input and reads obj directly, but setting the input is
	// what fills the table the first time.
	this.referencesViewer.setInput(this.obj);
    }

    /**
     * Builds the fields section. Its one-column client stacks the type set chooser, the fields
     * table and the remove and add buttons. The chooser must be created before the viewer, because
     * building the viewer's type cell editor reads the chooser combo's text to collect the
     * available types.
     */
    private void createFieldsSection() {
	GridData gridData = new GridData();
	gridData.horizontalSpan = 2;
	gridData.horizontalAlignment = GridData.FILL;

	this.fieldsSection = this.toolkit.createSection(this.mainComposite, Section.TITLE_BAR | Section.DESCRIPTION
		| Section.EXPANDED | Section.TWISTIE);
	this.fieldsSection.addExpansionListener(new ExpansionAdapter() {
	    @Override
	    public void expansionStateChanged(ExpansionEvent e) {
		InformationObjectEditFormPage.this.form.reflow(true);
	    }
	});
	this.fieldsSection.setLayoutData(gridData);
	this.fieldsSection.setText(FIELDS);
	this.fieldsSection.setDescription(FIELDS_DESC);

	GridLayout layout = new GridLayout();
	layout.numColumns = 1;
	layout.makeColumnsEqualWidth = true;
	this.fieldsSection.setLayout(layout);

	Composite fieldsSectionClient = this.toolkit.createComposite(this.fieldsSection);

	GridData gridData1 = new GridData();
	gridData1.horizontalAlignment = GridData.FILL;
	gridData1.widthHint = 500;

	fieldsSectionClient.setLayoutData(gridData1);
	fieldsSectionClient.setLayout(new GridLayout(1, true));

	this.fieldsSection.setClient(fieldsSectionClient);

	createChooseTypeSetComposite(fieldsSectionClient);

	createFieldsViewer(fieldsSectionClient);
	createFieldsViewerOptionsComposite(fieldsSectionClient);

    }

    private void createFieldsViewerOptionsComposite(Composite fieldsSectionClient) {
	Composite fieldsViewerOptionsComposite = this.toolkit.createComposite(fieldsSectionClient);
	GridData gridData = new GridData();
	fieldsViewerOptionsComposite.setLayoutData(gridData);
	fieldsViewerOptionsComposite.setLayout(new GridLayout(2, false));
	this.removeButton = this.toolkit.createButton(fieldsViewerOptionsComposite, REMOVE, SWT.PUSH);
	// Removes each selected data field from the object's field list, marking the page dirty once
	// for each one removed, and then refreshes the table from that list.
	this.removeButton.addSelectionListener(new SelectionListener() {

	    public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	    }

	    public void widgetSelected(SelectionEvent e) {
		ISelection selection = InformationObjectEditFormPage.this.fieldsViewer.getSelection();
		if (!(selection instanceof IStructuredSelection)) {
		    return;
		}
		IStructuredSelection structSel = (IStructuredSelection) selection;
		for (Object field : structSel.toList()) {
		    if (field instanceof IDataField) {
			InformationObjectEditFormPage.this.obj.getFieldsList().remove(field);
			InformationObjectEditFormPage.this.makeDirty();
		    }
		}
		InformationObjectEditFormPage.this.fieldsViewer.refresh(true);
	    }
	});

	this.addButton = this.toolkit.createButton(fieldsViewerOptionsComposite, ADD, SWT.PUSH);
	this.addButton.addSelectionListener(new SelectionListener() {

	    public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	    }

	    // The object creates the blank field itself; the refresh then shows it as a new row that
	    // the cell editors can fill in.
	    public void widgetSelected(SelectionEvent e) {
		InformationObjectEditFormPage.this.obj.addEmptyField();
		InformationObjectEditFormPage.this.makeDirty();
		InformationObjectEditFormPage.this.fieldsViewer.refresh(true);
	    }
	});
    }

    /**
     * Fills a read-only combo with every type set name. Calling setText on each pass leaves the
     * last name selected: for sets iterated as A, B, C, the combo shows C. The modify listener is
     * added only after filling, because the editors array does not exist yet and a rebuild at this
     * point would fail.
     */
    private void createChooseTypeSetComposite(Composite fieldsSectionClient) {

	Composite chooseTypesSetComposite = this.toolkit.createComposite(fieldsSectionClient);
	GridData gridData = new GridData();
	chooseTypesSetComposite.setLayoutData(gridData);
	chooseTypesSetComposite.setLayout(new GridLayout(2, true));

	this.toolkit.createLabel(chooseTypesSetComposite, CHOOSE_FIELDS_TYPES_SET);
	this.fieldsTypesSetCombo = new Combo(chooseTypesSetComposite, SWT.DROP_DOWN | SWT.READ_ONLY);

	for (String typesSet : this.fieldsTypesSet) {
	    this.fieldsTypesSetCombo.add(typesSet);
	    this.fieldsTypesSetCombo.setText(typesSet);
	}
	this.fieldsTypesSetCombo.addModifyListener(new ModifyListener() {

	    public void modifyText(ModifyEvent e) {
		// Changing the set rebuilds the type cell editor so that its items list the new set's
		// types.
		createComboBoxEditor();
	    }

	});

    }

    /**
     * Builds a three-column fields table with width weights of 20, 20 and 60, headers and grid
     * lines. The column creation order must match the label indexes 0 to 2 and the order of
     * fieldsColumnNames.
     */
    private void createFieldsViewer(Composite parent) {
	GridData gridData = new GridData();
	gridData.widthHint = 500;
	gridData.heightHint = 100;
	gridData.horizontalAlignment = SWT.CENTER;

	this.fieldsViewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
	this.fieldsViewer.getTable().setLayoutData(gridData);

	TableLayout layout = new TableLayout();
	layout.addColumnData(new ColumnWeightData(20, true));
	layout.addColumnData(new ColumnWeightData(20, true));
	layout.addColumnData(new ColumnWeightData(60, true));

	this.fieldsViewer.getTable().setLayout(layout);

	this.fieldsViewer.setUseHashlookup(true);
	this.fieldsViewer.getTable().setLinesVisible(true);
	this.fieldsViewer.getTable().setHeaderVisible(true);
	this.fieldsViewer.setContentProvider(new IStructuredContentProvider() {

	    // Like the references provider, this reads obj's current field list on every call and
	    // ignores the viewer input.
	    public Object[] getElements(Object input) {
		Collection<IDataField> fields = InformationObjectEditFormPage.this.obj.getFieldsList();
		if (fields.size() > 0) {
		    return fields.toArray(new IDataField[fields.size()]);
		} else {
		    return new Object[0];
		}
	    }

	    public void dispose() {

	    }

	    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	    }

	});
	this.fieldsViewer.setLabelProvider(new ITableLabelProvider() {

	    // Maps column 0 to the name, column 1 to the type and column 2 to the description; any
	    // other index gets no text.
	    public String getColumnText(Object element, int index) {
		IDataField field = (IDataField) element;
		switch (index) {
		case 0:
		    return field.getName();
		case 1:
		    return field.getType();
		case 2:
		    return field.getDescription();
		}
		return null;
	    }

	    public Image getColumnImage(Object element, int columnIndex) {
		return null;
	    }

	    public void addListener(ILabelProviderListener listener) {
	    }

	    public void dispose() {
	    }

	    public boolean isLabelProperty(Object element, String property) {
		return false;
	    }

	    public void removeListener(ILabelProviderListener listener) {
	    }

	});
	TableColumn column1 = new TableColumn(this.fieldsViewer.getTable(), SWT.CENTER);
	column1.setText(fieldsColumnNames[0]);

	TableColumn column2 = new TableColumn(this.fieldsViewer.getTable(), SWT.CENTER);
	column2.setText(fieldsColumnNames[1]);

	TableColumn column3 = new TableColumn(this.fieldsViewer.getTable(), SWT.BEGINNING);
	column3.setText(fieldsColumnNames[2]);

	// The cell editors and the table cursor need the columns to exist, and the input is set last
	// so that the first fill happens with all editing support in place.
	initFieldsViewerCellEditors();
	initTableCursor();

	this.fieldsViewer.setInput(this.obj);

    }

    /**
     * Adds a keyboard cell cursor to the fields table. Moving the cursor selects its row. Default
     * selection (Enter, or a click through the mouse listener below) edits the cell: the type
     * column gets a free-text combo placed by a new ControlEditor, and the other columns use the
     * viewer's own cell editors.
     */
    private void initTableCursor() {
	final TableCursor cursor = new TableCursor(this.fieldsViewer.getTable(), SWT.NONE);
	this.editor = new ControlEditor(cursor);
	this.editor.grabHorizontal = true;
	this.editor.grabVertical = true;
	cursor.addSelectionListener(new SelectionAdapter() {

	    @Override
	    public void widgetSelected(SelectionEvent e) {
		InformationObjectEditFormPage.this.fieldsViewer.getTable().setSelection(new TableItem[] { cursor.getRow() });

	    }

	    @Override
	    public void widgetDefaultSelected(SelectionEvent e) {
		ISelection sel = InformationObjectEditFormPage.this.fieldsViewer.getSelection();
		// The field is null when no row is selected; both editing branches check for this before
		// they write to it.
		final IDataField field = (IDataField) ((IStructuredSelection) sel).getFirstElement();
		final int column = cursor.getColumn();
		if (column == 1) {
		    InformationObjectEditFormPage.this.editor = new ControlEditor(cursor);
		    InformationObjectEditFormPage.this.editor.grabHorizontal = true;
		    InformationObjectEditFormPage.this.editor.grabVertical = true;

		    // This combo is not read-only, so a typed type name that is not in the list is
		    // accepted. It starts with the cell's current text and offers the same sorted types as
		    // the cell editor.
		    final Combo combo = new Combo(cursor, SWT.DROP_DOWN | SWT.SIMPLE);
		    combo.setItems(getAvaialbleTypesArray());

		    TableItem row = cursor.getRow();
		    combo.setText(row.getText(column));

		    combo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
			    // Enter writes the combo text to both the row and the field, and Escape discards
			    // it; either key disposes the combo and returns focus to the table.
			    if (e.character == SWT.CR) {
				TableItem row = cursor.getRow();
				int column = cursor.getColumn();
				row.setText(column, combo.getText());
				if (field != null) {
				    field.setType(combo.getText());
				    InformationObjectEditFormPage.this.makeDirty();
				}
				combo.dispose();
				InformationObjectEditFormPage.this.fieldsViewer.getTable().setFocus();
			    }
			    if (e.character == SWT.ESC) {
				combo.dispose();
				InformationObjectEditFormPage.this.fieldsViewer.getTable().setFocus();
			    }
			}
		    });
		    InformationObjectEditFormPage.this.editor.setEditor(combo);
		    combo.setFocus();
		} else {
		    if (field != null) {
			// Starts the viewer's cell editor for this column, which reads and writes through the
			// cell modifier below.
			InformationObjectEditFormPage.this.fieldsViewer.editElement(field, column);
		    }
		}
	    }
	});
	cursor.addMouseListener(new MouseAdapter() {
	    @Override
	    public void mouseDown(MouseEvent e) {
		// A synthetic Enter key-down sent to the cursor is handled like a real Enter, so a single
		// click on the cursor opens the cell editor.
		Event event = new Event();
		event.character = SWT.CR;
		cursor.notifyListeners(SWT.KeyDown, event);
		super.mouseDown(e);
	    }
	});
	cursor.addKeyListener(new KeyAdapter() {
	    @Override
	    public void keyPressed(KeyEvent e) {
		// Pressing MOD1 or MOD2, or any key with either held, hides the cursor so that the table
		// itself receives modifier-based selection keys.
		if ((e.keyCode == SWT.MOD1) || (e.keyCode == SWT.MOD2) || ((e.stateMask & SWT.MOD1) != 0) || ((e.stateMask & SWT.MOD2) != 0)) {
		    cursor.setVisible(false);
		}
	    }
	});
	this.fieldsViewer.getTable().addKeyListener(new KeyAdapter() {
	    @Override
	    public void keyReleased(KeyEvent e) {

		// The four checks return while a modifier combination is in play. Releasing MOD2 alone
		// (keyCode MOD2, no MOD1 in stateMask) passes all of them, so the cursor comes back.
		if ((e.keyCode == SWT.MOD1) && ((e.stateMask & SWT.MOD2) != 0)) {
		    return;
		}
		if ((e.keyCode == SWT.MOD2) && ((e.stateMask & SWT.MOD1) != 0)) {
		    return;
		}
		if ((e.keyCode != SWT.MOD1) && ((e.stateMask & SWT.MOD1) != 0)) {
		    return;
		}
		if ((e.keyCode != SWT.MOD2) && ((e.stateMask & SWT.MOD2) != 0)) {
		    return;
		}

		TableItem[] selection = InformationObjectEditFormPage.this.fieldsViewer.getTable().getSelection();

		TableItem row = null;
		// With no selected row, the cursor goes to the top visible row; an empty table has no row
		// to show, so it stays hidden.
		if (selection.length == 0) {
		    if (InformationObjectEditFormPage.this.fieldsViewer.getTable().getItemCount() == 0) {
			return;
		    }
		    row = InformationObjectEditFormPage.this.fieldsViewer.getTable().getItem(
			    InformationObjectEditFormPage.this.fieldsViewer.getTable().getTopIndex());
		} else {
		    row = selection[0];
		}

		InformationObjectEditFormPage.this.fieldsViewer.getTable().showItem(row);

		cursor.setSelection(row, 0);
		cursor.setVisible(true);
		cursor.setFocus();
	    }
	});
    }

    /**
     * Uses the column titles as properties and allows every cell to be edited. For the type
     * column, getValue returns an index into the sorted type list: with the types "", "date" and
     * "int", a field of type "int" gives 2, and a type not in the list gives 0, the empty entry.
     */
    private void initFieldsViewerCellEditors() {
	this.fieldsViewer.setColumnProperties(fieldsColumnNames);

	this.fieldsViewer.setCellModifier(new ICellModifier() {

	    public boolean canModify(Object element, String property) {
		return true;
	    }

	    public Object getValue(Object element, String property) {
		if (property.equals(fieldsColumnNames[0])) {
		    return ((IDataField) element).getName();
		} else if (property.equals(fieldsColumnNames[1])) {
		    String[] types = getAvaialbleTypesArray();
		    for (int i = 0; i < types.length; i++) {
			if (types[i].equals(((IDataField) element).getType())) {
			    return new Integer(i);
			}
		    }
		    return new Integer(0);
		} else if (property.equals(fieldsColumnNames[2])) {
		    return ((IDataField) element).getDescription();
		}
		return null;
	    }

	    public void modify(Object element, String property, Object value) {
		// The element passed in here is the table item, not the field, so the field is taken from
		// the item's data.
		TableItem tableItem = (TableItem) element;
		IDataField field = (IDataField) tableItem.getData();

		if (property.equals(fieldsColumnNames[0])) {
		    field.setName((String) value);
		    InformationObjectEditFormPage.this.makeDirty();
		}
		if (property.equals(fieldsColumnNames[1])) {
		    // The combo editor's value is an item index: index 2 in the list "", "date", "int"
		    // sets the type to "int".
		    field.setType(((ComboBoxCellEditor) InformationObjectEditFormPage.this.editors[1]).getItems()[((Integer) value)
			    .intValue()]);
		    InformationObjectEditFormPage.this.makeDirty();
		}
		if (property.equals(fieldsColumnNames[2])) {
		    field.setDescription((String) value);
		    InformationObjectEditFormPage.this.makeDirty();
		}
		InformationObjectEditFormPage.this.fieldsViewer.refresh(field, true);
	    };
	});
	// Slot 1 stays null until createComboBoxEditor fills it, and that method checks for null
	// before disposing an old editor.
	this.editors = new CellEditor[fieldsColumnNames.length];

	TextCellEditor textEditor = new TextCellEditor(this.fieldsViewer.getTable());
	((Text) textEditor.getControl()).setTextLimit(60);
	this.editors[0] = textEditor;

	createComboBoxEditor();

	textEditor = new TextCellEditor(this.fieldsViewer.getTable());
	((Text) textEditor.getControl()).setTextLimit(300);
	this.editors[2] = textEditor;

	this.fieldsViewer.setCellEditors(this.editors);
    }

    /**
     * Disposes the previous type editor, if any, and builds a new one whose items are the current
     * list of available types.
     */
    private void createComboBoxEditor() {
	if (this.editors[1] != null) {
	    this.editors[1].dispose();
	}
	this.editors[1] = new ComboBoxCellEditor(this.fieldsViewer.getTable(), getAvaialbleTypesArray(),
		SWT.DROP_DOWN | SWT.READ_ONLY | SWT.SIMPLE);
    }

    /**
     * Unions the empty string, the types the object already uses and the types of the chosen set
     * in a TreeSet, which sorts and removes duplicates. For example, used {"int"} and set {"date",
     * "int"} give "", "date", "int". The empty string sorts first, so index 0 is always "".
     */
    private String[] getAvaialbleTypesArray() {
	TreeSet<String> availableTypes = new TreeSet<String>();
	availableTypes.add(""); //$NON-NLS-1$
	availableTypes.addAll(this.obj.getUsedFieldsTypes());
	availableTypes.addAll(InfObjFieldsTypes.getDefault().getFieldsTypesSet(this.fieldsTypesSetCombo.getText())
		.getTypesAsCollection());
	String[] typesArray = availableTypes.toArray(new String[availableTypes.size()]);
	return typesArray;
    }

    /**
     * Builds the description section, with a multi-line text that starts from the object's
     * description and writes the whole text back on every change.
     */
    private void createDescriptionSection() {
	GridData gridData = new GridData();
	gridData.horizontalSpan = 2;
	gridData.horizontalAlignment = GridData.FILL;

	Section descriptionSection = this.toolkit.createSection(this.mainComposite, Section.TITLE_BAR | Section.DESCRIPTION
		| Section.EXPANDED | Section.TWISTIE);
	descriptionSection.addExpansionListener(new ExpansionAdapter() {
	    @Override
	    public void expansionStateChanged(ExpansionEvent e) {
		InformationObjectEditFormPage.this.form.reflow(true);
	    }
	});
	descriptionSection.setLayoutData(gridData);
	descriptionSection.setText(DESCRIPTION);
	descriptionSection.setDescription(DESCRIPTION_INFO);

	Composite descriptionSectionClient = this.toolkit.createComposite(descriptionSection);
	descriptionSectionClient.setLayout(new GridLayout(1, true));

	descriptionSection.setClient(descriptionSectionClient);
	this.descriptionText = this.toolkit.createText(descriptionSectionClient, this.obj.getDescription(), SWT.WRAP | SWT.MULTI
		| SWT.V_SCROLL | SWT.BORDER);
	GridData gridData1 = new GridData();
	gridData1.widthHint = 500;
	gridData1.heightHint = 60;
	gridData1.verticalAlignment = SWT.CENTER;
	gridData1.horizontalAlignment = SWT.CENTER;
	this.descriptionText.setLayoutData(gridData1);
	// The listener is attached after the text is created with its initial value, so opening the
	// page does not mark it dirty.
	this.descriptionText.addModifyListener(new ModifyListener() {

	    public void modifyText(ModifyEvent e) {
		InformationObjectEditFormPage.this.obj.setDescription(InformationObjectEditFormPage.this.descriptionText.getText());
		InformationObjectEditFormPage.this.makeDirty();
	    }

	});
    }

    /**
     * Builds the object name row, a label and a 140-pixel text spanning both grid columns; as with
     * the description, the listener is added after the initial value, so only user edits mark the
     * page dirty.
     */
    private void createNameField() {
	GridData gridData = new GridData();
	gridData.horizontalSpan = 2;
	Composite nameComposite = this.toolkit.createComposite(this.mainComposite);
	nameComposite.setLayoutData(gridData);
	GridLayout layout = new GridLayout();
	layout.numColumns = 2;
	nameComposite.setLayout(layout);

	this.toolkit.createLabel(nameComposite, OBJECT_NAME);
	GridData gridData1 = new GridData();
	gridData1.widthHint = 140;
	this.nameText = this.toolkit.createText(nameComposite, this.obj.getName());
	this.nameText.setLayoutData(gridData1);
	this.nameText.addModifyListener(new ModifyListener() {

	    public void modifyText(ModifyEvent e) {
		InformationObjectEditFormPage.this.obj.setName(InformationObjectEditFormPage.this.nameText.getText());
		InformationObjectEditFormPage.this.makeDirty();
	    }

	});
    }

    /**
     * Releases the two images created at construction before the page's own disposal.
     */
    @Override
    public void dispose() {
	this.docImage.dispose();
	this.browserImage.dispose();
	super.dispose();
    }

    /**
     * Marks the page as saved or unsaved.
     */
    public void setSaved(boolean saved) {
	this.dirty = !saved;
    }

    /**
     * Called by every edit listener: it sets the flag and asks the editor to query isDirty again.
     */
    private void makeDirty() {
	this.dirty = true;
	getEditor().editorDirtyStateChanged();
    }

    public boolean isDirty() {
	return this.dirty;
    }
}
