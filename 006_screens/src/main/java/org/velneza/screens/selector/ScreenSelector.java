/*
 * Eclipse view that shows the screen image attached to the use-case step currently selected in the
 * workbench, and lets the user attach or detach it. It listens for post-selection events, and when
 * a ModelSelection carries an IStep it reads the step's "Screen" adornment, shows its name and
 * loads the step's image into a scrollable canvas. Browse picks an image from the project's screen
 * folder and stores it as the adornment, and Remove deletes the adornment. The image is drawn
 * either at full size, offset by a scroll origin shared between listeners, or scaled to fit when
 * the autoscaling box is checked.
 */
package org.velneza.screens.selector;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.dialogs.ResourceListSelectionDialog;
import org.eclipse.ui.part.ViewPart;
import org.velneza.model.IUCProject;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.screens.Screen;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.adornments.BasicStepAdornment;
import org.velneza.model.usecase.adornments.IStepAdornment;
import org.velneza.screens.ScreensPlugin;
import org.velneza.ui.editors.ModelSelection;
import org.velneza.util.DisposalObligedResourcesManager;

/**
 * Raw List and Iterator are used in getResource and browseClicked.
 */
@SuppressWarnings({ "rawtypes"})
public class ScreenSelector extends ViewPart implements ISelectionListener {

	public static final String ID = "org.velneza.screens.selector"; //$NON-NLS-1$
	
	// Shown in the step label whenever the current selection holds no step.
	protected final String STEP_NOT_SELECTED = "Please select step in use case";

	private Composite controls;
	private SashForm sashForm;
	private Canvas image;
	private Button browseButton;
	private Button removeButton;
	
	private Label filename;
	// Null when no step is selected; browseClicked, saveAdornment and removeAdornment do nothing
	// in that case.
	IStep selectedStep;
	// Image currently shown, or null for none; read by the resize and paint listeners and by
	// paintImage.
	private Image stepImage;
	private Label selectedStepLabel;
	// When checked, the full-size paint listener returns early and paintImage scales the image to
	// the canvas instead.
	private Button autoScalling;

	// Builds a two-column grid: the step label and the canvas (inside a sash) on the left, the
	// screen name and buttons on the right. Registration for workbench selections comes last,
	// after every widget that selectionChanged touches exists.
	@Override
	public void createPartControl(Composite parent) {
		GridLayout parentLayout = new GridLayout(2, false);
		parent.setLayout(parentLayout);
		parent.setSize(853, 500);

		Composite selectedStepComposite = new Composite(parent, SWT.NONE);
		GridLayout selectedStepCompositeLayout = new GridLayout(2, false);
		GridData selectedStepCompositeData = new GridData(SWT.FILL, SWT.FILL,
				true, true);
		selectedStepComposite.setLayoutData(selectedStepCompositeData);
		selectedStepComposite.setLayout(selectedStepCompositeLayout);
		Label selectedStepText = new Label(selectedStepComposite, SWT.NONE);
		selectedStepText.setText("Selected step: ");
		GridData selectedStepTextData = new GridData(90, 14);
		selectedStepText.setLayoutData(selectedStepTextData);

		selectedStepLabel = new Label(selectedStepComposite, SWT.NONE);
		selectedStepLabel.setText(STEP_NOT_SELECTED);
		GridData selectedStepLData = new GridData(SWT.FILL, SWT.NONE, true,
				false);
		selectedStepLabel.setLayoutData(selectedStepLData);
		selectedStepLabel.setEnabled(true);

		sashForm = new SashForm(selectedStepComposite, SWT.NONE);
		sashForm.setSize(60, 30);
		GridData sashData = new GridData(SWT.FILL, SWT.FILL, true, true);
		sashData.horizontalSpan = 2;
		sashForm.setLayoutData(sashData);
		image = new Canvas(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | 1);
		image.setBackground(DisposalObligedResourcesManager.getColor(
				ScreensPlugin.getDefault(), new RGB(255, 255, 255)));
		image.setBounds(-350, 2, 235, 142);
		// Every paint also calls paintImage, which draws through its own GC rather than the
		// event's.
		image.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent evt) {
				paintImage();
			}
		});
		// Negated scroll position, i.e. where the image's top-left corner is drawn; shared by both
		// scrollbar listeners, the resize listener and the full-size paint listener.
		final Point origin = new Point(0, 0);
		final ScrollBar hBar = image.getHorizontalBar();
		hBar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				int hSelection = hBar.getSelection();
				// Shifts already drawn pixels by the change in offset rather than repainting
				// everything. Example: origin.x is -40 and the selection becomes 60, so destX =
				// -60 + 40 = -20 and the contents move 20 pixels left.
				int destX = -hSelection - origin.x;
				Rectangle rect = image.getBounds();
				image.scroll(destX, 0, 0, 0, rect.width, rect.height, false);
				origin.x = -hSelection;
			}
		});
		final ScrollBar vBar = image.getVerticalBar();
		vBar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				int vSelection = vBar.getSelection();
				int destY = -vSelection - origin.y;
				Rectangle rect = image.getBounds();
				image.scroll(0, destY, 0, 0, rect.width, rect.height, false);
				origin.y = -vSelection;
			}
		});
		// Recomputes scrollbar ranges for the current image; loadImage also fires this with a
		// synthetic event after changing the image. Example: image 800 wide, client 500: maximum
		// 800, thumb 500, hPage 300.
		image.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				// With no image the bars get a zero range.
				Rectangle rect = stepImage != null ? stepImage.getBounds() : new Rectangle(0, 0, 0, 0);
				Rectangle client = image.getClientArea();
				hBar.setMaximum(rect.width);
				vBar.setMaximum(rect.height);
				hBar.setThumb(Math.min(rect.width, client.width));
				vBar.setThumb(Math.min(rect.height, client.height));
				int hPage = rect.width - client.width;
				int vPage = rect.height - client.height;
				int hSelection = hBar.getSelection();
				int vSelection = vBar.getSelection();
				// If the image fits (page not positive), the offset returns to 0. Example: image
				// 400 wide, client 500 gives hPage -100, so origin.x becomes 0.
				if (hSelection >= hPage) {
					if (hPage <= 0) hSelection = 0;
					origin.x = -hSelection;
				}
				if (vSelection >= vPage) {
					if (vPage <= 0) vSelection = 0;
					origin.y = -vSelection;
				}
				image.redraw();
			}
		});

		// Draws the image unscaled at the scroll origin, then fills only the uncovered strips to
		// the right and below.
		image.addListener (SWT.Paint, new Listener () {
			public void handleEvent(Event e) {
				if (stepImage == null || autoScalling.getSelection()) return;
				GC gc = e.gc;
				gc.drawImage(stepImage, origin.x, origin.y);
				Rectangle rect = stepImage.getBounds();
				Rectangle client = image.getClientArea();
				// Fills only the part of the client area that lies beyond the image's bounds; a
				// negative margin means there is none.
				int marginWidth = client.width - rect.width;
				if (marginWidth > 0) {
					gc.fillRectangle (rect.width, 0, marginWidth, client.height);
				}
				int marginHeight = client.height - rect.height;
				if (marginHeight > 0) {
					gc.fillRectangle (0, rect.height, client.width, marginHeight);
				}
			}
		});
		// A single weight because the canvas is the sash's only child.
		sashForm.setWeights(new int[] { 400 });

		// // CONTROLS /////////////////
		controls = new Composite(parent, SWT.NONE);
		// The controls column fills vertically but does not take extra horizontal space.
		GridLayout controlsLayout = new GridLayout(1, false);
		GridData controlsData = new GridData(SWT.NONE, SWT.FILL, false, true);
		controls.setLayoutData(controlsData);
		controls.setLayout(controlsLayout);
		controls.setBounds(0, 0, 352, 142);

		Label selectedStepText1 = new Label(controls, SWT.NONE);
		selectedStepText1.setText("Attached screen: ");
		GridData selectedStepTextData1 = new GridData(120, 18);
		selectedStepText1.setLayoutData(selectedStepTextData1);

		filename = new Label(controls, SWT.NONE);
		GridData filenameLData = new GridData(120, 18);
		filename.setLayoutData(filenameLData);
		filename.setSize(120, 12);
		filename.setEnabled(true);

		// // buttons //////////////
		browseButton = new Button(controls, SWT.CENTER);
		GridData browseLData = new GridData(100, 24);
		browseButton.setLayoutData(browseLData);
		browseButton.setText("Browse...");
		browseButton.setSize(100, 24);
		browseButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				browseClicked();
			}
		});

		removeButton = new Button(controls, SWT.CENTER);
		GridData removeLData = new GridData(100, 24);
		removeButton.setLayoutData(removeLData);
		removeButton.setText("Remove");
		removeButton.setSize(100, 24);
		removeButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				removeAdornment();
			}
		});

		GridData autoScallingData = new GridData(120, 20);
		autoScalling = new Button(controls, SWT.CHECK);
		autoScalling.setText("autoscalling");
		autoScalling.setLayoutData(autoScallingData);
		autoScalling.setSize(120, 12);
		autoScalling.setEnabled(true);
		autoScalling.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			// The canvas is disabled while the image is scaled to fit, then repainted at the new
			// size.
			public void widgetSelected(SelectionEvent e) {
				if (autoScalling.getSelection()) {
					image.setEnabled(false);
				} else {
					image.setEnabled(true);
				}
				paintImage();
			}
			
		});

		// Must be balanced by the removal in dispose.
		getSite().getPage().addPostSelectionListener(this);
	}

	@Override
	public void dispose() {
		getSite().getPage().removePostSelectionListener(this);
		super.dispose();
	}

	// Does nothing without a selected step. The dialog lists every screen resource of the step's
	// project and preselects the one named in the label. After a confirmed choice, the path
	// segments shared with the screen folder are stripped: folder /P/screens and file
	// /P/screens/login/main.png share 2 segments, giving "login/main.png". The label is set first
	// because saveAdornment reads it.
	private void browseClicked() {
		if (selectedStep != null) {
			IUCProject prj = selectedStep.getCorrespondingFileModel().getUCProject();
			IScreenFolder scrfolder = prj.getScreenFolder();
			List screenFiles = scrfolder.getAllScreens();
			IResource[] scrResources = getResource(screenFiles);
			ResourceListSelectionDialog dialog = new ResourceListSelectionDialog(
					this.getSite().getShell(), scrResources);
			dialog.setInitialSelections(new IResource[] { getCurrentScreenFile() });
			dialog.setTitle("Open screen");
			dialog.setBlockOnOpen(true);
			dialog.setMessage("*");
			dialog.open();
			// JFace returns a null result when the dialog is cancelled.
			if (dialog.getResult() != null) {
				IFile selectedScreen = (IFile) dialog.getResult()[0];
				int matchingSegments = scrfolder.getIFolder().getFullPath().matchingFirstSegments(
						selectedScreen.getFullPath());
				this.filename.setText(selectedScreen.getFullPath().removeFirstSegments(matchingSegments).toString());
				saveAdornment();
				loadImage();
			}
		} 
	}

	// Maps each Screen to its resource, keeping order and length; an empty list gives an empty
	// array. Elements that are not Screen cause a ClassCastException.
	IResource[] getResource(List screenFiles) {
		Iterator iter = screenFiles.iterator();
		IResource[] result = new IResource[screenFiles.size()];
		int i = 0;
		while (iter.hasNext()) {
			Screen sfref = (Screen) iter.next();
			result[i] = sfref.getCorrespondingResource();
			i++;
		}
		return result;
	}

	public void setFocus() {

	}

	// Selections that are not ModelSelection are ignored, so the view keeps showing the last step.
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof ModelSelection) {
			ModelSelection sel = (ModelSelection) selection;
			selectedStep = (IStep) sel.getElementByType(IStep.class);
			if (selectedStep != null) {
				this.selectedStepLabel
						.setText(this.selectedStep.getAsText());
				browseButton.setEnabled(true);
				IStepAdornment screen = selectedStep.getAdornments().get("Screen");
				if (screen != null) {
					removeButton.setEnabled(true);
					// Reloads only when the stored name differs from the label, so reselecting a
					// step with the same screen does not reload it.
					if (!filename.getText().equals(screen.getValue())) {
						filename.setText(screen.getValue());
						loadImage();
					}
				} else {
					// The step has no screen, so the view falls back to the empty state, with
					// Browse still enabled.
					removeButton.setEnabled(false);
					clearImage();
					filename.setText("");
					stepImage = null;
				}
			} else {
				// Resets every control to the no-step state.
				stepImage = null;
				browseButton.setEnabled(false);
				removeButton.setEnabled(false);
				filename.setText("");
				clearImage();
				selectedStepLabel.setText(STEP_NOT_SELECTED);
			}
		}

	}

	// Takes the image from the step's Screen, not from the label text.
	public void loadImage() {
		if (selectedStep != null) {
			Screen ref = selectedStep.getScreen();
			if (ref != null) {
				stepImage = ref.getImage();
				// Recomputes scrollbars and the origin for the new image size before drawing.
				image.notifyListeners(SWT.Resize, new Event());
				paintImage();
			} else {
				stepImage = null;
				this.paintImage();
			}

		}  else {
			stepImage = new Image(null, 0, 0);
			this.paintImage();
		}

	}

	/**
	  * Clears the canvas.
	  */
	private void clearImage()	 {
		// A GC created here must be disposed; the fill paints the clipping area in the canvas
		// background.
		GC gc = new GC(this.image);
			gc.fillRectangle(gc.getClipping());
		gc.dispose();
	 }

	
	// With autoscaling the ratio is the larger of the width and height ratios, so the image fits
	// both ways. Example: image 1000x600, client 500x400 gives 2.0 and 1.5, so ratio 2 and the
	// image is drawn at 500x300. Smaller images grow: 250x200 gives ratio 0.5, drawn at 500x400.
	// Without autoscaling the ratio stays 1 and the image is drawn at 0,0 regardless of scrolling.
	public void paintImage() {
		GC gc = new GC(image);
		if (stepImage != null) {
			float ratio = 1;
			float ratio1 = 1;
			float ratio2 = 1;
			if (autoScalling.getSelection()) {
				// A zero client width leaves that ratio at 1, avoiding division by zero.
				if (image.getClientArea().width > 0)
					ratio1 = (float) stepImage.getBounds().width
							/ image.getClientArea().width;
				if (image.getClientArea().height > 0)
					ratio2 = (float) stepImage.getBounds().height
							/ image.getClientArea().height;
				ratio = Math.max(ratio1, ratio2);
			}
			// Clears first so parts of a larger earlier image do not remain.
			gc.fillRectangle(gc.getClipping());
			gc
					.drawImage(
							stepImage,
							0,
							0,
							stepImage.getBounds().width,
							stepImage.getBounds().height,
							0,
							0,
							Math
									.round(stepImage.getBounds().width
											/ ratio),
							Math
									.round(stepImage.getBounds().height
											/ ratio));

		} else {
			gc.fillRectangle(gc.getClipping());
		}
		gc.dispose();
	}
	
	// Resolves the label text through the step's screen folder and returns null if no screen has
	// that name. Requires selectedStep to be non-null.
	private IFile getCurrentScreenFile() {
		Screen sf = selectedStep.getCorrespondingFileModel().getUCProject()
				.getScreenFolder().getScreenFile(filename.getText());
		if (sf != null)
			return sf.getImageFile();
		return null;
	}

	// Stores the label text under the key "Screen", then persists the step's adornments.
	protected void saveAdornment() {
		if (selectedStep != null) {
			this.selectedStep.getAdornments().add(new BasicStepAdornment("Screen", filename.getText()));
			this.selectedStep.saveAdornments();
		}
	}
	
	// Removes the "Screen" adornment, persists it and resets the screen controls, as
	// selectionChanged does for a step without a screen.
	protected void removeAdornment() {
		if (selectedStep != null) {
			this.selectedStep.getAdornments().remove("Screen");
			this.selectedStep.saveAdornments();
			stepImage = null;
			removeButton.setEnabled(false);
			clearImage();
			filename.setText("");
		}
	}

	// Null until createPartControl has run.
	public Composite getControls() {
		return controls;
	}
}
