/*
 * A text editor for use case documents, built on ModelEditor. The constructor installs the
 * use-case document provider and viewer configuration. createSourceViewer builds a
 * UCEditorSourceViewer whose post-selection listener shows the element under the caret in the
 * outline. createPartControl attaches step renumerators for the extensions and main scenario
 * sections. getAdapter creates the outline page on demand and records that it was asked for, which
 * updateOutlinePage depends on. getSelectionProvider wraps the inherited provider in a
 * ModelSelectionProvider on first use. openTarget also jumps from a step-number link to the
 * matching step.
 */
package org.velneza.ui.editors.usecase;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.texteditor.ContentAssistAction;
import org.eclipse.ui.texteditor.TextOperationAction;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.velneza.VelneZaPlugin;
import org.velneza.model.usecase.IUseCase;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelSelection;
import org.velneza.ui.editors.usecase.numeration.ExtensionsScenarioRenumerator;
import org.velneza.ui.editors.usecase.numeration.IRenumerator;
import org.velneza.ui.editors.usecase.numeration.MainScenarioRenumerator;

/**
 * Extension of Model Editor for editing UseCases.
 * 
 *
 */
public class UCEditor extends ModelEditor {

	/**
	 * Becomes true the first time an outline adapter is requested. Until then updateOutlinePage
	 * does nothing.
	 */
	private boolean outlineOpen;
	
	public UCEditor() {
		super();
		this.setDocumentProvider(new UCEditorDocumentProvider());
		this.setSourceViewerConfiguration(new UCEditorSourceViewerConfiguration(this));	
		this.outlineOpen = false;
	}
	
	@Override
	protected void createActions() {
		super.createActions();
		ResourceBundle bundle = VelneZaPlugin.getDefault().getResourceBundle();
		// The action reads its label and other texts from bundle keys that start with
		// "ContentAssistProposal.". Its definition id binds it to the standard content assist
		// command, so that command's key binding triggers it.
		ContentAssistAction action= new ContentAssistAction(bundle,	"ContentAssistProposal.", this); //$NON-NLS-1$
		action.setActionDefinitionId("org.eclipse.ui.edit.text.contentAssist.proposals");
		setAction("ContentAssistProposals", action);
				
		// Formatting runs the viewer's FORMAT text operation, with texts taken from keys that
		// start with "ContentFormatProposal.".
		setAction(
				"ContentFormatProposal",
				new TextOperationAction(bundle, "ContentFormatProposal.", this, ISourceViewer.FORMAT));//$NON-NLS-1$        
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// Renumerators are attached only after super.createPartControl has created the viewer.
		// Each one is keyed by the partition name it works on.
		if (getSourceViewer() instanceof UCEditorSourceViewer) {
			UCEditorSourceViewer sourceViewer = (UCEditorSourceViewer) getSourceViewer();
			sourceViewer.addAutoRenumerationStrategy(new ExtensionsScenarioRenumerator(), UCEditorCodeScanner.EXTENSIONS);
			sourceViewer.addAutoRenumerationStrategy(new MainScenarioRenumerator(), "MAIN_SCENARIO_SECTION");
		}
	}
	
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		
		UCEditorSourceViewer viewer = new UCEditorSourceViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
		viewer.connectToEditor(this);
		
		// Ensure decoration support has been created and configured.
		getSourceViewerDecorationSupport(viewer);
		((TextViewer) viewer).addPostSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The caret offset picks the model element to highlight. The outline is updated
				// only when a use case model exists and an outline page has been created.
				TextSelection selection = (TextSelection) event.getSelection();
				if (getUseCase() != null && outlinePage != null)
					((UCEditorOutlinePage) outlinePage).setSelectedElement(getUseCase().getModelElementByOffset(selection.getOffset()));
			}
		});
		return viewer;
	}
	
	public IUseCase getUseCase() {
		// Returns null when there is no model or when the model is of another type, so callers
		// must check for null.
		if (getModel() instanceof IUseCase) {
			return (IUseCase) getModel();
		}
		return null;
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		if (IContentOutlinePage.class.equals(adapter)) {
				// The flag is set on every request, even when the page already exists.
				outlineOpen = true;
				if (outlinePage == null) {
					outlinePage = new UCEditorOutlinePage(this);
					// The input is set only when the page is created. Later model changes reach
					// the page through updateOutlinePage.
					if (getUseCase() != null) {
						((UCEditorOutlinePage) outlinePage).setInput(getUseCase());
					}
				}
				return outlinePage;
		} else {
			return super.getAdapter(adapter);
		}
	} 	
	
	public ModelSelection getModelSelection() {
		TextSelection selection = (TextSelection) getSelectionProvider().getSelection();
		// The offset and length of the current selection are combined with the viewer's document
		// and the current model.
		return new ModelSelection(getModel(), getSourceViewer().getDocument(), selection.getOffset(), selection.getLength());
	}
	
	public void updateOutlinePage() {
		// Nothing happens before the outline has been requested. After that, the page receives the
		// current use case each time this is called.
		if (outlineOpen) {
			if (outlinePage == null) {
				outlinePage = new UCEditorOutlinePage(this);
			}
			if (getUseCase() != null) {
				((UCEditorOutlinePage) outlinePage).setInput(getUseCase());
			}
		}
	}
	
	@Override
	public void openTarget(IRegion region) {
		super.openTarget(region);
		// Links starting with a digit refer to scenario steps
		IDocument document = getSourceViewer().getDocument();
		try {
			String link = document.get(region.getOffset(), region.getLength());
			if (Character.isDigit(link.charAt(0))) {
				ISourceViewer viewer = getSourceViewer();
				if (viewer instanceof UCEditorSourceViewer) {
					UCEditorSourceViewer uceViewer = (UCEditorSourceViewer) viewer;
					// Every renumerator is asked for the step, and each region found is selected
					// in turn. When more than one matches, the last one found stays selected.
					for (IRenumerator renumerator : uceViewer.getRenumerators().values()) {
						IRegion r = null;
						if ((r = renumerator.findStep(document, link)) != null) {
							selectAndReveal(r.getOffset(), r.getLength());
						}
					}
				}				
			}
			
		} catch (BadLocationException e) {
			// A bad region is reported through the plugin's error method, not thrown.
			VelneZaPlugin.error(IStatus.ERROR, e);
		}
	}

	/**
	 * Created once, on first request. The source viewer must already exist then, because its
	 * document is captured at that moment and kept.
	 */
	private ModelSelectionProvider fModelSelectionProvider;
	public ISelectionProvider getSelectionProvider() {
		if (fModelSelectionProvider == null) {
			fModelSelectionProvider = new ModelSelectionProvider((IPostSelectionProvider) super.getSelectionProvider(), getSourceViewer().getDocument(), this);
		}
		return fModelSelectionProvider;
	}
	
}
