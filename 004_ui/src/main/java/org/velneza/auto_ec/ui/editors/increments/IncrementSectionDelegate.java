package org.velneza.auto_ec.ui.editors.increments;

import java.util.Iterator;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementUseCase;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.auto_ec.model.increments.impl.Increment;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.ui.AutoECUIPlugin;
import org.velneza.auto_ec.ui.decorators.AutoECIncrementsDecorator;
import org.velneza.auto_ec.ui.labelproviders.AutoECIncrementsLabelProvider;
import org.velneza.auto_ec.ui.views.pending.AutoECPendingView;

/**
 * Builds and maintains one collapsible section of the increments page for a single increment. It
 * shows the available and estimated hours and a checkbox tree of use cases and steps, and pushes
 * each edit to the increment and its controller.
 */
public class IncrementSectionDelegate {

	private Section section = null;
	private Composite sectionClient = null;
	private FormToolkit toolkit = null;
	private IIncrement increment = null;
	private Composite optionsComposite = null;
	private Text availableHoursText = null;
	private Label estimatedHoursLabel = null;
	private ScrolledForm form = null;
	private IIncrementsControlerProxy incrementControlerProxy = null;
	private CheckboxTreeViewer viewer = null;
	private AutoECIncrementContentProvider contentProvider = null;
	private DecoratingLabelProvider labelProvider = null;
	private IncrementsPage page = null;

	/**
	 * createSection must run before initAllValues, because the latter writes into the hours
	 * widgets it creates.
	 */
	public IncrementSectionDelegate(IncrementsPage page, IIncrement increment, IIncrementsControlerProxy incrementControlerProxy){
		this.toolkit = page.getToolkit();
		this.increment = increment;
		this.form = page.getForm();
		this.incrementControlerProxy = incrementControlerProxy;
		this.page = page;

		createSection();
		initAllValues();
	}

	private void createSection(){
		section = toolkit.createSection(form.getBody(), Section.DESCRIPTION | Section.TWISTIE | Section.TITLE_BAR | Section.CLIENT_INDENT);
		section.addExpansionListener(new ExpansionAdapter(){
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				// The scrolled form must recompute its size when a section expands or collapses,
				// or content is clipped.
				form.reflow(true);
			}
		});
		section.setText(increment.getID());
		section.setDescription(Messages.IncrementSectionDelegate_dragToolTip);
		sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(1, true));
		section.setClient(sectionClient);

		createSectionOptions();
		createIncrementViewer();
	}

	private void createIncrementViewer(){
		viewer = new CheckboxTreeViewer(sectionClient, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		contentProvider = new AutoECIncrementContentProvider(viewer);
		labelProvider = new DecoratingLabelProvider(
				new AutoECIncrementsLabelProvider(increment, viewer), new AutoECIncrementsDecorator());
		// Hash lookup speeds up the many setChecked and setGrayed calls by element, which relies
		// on stable equals and hashCode for tree elements.
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(labelProvider);
		viewer.setInput(increment);

		GridData layoutData = new GridData();
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.grabExcessVerticalSpace = true;
		layoutData.horizontalAlignment = GridData.FILL;
		layoutData.verticalAlignment = GridData.FILL;
		layoutData.heightHint = 200;
		layoutData.widthHint = 600;
		viewer.getControl().setLayoutData(layoutData);

		// add the declarations for DnD support
		addDragAndDropSupport();

		hookClickActions();
		addKeySupport();

		// initialize the check support and the gray states for the increment.
		Object obj = contentProvider.getParentAbstractUseCaseNode();
		if (obj != null){
			// Expands the use cases node one level so its use case children are shown when the
			// section opens.
			viewer.expandToLevel(obj, 1);
		}
		initCheckSupportForViewer();

		// refresh the viewer and initialize the start state for the increment
		refreshViewer();
	}

	private void initCheckSupportForViewer(){
		// Both grouping nodes are grayed to show they are not selectable.
		viewer.setGrayed(contentProvider.getParentAbstractUseCaseNode(), true);
		viewer.setGrayed(contentProvider.getParentAbstractActorsNode(), true);
		viewer.addCheckStateListener(new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event) {
				final boolean state = event.getChecked();
				final Object obj = event.getElement();
				
				// can not check the 'use cases' or 'actors' level !!!!
				if (obj instanceof IAutoECAbstractNode){
					// The grouping nodes for use cases and actors never stay checked, whatever the
					// user clicks.
					viewer.setChecked(obj, false);
				}
				
				// handle the check for a use case node - here we want to add all steps or remove all steps for a use case
				if (obj instanceof IUseCaseNode){
					IUseCaseNode ucNode = (IUseCaseNode)obj;
					handleUseCaseCheckChange(state, obj, ucNode);
				}
				
				// handle the check for a step node
				if (obj instanceof IStepNode){
					IStepNode stepNode = (IStepNode)obj;
					handleStepCheckChange(state, stepNode);
				}
			}

			/**
			 * This method will handle the check change for a step node
			 * @param state
			 * @param stepNode
			 */
			private void handleStepCheckChange(boolean state, IStepNode stepNode) {
				// The step's parent node ID is used as the use case ID; this assumes the increment
				// holds an increment use case for it.
				IIncrementUseCase incUseCase = increment.getIncrementUseCase(stepNode.getParentNode().getID());
				IIncrementsControler incControler = increment.getIncrementControlerProxy().getControler();
				// Re-checking a step already in the increment does nothing, so incrementChanged is
				// not called and the editor is not marked dirty.
				if (state){
					// the increment use case does not contain the step
					if (!incUseCase.containsElementWithID(stepNode.getID())){
						// see if some other increment contains this use case, step node
						if (!incControler.isPartOfOtherIncrements((Increment)increment, stepNode.getID())){
							incUseCase.addStep(stepNode.getStep());
							incrementChanged();
						}else{
							viewer.setChecked(stepNode, false);
						}
					}	
				}else{
					// the increment use case does contain the step
					if (incUseCase.containsElementWithID(stepNode.getID())){
						incUseCase.removeStep(stepNode.getID());
						incrementChanged();
					}
				}
			}
			
			/**
			 * This method will set check / uncheck all subtree nodes
			 * @param state
			 * @param obj
			 * @param ucNode
			 */
			private void handleUseCaseCheckChange(boolean state, Object obj, IUseCaseNode ucNode) {
				// Checking a use case adds only the steps not already here and not owned by
				// another increment. Unchecking removes every step and clears the whole subtree.
				IIncrementUseCase incUseCase = increment.getIncrementUseCase(ucNode.getID());
				// depending on the state, either add all steps, or remove all steps from this increment
				if (state){
					IIncrementsControler incControler = increment.getIncrementControlerProxy().getControler();
					Object []stepNodes = ucNode.getStepNodes();
					for (int i=0; i<stepNodes.length;i++){
						if (stepNodes[i] instanceof IStepNode){
							IStepNode stepNode = (IStepNode) stepNodes[i];
							
							// check to see that the increment can contain this step
							if (!incUseCase.containsElementWithID(stepNode.getID()) && 
									!incControler.isPartOfOtherIncrements((Increment)increment, stepNode.getID())){
								incUseCase.addStep(stepNode.getStep());
							}
						}
					}
					// Notifies once after the loop, and does so even when no step could be added.
					incrementChanged();
				}else{
					incUseCase.removeAllSteps();
					viewer.setSubtreeChecked(obj, false);
					incrementChanged();
				}	
			}
		});
		
	}
	
	/**
	 * This method will notify the parent page that some changes have occurred on this increment
	 * It will notify the increment that it should get updated for correct cross link management.
	 * and the pending requirements viewer
	 */
	private void incrementChanged(){
		IIncrementsControler incControler = increment.getIncrementControlerProxy().getControler();
		incControler.updateIncrement((Increment)increment);
		page.refreshAllViewers();
		updateEstimatedHours();
		page.makeDirty();
	}

	private void hookClickActions(){
		// DoubleClick support
		viewer.addDoubleClickListener(new IDoubleClickListener(){

			@SuppressWarnings("unchecked")
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
				Iterator iter = selection.iterator();
				while (iter.hasNext()){
					Object obj = iter.next();
					if (obj instanceof IStepNode){
						IStepNode stepNode = (IStepNode)obj;
						IIncrementUseCase incUseCase = increment.getIncrementUseCase(stepNode.getParentNode().getID());
						IIncrementsControler incControler = increment.getIncrementControlerProxy().getControler();
						if (!incUseCase.containsElementWithID(stepNode.getID())){
							// see if some other increment contains this use case, step node
							if (!incControler.isPartOfOtherIncrements((Increment)increment, stepNode.getID())){
								incUseCase.addStep(stepNode.getStep());
								incrementChanged();
							}
						}else{
							incUseCase.removeStep(stepNode.getID());
							incrementChanged();
						}
					}
				}
			}
			
		});
	}
	
	private void addKeySupport(){
		// Delete key support
		viewer.getControl().addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
			}

			@SuppressWarnings("unchecked")
			public void keyReleased(KeyEvent e) {
				// Delete acts only on selected use case nodes, removing the whole use case from
				// the increment; selected steps are ignored. Listeners are notified once per
				// removed use case.
				if (e.keyCode == SWT.DEL){
					IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
					Iterator iter = selection.iterator();
					while (iter.hasNext()){
						Object obj = iter.next();
						if (obj instanceof IUseCaseNode){
							IUseCaseNode ucNode = (IUseCaseNode)obj;
							increment.removeUseCase(ucNode.getID());
							incrementChanged();
						}
					}
				}
			}
		});
		
	}

	private void addDragAndDropSupport(){
		// Drag and drop support
		int ops = DND.DROP_COPY| DND.DROP_MOVE;
		Transfer[] transfers = new Transfer[] { TextTransfer.getInstance() };
		// adding a drop support
		viewer.addDropSupport(ops, transfers, new AutoECIncrementDropAdapter(this, increment, page));
	}
	
	private void createSectionOptions(){
		// create the top composite
		optionsComposite = toolkit.createComposite(sectionClient);
		optionsComposite.setLayout(new GridLayout(2, true));

		// the text box related to increment work hours
		toolkit.createLabel(optionsComposite, Messages.IncrementSectionDelegate_availableWorkingHours);
		GridData gridData = new GridData();
		gridData.widthHint = 50;
		availableHoursText = toolkit.createText(optionsComposite, "", SWT.SINGLE | SWT.BORDER | SWT.CENTER); //$NON-NLS-1$
		availableHoursText.setLayoutData(gridData);
		availableHoursText.addVerifyListener(new VerifyListener(){

			public void verifyText(VerifyEvent e) {
				// Checks only the inserted text. The pattern also matches the empty string, so
				// deletions pass while pasted or typed non-digits are rejected.
				if (e.text.matches("[0-9]*")){ //$NON-NLS-1$
					e.doit = true;
				}else{
					e.doit = false;
				}
			}
			
		});
		availableHoursText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Also fires when initAllValues sets the text, which writes the loaded value back
				// to the increment unchanged.
				try{
					increment.setAvailableHours(Integer.parseInt(availableHoursText.getText()));
				}catch (NumberFormatException ex){
					return;
				}
				syncAvailableWithEstimatedWorkHours();
				page.updateTotalAvailableHours();
			}	
		});
		availableHoursText.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				// The editor is marked dirty on key release rather than in the modify listener, so
				// the programmatic setText in initAllValues does not mark a freshly opened editor
				// dirty.
				page.makeDirty();;
			}
			
		});
		availableHoursText.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_8pt")); //$NON-NLS-1$

		// the label related to increment time
		toolkit.createLabel(optionsComposite, Messages.IncrementSectionDelegate_estimatedWorkingHours);
		GridData gridData1 = new GridData();
		gridData1.widthHint = 50;
		estimatedHoursLabel = toolkit.createLabel(optionsComposite, ""); //$NON-NLS-1$
		estimatedHoursLabel.setLayoutData(gridData1);
		estimatedHoursLabel.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_8pt")); //$NON-NLS-1$
		
		// link option to remove the increment 
		Hyperlink removeLink = toolkit.createHyperlink(optionsComposite, Messages.IncrementSectionDelegate_removeIncrement, SWT.FLAT);
		removeLink.addHyperlinkListener(new IHyperlinkListener(){

			public void linkActivated(HyperlinkEvent e) {
				MessageBox dialog =
				    new MessageBox(form.getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
				dialog.setMessage(Messages.IncrementSectionDelegate_doYouWishToRemoveIncrement);
	
				dialog.setText(Messages.IncrementSectionDelegate_remove + increment.getID());
	
				int returnCode = dialog.open();
				
				// the user wants to remove the increment
				if (returnCode == SWT.OK) {
					// remove from the controller
					incrementControlerProxy.getControler().removeIncrement(increment);
					// remove from UI
					section.dispose();
					page.removeSectionDelegate(increment.getID());
					notifyPendingView();
					page.updateTotalAvailableHours();
					page.updateTotalEstimatedHours();
					page.makeDirty();
				}
			}

			public void linkEntered(HyperlinkEvent e) {
			}

			public void linkExited(HyperlinkEvent e) {
			}
			
		});

	}

	private void initAllValues(){
		availableHoursText.setText(increment.getAvailableHours() + ""); //$NON-NLS-1$
		updateEstimatedHours();
	}

	/**
	 * The label must be set before the recolouring, because syncAvailableWithEstimatedWorkHours
	 * reads the label text.
	 */
	public void updateEstimatedHours(){
		estimatedHoursLabel.setText(increment.getEstimatedWorkInHours() + ""); //$NON-NLS-1$
		syncAvailableWithEstimatedWorkHours();
		page.updateTotalEstimatedHours();
	}

	public Section getSection() {
		return section;
	}

	/**
	 * This method will set the color for estimated hours
	 * If the estimated hours is greater than assigned hours it will be dark red
	 * else it will be dark green.
	 */
	private void syncAvailableWithEstimatedWorkHours(){
		// Compares the displayed texts, not the model. It does nothing if either field is empty,
		// and a parse failure is logged with the colour unchanged. Example: estimated 12 against
		// available 10 gives dark red; 10 against 10 gives dark green.
		try{
			if (estimatedHoursLabel.getText().length() > 0 && availableHoursText.getText().length() > 0){
				if (Integer.parseInt(estimatedHoursLabel.getText()) > Integer.parseInt(availableHoursText.getText())){
					estimatedHoursLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED));
				}else{
					estimatedHoursLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN));
				}
			}
		}catch (Exception e){
			AutoECPlugin.log(e);
		}
	}

	public CheckboxTreeViewer getViewer() {
		return viewer;
	}
	
	/**
	 * Recomputes check and gray states from the model. A step in this increment is checked; a step
	 * owned by another increment is grayed and unchecked; any other step counts as free.
	 */
	public void refreshViewer(){
		// to perform a refresh in increment labels - this will make the cross links updated
		viewer.refresh(true);
		
		IAutoECAbstractNode useCasesNode = contentProvider.getParentAbstractUseCaseNode();
		Object []useCaseNodes = contentProvider.getChildren(useCasesNode);
		IIncrementsControler incControler = increment.getIncrementControlerProxy().getControler();
		
		// Loop through the use cases
		for (int i=0; i<useCaseNodes.length; i++){
			
			if (useCaseNodes[i] instanceof IUseCaseNode){
				IUseCaseNode ucNode = (IUseCaseNode)useCaseNodes[i];
				boolean canAddAStep = false;
				
				Object []stepNodes = contentProvider.getChildren(ucNode);
				for (int j=0; j< stepNodes.length; j++){
					if (stepNodes[j] instanceof IStepNode){ 
						IStepNode stepNode = (IStepNode)stepNodes[j];
						if (increment.containsElementWithID(stepNode.getID())){
							viewer.setGrayed(stepNode, false);
							viewer.setChecked(stepNode, true);
						}else{
							// see if the step is present in any of the other increments
							if (incControler.isPartOfOtherIncrements((Increment)increment, stepNode.getID())){
								viewer.setGrayed(stepNode, true);
								viewer.setChecked(stepNode, false);
							}else{
								viewer.setGrayed(stepNode, false);
								viewer.setChecked(stepNode, false);
								canAddAStep = true;
							}
						}
					}
				}
				
				// A use case is grayed and checked when it has no free step left, otherwise
				// neither. Example: three steps, two here and one elsewhere, gives no free step,
				// so it is grayed and checked.
				viewer.setGrayed(ucNode, !canAddAStep);
				viewer.setChecked(ucNode, !canAddAStep);
				
			}
			
		}

		updateEstimatedHours();
		notifyPendingView();
	}
	
	/**
	 * This method will tell the pending view to update itself.
	 */
	private void notifyPendingView(){
		// getView(false) returns only views already created, so a pending view that has not been
		// instantiated is not refreshed.
		IViewReference[] viewsRef = page.getSite().getPage().getViewReferences();
		for (int i=0;i<viewsRef.length; i++){
			IViewPart view = viewsRef[i].getView(false);
			if (view instanceof AutoECPendingView){
				((AutoECPendingView)view).refreshViewer();
			}
		}
		
	}
}
