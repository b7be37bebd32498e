/*
 * A form page that lists one RateComposite for each node of the editor input, all rated by the
 * user who was authenticated when the page was constructed. createFormContent builds a header with
 * the expert's name and the current date, then a collapsible section of composites that share a
 * width taken from the widest node ID drawn in the bold font. makeDirty flags the page and
 * notifies the editor. On save, the editor calls updateRates and then makeSaved.
 */
package org.velneza.auto_ec.ui.editors.rates;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.ui.AutoECUIPlugin;
import org.velneza.users.IUCUser;

/**
 * This class implements a Rates page based on expert selection
 */
public class RatesFormPage extends FormPage {

	/** Reference to the input */
	private RateEditorInput input = null;
	
	/**
	 * Owning editor, the source of the input nodes and the users manager.
	 */
	private RatesEditor editor = null;
	
	/** Scrolled form */
	private ScrolledForm form = null;
	private FormToolkit toolkit = null;
	private Section ratesSection = null;
	
	/**
	 * Set by makeDirty and cleared only by makeSaved; isDirty reports it.
	 */
	private boolean dirty = false;
	
	/**
	 * Read once at construction; on a later login, RatesEditor builds a new page rather than
	 * updating this one.
	 */
	private IUCUser expert = null;
	
	/**
	 * Filled by crateRatesSection and walked by updateRates.
	 */
	private Collection<RateComposite> ratesComposites = new ArrayList<RateComposite>();
	
	private boolean showOnlyOpened;

	/**
	 * Constructor
	 * @param editor The editor
	 * @param name The name
	 * @param showOnlyOpened Whether only nodes with an opened session are shown
	 */
	public RatesFormPage(RatesEditor editor, String name, boolean showOnlyOpened) {
		// Page id is "rates_page_" plus the lowercased name, e.g. "All" gives "rates_page_all".
		super(editor, "rates_page_"+name.toLowerCase(), name);
		this.input = (RateEditorInput) editor.getEditorInput();
		this.editor = editor;
		// Needs a non-null users manager; RatesEditor creates this page only when one exists and
		// an expert is logged in.
		expert = editor.getUsersManager().getAuthUser();
		this.showOnlyOpened = showOnlyOpened;
	}

	private int computeMaxIdLength() {
		// The GC measures text in the bold font the labels use and is disposed afterwards to free
		// the native resource.
		GC gc = new GC(getManagedForm().getForm().getBody());
		gc.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_10pt")); // TODO Remove hard-coded identifier //$NON-NLS-1$
		int max = 0;
		for (IAutoECBaseNode node : ((RateEditorInput) editor.getEditorInput()).getNodes()) {
			// textExtent(...).x is the width in pixels. The maximum is taken over every node,
			// including those that showOnlyOpened later hides, and stays 0 when there are no
			// nodes.
			if (gc.textExtent(node.getTextID()).x > max)
				max = gc.textExtent(node.getTextID()).x;
		}
		gc.dispose();
		return max;
	}
	
	/**
	 * Create the rates section
	 */
	private void crateRatesSection() {
		ratesSection = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION
				| ExpandableComposite.TWISTIE
				| ExpandableComposite.EXPANDED);
		// Reflow makes the scrolled form recompute its size when the section collapses or expands.
		ratesSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
		ratesSection.setText(Messages.RatesFormPage_ratesSectionName);
		ratesSection.setDescription(Messages.RatesFormPage_ratesSectionDescription);
		Composite ratesSectionClient = toolkit.createComposite(ratesSection);
		// One column, so the composites stack vertically.
		ratesSectionClient.setLayout(new GridLayout(1, true));
		ratesSection.setClient(ratesSectionClient);
		
		// Computed before the loop so that every composite receives the same width.
		int maxIdLength = computeMaxIdLength();
		
		for (IAutoECBaseNode node : ((RateEditorInput) editor.getEditorInput()).getNodes()) {
			// Same as !showOnlyOpened || node.isSessionOpened().
			if ((showOnlyOpened && node.isSessionOpened()) || !showOnlyOpened) {
				// For each artifact create rate composite
				RateComposite rateComposite = new RateComposite(this, ratesSectionClient, SWT.FLAT, node, expert, maxIdLength);
				ratesComposites.add(rateComposite);
				// Gives the composite the toolkit's form colors.
				toolkit.adapt(rateComposite);
			}
		}
	}
	
	/** (non-Javadoc)
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
	 */
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		form = managedForm.getForm();
		toolkit = managedForm.getToolkit();
		form.setText(input.getFullName());
		TableWrapLayout layout = new TableWrapLayout();
		// A default TableWrapLayout has one column, so the header labels and the section stack top
		// to bottom.
		form.getBody().setLayout(layout);
		
		// create User page (user name, name and date)
		createUserDataPart();
		
		// Create rates section
		crateRatesSection();
	}
	
	/**
	 * Shows the expert as the full name followed by the user name in parentheses, then a date
	 * line.
	 */
	private void createUserDataPart() {
		// Name of expert
		Label expertNameLabel = toolkit.createLabel(form.getBody(), Messages.RatesFormPage_expert + expert.getFullname()+ " (" + expert.getUserName() + ")");
		expertNameLabel.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_10pt")); // TODO Remove hard-coded identifier //$NON-NLS-1$
		
		// Date
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEEE, yyyy-MM-dd, k:mm", Locale.getDefault()); //$NON-NLS-1$
		// Full weekday name in the default locale, then year-month-day and hour (1 to 24) with
		// minutes, taken once when the content is created.
		Label dateLabel = toolkit.createLabel(form.getBody(), Messages.RatesFormPage_date + dateFormat.format(new Date()));
		dateLabel.setFont(AutoECUIPlugin.getFontRegistry().get("base_10pt")); // TODO Remove hard-coded identifier //$NON-NLS-1$
	}
	
	public void makeSaved() {
		dirty = false;
	}
	
	public void makeDirty() {
		dirty = true;
		// makeSaved does not notify the editor itself; the editor's doSave does that after calling
		// it.
		this.getEditor().editorDirtyStateChanged();
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	public void updateRates() {
		// Pushes each composite's edits into the model before the editor saves the input.
		for (RateComposite rateComposite : ratesComposites)
			rateComposite.updateRate();
	}

}
