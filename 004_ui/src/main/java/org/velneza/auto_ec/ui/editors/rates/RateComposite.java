/*
 * Builds one row of the rates form page for a single estimated element: its ID, a strip of three
 * status icons, one vote button with a percentage bar for each possible rate value, and its
 * description. The constructor resolves the element and its rate from the node and clones that
 * rate so votes land on the copy. It then lays out the widgets and colors them by session state.
 * Pressing a rate button records the expert's vote on the copy, refreshes every rate cell and
 * marks the page dirty. updateRate later hands this expert's votes to the project estimation
 * manager.
 */
package org.velneza.auto_ec.ui.editors.rates;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.auto_ec.model.rates.IElementRate;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.IVote;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.ui.AutoECUIPlugin;
import org.velneza.model.ITextModel;
import org.velneza.model.IUCElement;
import org.velneza.users.IUCUser;
import org.velneza.util.DisposalObligedResourcesManager;

public class RateComposite extends Composite {

	private Label idLabel = null;  //  @jve:decl-index=0:visual-constraint="182,37"
	private Label textLabel = null;  //  @jve:decl-index=0:visual-constraint="178,99"
	private Composite imagesComposite = null;  //  @jve:decl-index=0:visual-constraint="126,30"
	private Canvas lockImageCanvas = null;
	private Canvas warnImageCanvas = null;
	private Canvas errorImageCanvas = null;
	
	/**
	 * Highlight color for the cell holding the expert's current vote. It is only reassigned in
	 * initRateCompositeState and otherwise keeps the last color it was given.
	 */
	private Color chosenRateColor = null;
	/**
	 * White background shared by this composite and every unhighlighted rate cell, obtained from
	 * DisposalObligedResourcesManager rather than created here.
	 */
	private Color BackgroundColor  = DisposalObligedResourcesManager.
	getColor(AutoECUIPlugin.getDefault(), new RGB(255, 255, 255));	
		
	/**
	 * The three canvas paint listeners read these image fields at paint time, so setWidgetStates
	 * changes what the canvases draw just by reassigning the fields.
	 */
	private Image statusImage = AutoECUIPlugin.getImage("/icons/cview16/unlock16.gif"); //$NON-NLS-1$
	private Image warnImage = AutoECUIPlugin.getImage("/icons/ctool16/dwarning16.gif"); //$NON-NLS-1$
	private Image errorImage = AutoECUIPlugin.getImage("/icons/ctool16/derror16.gif"); //$NON-NLS-1$
	
	/**
	 * Working copy that receives votes, while originalRate starts as the model's own rate;
	 * updateRate makes this copy the original.
	 */
	private IElementRate rate = null;
	private IElementRate originalRate = null;
	private IElementProgress progress = null;
	private String nameID = null;
	private IUCElement element = null;
	/**
	 * Width hint for the ID label, taken from maxIdLength so the ID column lines up across rows.
	 */
	private int idLength = 0;
	private IUCUser expert = null;

	private IVote currentVote = null;

	private String name = ""; //$NON-NLS-1$
	
	private RatesFormPage page = null;
	
	//Rates composites refs, keyed by rate value
	private Map<Integer, RateCompositeReferenceHolder> ratesCompositesRefHolders = new HashMap<Integer, RateCompositeReferenceHolder>();
	
	/**
	 * Keeps the four widgets of one rate cell together so that a cell can be refreshed by its rate
	 * value and disposed explicitly.
	 */
	private class RateCompositeReferenceHolder{
		Composite rateComposite = null;
		Button rateButton = null;
		Label rateProcentLabel = null;
		ProgressBar rateProgressBar = null;
	}
	
	public RateComposite(RatesFormPage page, Composite parent, int style, IAutoECBaseNode node, IUCUser expert, int maxIdLength) {
		super(parent, style);

		this.page = page;
		
		// Must run before the clone below because it is what sets originalRate. A node of none of
		// the three handled types leaves originalRate null, and the clone call then throws
		// NullPointerException.
		initElementVariables(node);
	
		this.rate = (IElementRate)originalRate.clone();
		this.progress = node.getProgress();
		idLength = maxIdLength;
		this.expert = expert;
		this.currentVote = rate.getExpertCurrentVote(expert);
		this.name = node.getDescription().trim();
		    
		initialize();
	}

	/**
	 * Init all needed element references
	 * 
	 * @param node
	 *            - {@link IAutoECBaseNode} AutoECw element node 
	 */
	private void initElementVariables(IAutoECBaseNode node)
	{
		// These are independent if statements, so a node matching more than one interface keeps
		// the values from the last matching branch. For an IEFactorNode the element is the project
		// itself.
		if(node instanceof IStepNode)
		{
			originalRate = ((IStepNode) node).getStepRate();
			element = ((IStepNode) node).getStep(); 
		}
		if(node instanceof IActorNode)
		{
			originalRate = ((IActorNode) node).getActorRate();
			element = ((IActorNode) node).getActor(); 
		}
		if(node instanceof IEFactorNode)
		{
			originalRate = ((IEFactorNode) node).getEFactorRate();
			element = ((IEFactorNode) node).getUCProject(); 
		}

		nameID = node.getTextID();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		// Gives one column to the ID label, one to the icon strip, one to each rate cell and one
		// to the description, so the whole row sits on one grid line. For example, five possible
		// rates give eight columns.
		gridLayout.numColumns = rate.getAllPossibleRates().length + 3;
		setLayout(gridLayout);
		// The creation order fixes the column order. setWidgetStates must come after these calls
		// because it sets colors and tooltips on the widgets they create.
		createIDLabel();
		createImagesComposite();
		createRatesComposites();
		createTextLabel();
		this.setSize(new Point(300, 200));
		setWidgetStates();
		this.setBackground(BackgroundColor);
	}
	
	/**
	 * Runs after each vote, because one vote changes the percentage, highlight and enablement of
	 * every rate cell, not only the pressed one.
	 */
	private void updateAllWidgetsStates()
	{
		setWidgetStates();
		
		for(Integer key:ratesCompositesRefHolders.keySet())
		{
			RateCompositeReferenceHolder refHolder = ratesCompositesRefHolders.get(key);		
			initRateCompositeState(key, refHolder);	
		}
	}
	
	private void setWidgetStates()
	{
		final String sessionOpenedText = Messages.RateComposite_sessionIsOpenedForVoting;
		final String sessionClosedText = Messages.RateComposite_sessionIsClosedForVoting;
		// Appends the element text stored with the session, or a fallback message when the session
		// holds none.
		final String elementChangedText = Messages.RateComposite_elementHasChanged + 
		Messages.RateComposite_lastVersion + 
		(rate.getSession().getElementText() != null ? rate.getSession().getElementText() : 
		Messages.RateComposite_noPreviousVersionAvailable);
		final String  implementedText = Messages.RateComposite_implementationProvided;
		final String errorText = Messages.RateComposite_unableToComputeEffort;				
				
		// An open session gives a green ID and description. A closed session shows the lock icon.
		// If the element's current text also fails the session's stored-text check, the row turns
		// red and the active warning and error icons replace the initial ones.
		if(rate.getSession().isOpen())
		{
			idLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN));
			idLabel.setToolTipText(sessionOpenedText);
			lockImageCanvas.setToolTipText(sessionOpenedText);
			textLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN));
		}else
		{
			idLabel.setToolTipText(sessionClosedText);
			
			// Needs a non-null element and a stored text. The element is cast to ITextModel to get
			// its current text.
			if(element != null && rate.getSession().getElementText() != null && 
			!rate.getSession().isValidElementText(((ITextModel)element).getAsText()))
			{
				idLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED));
				idLabel.setToolTipText(elementChangedText);
				
				warnImage = (AutoECUIPlugin.getImage("/icons/ctool16/warning16.gif")); //$NON-NLS-1$;
				warnImageCanvas.setToolTipText(elementChangedText);
				
				errorImage = (AutoECUIPlugin.getImage("/icons/ctool16/error16.gif")); //$NON-NLS-1$;
				errorImageCanvas.setToolTipText(errorText);

				textLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED));
			}
			
			lockImageCanvas.setToolTipText(sessionClosedText);
			statusImage =
			(AutoECUIPlugin.getImage("/icons/cview16/lock16.gif")); //$NON-NLS-1$			
		}
		
		// Runs last, so its gray colors, tooltip and icon override whatever the session branch
		// set.
		if(progress != null && progress.isImplementedByFramework())
		{
			idLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
			idLabel.setToolTipText(implementedText);
			
			statusImage =
			(AutoECUIPlugin.getImage("/icons/ctool16/framework16.gif")); //$NON-NLS-1$
			lockImageCanvas.setToolTipText(implementedText);
			
			textLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));

		}
	}
	
	/**
	 * This method initializes idLabel	
	 *
	 */
	private void createIDLabel() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.widthHint = idLength;
		idLabel = new Label(this, SWT.NONE);
		idLabel.setText(nameID);
		idLabel.setLayoutData(gridData);
		idLabel.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_10pt")); //$NON-NLS-1$
	}
	
	/**
	 * This method initializes imagesComposite	
	 *
	 */
	private void createImagesComposite() {
		GridData imagesGridData = new GridData();
		imagesGridData.horizontalAlignment = GridData.CENTER;
		imagesGridData.horizontalIndent = 5;
		imagesGridData.verticalAlignment = GridData.CENTER;
		
		GridLayout imagesLayout = new GridLayout();
		imagesLayout.numColumns = 3;
		
		imagesComposite = new Composite(this, SWT.NONE);
		imagesComposite.setLayout(imagesLayout);
		imagesComposite.setLayoutData(imagesGridData);
		
		createLockUnlockImageCanvas();
		createWarnImageCanvas();
		createErrorImageCanvas();
	}

	/**
	 * This method initializes errorImageCanvas	
	 *
	 */
	private void createErrorImageCanvas() {
		GridData gridData = new GridData();
		gridData.heightHint = 16;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.widthHint = 16;
		gridData.horizontalAlignment = GridData.CENTER;
		errorImageCanvas = new Canvas(imagesComposite, SWT.NONE);
		errorImageCanvas.setToolTipText(Messages.RateComposite_noErrors);
		errorImageCanvas.setLayoutData(gridData);
		errorImageCanvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent event) {
					// Draws the current errorImage at the canvas origin; the grid data sizes the
					// canvas to 16 by 16.
					event.gc.drawImage(errorImage, 0, 0);						
			}
		});
	}
	
	/**
	 * This method initializes warnImageCanvas	
	 *
	 */
	private void createWarnImageCanvas() {
		GridData gridData = new GridData();
		gridData.heightHint = 16;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.widthHint = 16;
		gridData.horizontalAlignment = GridData.CENTER;
		warnImageCanvas = new Canvas(imagesComposite, SWT.NONE);
		warnImageCanvas.setToolTipText(Messages.RateComposite_elementIsValid);
		warnImageCanvas.setLayoutData(gridData);
		warnImageCanvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent event) {
					event.gc.drawImage(warnImage, 0, 0);									
			}
		});
	}
	
	/**
	 * This method initializes lockImageCanvas	
	 *
	 */
	private void createLockUnlockImageCanvas() {
		GridData gridData = new GridData();
		gridData.heightHint = 16;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.widthHint = 16;
		gridData.horizontalAlignment = GridData.CENTER;
		lockImageCanvas = new Canvas(imagesComposite, SWT.NONE);
		lockImageCanvas.setToolTipText(Messages.RateComposite_sessionIsOpened);
		lockImageCanvas.setLayoutData(gridData);
		lockImageCanvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent event) {
					event.gc.drawImage(statusImage, 0, 0);									
			}
		});
	}

	/**
	 * Each cell is stored under its rate value. A duplicate value would leave only the last cell
	 * in the map, so only that cell would be reached by the refresh and dispose loops.
	 */
	private void createRatesComposites() {
		
		int allRates[] = rate.getAllPossibleRates();
		
		for(int i = 0; i < allRates.length; i++)
		{
			ratesCompositesRefHolders.put(allRates[i], createRateComposite(allRates[i]));
		}
	}
	
	private RateCompositeReferenceHolder createRateComposite(final int rateValue)
	{
		RateCompositeReferenceHolder refHolder = new RateCompositeReferenceHolder();
		
		// In this two-column layout the button spans both columns and two rows, so the percent
		// label and the progress bar sit side by side below it.
		GridLayout rateLayout = new GridLayout();
		rateLayout.numColumns = 2;
		GridData progressBarData = new GridData();
		progressBarData.heightHint = 10;
		progressBarData.horizontalAlignment = GridData.CENTER;
		progressBarData.verticalAlignment = GridData.CENTER;
		progressBarData.grabExcessHorizontalSpace = false;
		progressBarData.widthHint = 40;
		GridData rateButtonData = new GridData();
		rateButtonData.verticalSpan = 2;
		rateButtonData.verticalAlignment = GridData.CENTER;
		rateButtonData.horizontalSpan = 2;
		rateButtonData.horizontalAlignment = GridData.END;
		rateButtonData.heightHint = 18;
		GridData rateCompositeData = new GridData();
		rateCompositeData.horizontalIndent = 5;
		
		refHolder.rateComposite = new Composite(this, SWT.NONE);
		refHolder.rateComposite.setBackground(BackgroundColor);
		refHolder.rateComposite.setLayoutData(rateCompositeData);
		refHolder.rateComposite.setLayout(rateLayout);	
		refHolder.rateButton = new Button(refHolder.rateComposite, SWT.FLAT);
		refHolder.rateButton.setText(rate.getRateName(rateValue));
		refHolder.rateButton.setFont(AutoECUIPlugin.getFontRegistry().getBold("base_8pt")); //$NON-NLS-1$
		refHolder.rateButton.setToolTipText(Messages.RateComposite_pressToVote +
				                                rate.getRateName(rateValue) + "\""); //$NON-NLS-1$
		refHolder.rateButton.setLayoutData(rateButtonData);
		refHolder.rateProcentLabel = new Label(refHolder.rateComposite, SWT.NONE);
		refHolder.rateProcentLabel.setFont(AutoECUIPlugin.getFontRegistry().get("base_7pt")); //$NON-NLS-1$
		refHolder.rateProcentLabel.setText("0%"); //$NON-NLS-1$
		refHolder.rateProgressBar = new ProgressBar(refHolder.rateComposite, SWT.SMOOTH);
		refHolder.rateProgressBar.setLayoutData(progressBarData);
		refHolder.rateProgressBar.setSelection(0);
		refHolder.rateProgressBar.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE));
		refHolder.rateProgressBar.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		
		// Applies the initial highlight, percentage and enablement before the listener is
		// attached.
		initRateCompositeState(rateValue, refHolder);
		
		// Voting for this rate and refreshing all widgets on button press
		refHolder.rateButton.addSelectionListener(new SelectionListener (){

			// Routes default selection to the same handler, so both kinds of selection cast the
			// vote.
			public void widgetDefaultSelected(SelectionEvent e) {							
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// Votes first so the refresh reads the new vote. makeDirty then signals the page
				// that there are unsaved votes.
				rate.vote(expert, rateValue);
				updateAllWidgetsStates();
				page.makeDirty();
			}
		});		
		
		return refHolder;
	}
	
	private void initRateCompositeState(int rateValue, RateCompositeReferenceHolder refHolder)
	{
		Composite rateComposite = refHolder.rateComposite;
		Button rateButton = refHolder.rateButton;
		Label rateProcentLabel = refHolder.rateProcentLabel;
		ProgressBar rateProgressBar = refHolder.rateProgressBar;
		
		// Re-read on every call, because a vote cast since construction changes it.
		currentVote = rate.getExpertCurrentVote(expert);
		
		if(currentVote != null && currentVote.getRate() == rateValue) 
		{
			// Green when the session is open and the expert voted in it; pale blue when the vote
			// belongs to the last closed session.
			if(rate.getSession().isOpen() && 
			rate.getSession().isAnyVoteInCurrentSession(rate.getExpertElementVotes(expert)))
			{
				chosenRateColor = DisposalObligedResourcesManager.
				getColor(AutoECUIPlugin.getDefault(), new RGB(142, 227, 168));
			}
				
			else if(rate.getSession().isAnyVoteInLastClosedSession(rate.getExpertElementVotes(expert)))
			{
				chosenRateColor = DisposalObligedResourcesManager.
				getColor(AutoECUIPlugin.getDefault(), new RGB(210, 220, 237));
			}
			
			rateComposite.setBackground(chosenRateColor);
			
			// The unqualified call sets the tooltip of the whole RateComposite, not of this rate
			// cell.
			setToolTipText(Messages.RateComposite_lastTimeVoted + rate.getRateName(rateValue) + "\""); //$NON-NLS-1$
		}
		else
		{
			rateComposite.setBackground(BackgroundColor);
		}
		
		// Percentages appear only once the session is closed or the expert has a vote. Otherwise
		// the cell keeps the "0%" text and empty bar from createRateComposite. For example, a
		// cover of 40 gives label text "40" plus the percent message and a bar selection of 40.
		if(!rate.getSession().isOpen() || currentVote != null)
		{
			String percentTooltipText = rate.getRateCover(rateValue) + Messages.RateComposite_percentVotedOnThis;
			rateProcentLabel.setToolTipText(percentTooltipText);
			rateProgressBar.setToolTipText(percentTooltipText);
			rateProcentLabel.setText(rate.getRateCover(rateValue) + Messages.RateComposite_percent);
			// Relayouts before the bar update because the new label text can be wider than "0%".
			layout(true, true);
			rateProgressBar.setSelection(rate.getRateCover(rateValue));
		}
		checkEnable(rateButton);		
	}
	
	/**
	 * Only ever disables, and any one of three conditions is enough: a closed session, a framework
	 * implementation, or an existing vote from this expert in the current session. Nothing here
	 * re-enables a button, so after voting in an open session every rate button stays disabled.
	 */
	private void checkEnable(Button rateButton)
	{
		if(!rate.getSession().isOpen())
		{
			rateButton.setEnabled(false);
		}
		if(progress != null && progress.isImplementedByFramework())
		{
			rateButton.setEnabled(false);
		}
		if(rate.getSession().isAnyVoteInCurrentSession(rate.getExpertElementVotes(expert)))
		{
			rateButton.setEnabled(false);
		}
	}
	
	/**
	 * This method initializes textLabel	
	 *
	 */
	private void createTextLabel() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.verticalAlignment = GridData.CENTER;
		textLabel = new Label(this, SWT.NONE);
		textLabel.setText(name);
		textLabel.setLayoutData(gridData);
	}
	
	public void dispose()
	{
		// Disposes each cell's widgets through the holders before the composite's own disposal.
		for(RateCompositeReferenceHolder refHolder:ratesCompositesRefHolders.values())
		{
			refHolder.rateComposite.dispose();
			refHolder.rateButton.dispose();
			refHolder.rateProcentLabel.dispose();
			refHolder.rateProgressBar.dispose();
		}
		
		super.dispose();
	}
	
	public void updateRate()
	{
		// The voted working copy becomes the original.
		originalRate = rate;
		
		// Dereferences element, so a null element fails here. For a factor node the element is the
		// project, so getUCProject is called on the project itself.
		IProjectEstimationsManager estManager = (IProjectEstimationsManager)(
		element.getUCProject().getProjectSingletonProxy(
		"org.velneza.auto_ec.projectEstimationManager").getSingleton()); //$NON-NLS-1$
		
		IElementVotes elementVotes = rate.getExpertElementVotes(expert);
		
		// Stores this expert's votes under the rate's ID.
		estManager.updateElementVotes(rate.getID(), expert, elementVotes);
	}
}
