package org.velneza.ui.editors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.IProjectionListener;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.TextNavigationAction;
import org.eclipse.ui.views.navigator.IResourceNavigator;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IFileModel;
import org.velneza.model.ITextFileModel;
import org.velneza.model.tools.IAliasRepository;
import org.velneza.model.tools.IModelProblem;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.ui.correction.CorrectionAction;
import org.velneza.ui.editors.projection.ProjectionAnnotationModel;
import org.velneza.ui.editors.projection.ProjectionSupport;
import org.velneza.ui.editors.projection.ProjectionViewer;

/**
 * A superclass which holds information common across the varying model
 * editors in the plug-in.
 * 
 */

public abstract class ModelEditor extends AbstractDecoratedTextEditor implements IProjectionListener {

	private ITextFileModel model;
	protected ProjectionAnnotationModel annotationModel;
	private ProjectionSupport projectionSupport;
	/**
	 * Folding annotations added by the last updateFoldingStructure. The next update removes
	 * exactly these.
	 */
	private Annotation[] oldAnnotations;
	protected OutlinePage outlinePage;
	private IReconcilingStrategy reconcilingStrategy;
	
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
		// Spelling proposals are added after the default menu entries.
		editorContextMenuAbutToShowSpellingProposals(menu);
	}
	
	/**
	 * Uses the first marker annotation whose range contains the caret and adds one action per
	 * proposal for that word.
	 */
	private void editorContextMenuAbutToShowSpellingProposals(IMenuManager menu) {

		IAnnotationModel model;
		int selection_offset;
		boolean marker_not_found=true;

		model = this.getSourceViewer().getAnnotationModel();
		selection_offset = this.getSourceViewer().getSelectedRange().x;

		if(model==null)
			return;

		int i=0;
		Iterator e = model.getAnnotationIterator();
		while((e.hasNext())&&(marker_not_found)) {
			Annotation a = (Annotation) e.next();

			if (a instanceof MarkerAnnotation) {
				MarkerAnnotation b = (MarkerAnnotation) a;
				IMarker m = b.getMarker();

				Integer start_offset,end_offset;
				try {
					// charEnd is exclusive. For example, a marker with charStart 10 and charEnd 15
					// covers a 5-character word.
					start_offset = (Integer)m.getAttribute("charStart");
					end_offset = (Integer)m.getAttribute("charEnd");
					if((start_offset == null) || (end_offset == null))
						continue; // marker has no character range

					// Both bounds are inclusive, so a caret right after the word, at charEnd,
					// still matches.
					if((selection_offset < start_offset) ||
						(selection_offset > end_offset)) {

						continue; // mouse is not within the boundaries of this marker
					}
				} catch (CoreException e1) {
					continue;
				}

				FileEditorInput input = new FileEditorInput((IFile)m.getResource());
				try {
					IDocument document = this.getDocumentProvider().getDocument(
						input);
					String word = document.get(start_offset.intValue(), end_offset.intValue() - start_offset.intValue());

					//build list of completion proposals for this word:
					ICompletionProposal proposals[] = CorrectionContentAssistantProcessor.computeCompletionProposals(m.getResource(),word,start_offset.intValue());

					for(i=0; i<proposals.length; i++) {
						CorrectionAction action;
						action = new CorrectionAction(VelneZaPlugin.getDefault()
								.getResourceBundle(), "Editor.Spelling.", this, document, proposals[i]);
						action.setText(proposals[i].getDisplayString());
						// Ids are numbered per proposal. Reopening the menu reuses them and
						// replaces earlier actions.
						setAction("spellingAction"+i,action);
						addAction(menu,"group.add","spellingAction"+i);
					}
					// Stops the scan, so only one marker contributes to the menu.
					marker_not_found = false;
				} catch (BadLocationException e1) {
					continue;
				}
			}
	   }
	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		// The source viewer must be the plug-in's ProjectionViewer for this cast.
		ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();			
		projectionSupport = new ProjectionSupport(viewer,
				getAnnotationAccess(), getSharedColors());
		projectionSupport.install();
		// Registered before projection is toggled below, so projectionEnabled runs and fetches the
		// annotation model.
		viewer.addProjectionListener(this);
		// toggle projection
		viewer.doOperation(19);
	}
	
	/**
	 * End and Shift+End move in the widget line. The editor's own line end adds the document line
	 * length, which counts the hidden step ids, to the widget line start.
	 */
	@Override
	protected void createNavigationActions() {
		super.createNavigationActions();
		StyledText textWidget = getSourceViewer().getTextWidget();
		IAction action = new TextNavigationAction(textWidget, ST.LINE_END);
		action.setActionDefinitionId(ITextEditorActionDefinitionIds.LINE_END);
		setAction(ITextEditorActionDefinitionIds.LINE_END, action);
		action = new TextNavigationAction(textWidget, ST.SELECT_LINE_END);
		action.setActionDefinitionId(ITextEditorActionDefinitionIds.SELECT_LINE_END);
		setAction(ITextEditorActionDefinitionIds.SELECT_LINE_END, action);
	}

	/**
	 * Remove the decorators of a specific type from the resource which
	 * corresponds to the current editor.
	 * 
	 * @param type
	 * @param subTypes
	 */
    public void undecorate(final String type, final boolean subTypes) {
    	
    	// One workspace operation batches the marker deletions into a single change notification.
    	// Failures are logged, not rethrown.
    	try {
			ResourcesPlugin.getWorkspace().run(
				    new IWorkspaceRunnable() {
				        public void run(IProgressMonitor monitor) throws CoreException {
							IResource resource =
						    	getEditorInput().getAdapter(IResource.class);
						
							VelneZaProjectNature.deleteDecorators(resource, type, subTypes);
				        }
				    }, 
				    null
				);
		} catch (CoreException e) {
			VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
		}
    }
    
	/**
	 * Removes a specific type of decorators within the region specified
	 * from the resource which corresponds to the current editor.
	 * 
	 * @param region
	 * @param type
	 */
    public void undecorate(final IRegion region, final String type) {
    	// Same batching and logging as the other undecorate.
    	try {
			ResourcesPlugin.getWorkspace().run(
				    new IWorkspaceRunnable() {
				        public void run(IProgressMonitor monitor) throws CoreException {
							IResource resource =
						    	getEditorInput().getAdapter(IResource.class);
						
							VelneZaProjectNature.deleteDecorators(resource, region, type);
				        }
				    }, 
				    null
				);
		} catch (CoreException e) {
			VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
		}
    }
    
	/**
	 * Add the decorations for the problems in the provided list to the
	 * resource which corresponds to the current editor.
	 * 
	 * @param problemList
	 */
    public void decorate(final List<? extends IModelProblem> problemList) {
    	// Replaces the markers for this resource in one workspace operation. Failures are logged.
    	try {
			ResourcesPlugin.getWorkspace().run(
				    new IWorkspaceRunnable() {
				        public void run(IProgressMonitor monitor) throws CoreException {
							IResource resource =
						    	getEditorInput().getAdapter(IResource.class);
						
							VelneZaProjectNature.setDecorators(resource, problemList);
				        }
				    }, 
				    null
				);
		} catch (CoreException e) {
			VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
		}
    }
    
	public ITextFileModel getModel() {
		return model;
	}

	public void setModel(ITextFileModel model) {
		this.model = model;
	}
	
	/**
	 * Updates the folding structures for the document which is currently 
	 * open in the editor.
	 * 
	 * @param annotatedPositions
	 * @param notAnnotatedPositions
	 */
	public void updateFoldingStructure(
			ArrayList<Position> annotatedPositions, 
			ArrayList<Position> notAnnotatedPositions) 
	{
	    // Null until projection is enabled, so earlier calls are dropped.
	    if(annotationModel == null) {
	    	return;
	    }
	    
		Annotation[] annotation = new Annotation[annotatedPositions.size()];
		HashMap<ProjectionAnnotation, Position> newAnnotations = 
			new HashMap<ProjectionAnnotation, Position>();
		
        for(int i=0; i < annotatedPositions.size(); i++){
        	ProjectionAnnotation pa = new ProjectionAnnotation();
        	newAnnotations.put(pa, annotatedPositions.get(i));
            annotation[i] = pa;
        }
		
		// Old and new folding annotations are swapped in one call.
		annotationModel.modifyAnnotations(
				oldAnnotations, newAnnotations, null, notAnnotatedPositions);
	
		oldAnnotations = annotation;
	}
	
	public void hideSingleTextRange(Position pos) {
	    if(annotationModel == null) {
	    	return;
	    }
	    
		HashMap<Annotation, Position> newAnnotations = 
			new HashMap<Annotation, Position>();
		
		annotationModel.modifyAnnotations(
				oldAnnotations, null, null, pos);
	}
	
	public abstract void updateOutlinePage();

	/**
	 * @return the outlinePage
	 */
	public OutlinePage getOutlinePage() {
		return outlinePage;
	}
	
	/**
	 * Accepts the text name that the user has selected and tries to resolve
	 * the name to a file. If the file exists, it then opens an editor on
	 * that file.
	 * 
	 * @param region
	 */
	public void openTarget(IRegion region) {
		
		// The selected text is resolved as an alias. Nothing opens if there is no model or the
		// alias has no file.
		IDocument document = getSourceViewer().getDocument();
		try {
			String link = document.get(region.getOffset(), region.getLength());
						
			IFileModel model = this.getModel();
			if(model == null) return;
			
			IAliasRepository ar = model.getUCProject().getAliasRepository();
			IFile file = ar.getIFileFromAlias(link);
			
			if(file == null) return;
			
			IWorkbenchPage p = this.getEditorSite().getPage();
			IDE.openEditor(p, file, true);
			
		} catch (BadLocationException e) {
			e.printStackTrace();
			
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}
	
	public IReconcilingStrategy getReconcilingStrategy() {
		return reconcilingStrategy;
	}

	public void setReconcilingStrategy(IReconcilingStrategy reconcilingStrategy) {
		this.reconcilingStrategy = reconcilingStrategy;
	}

	/**
	 * Override the default save command in order to refresh the icons
	 * in the navigator.
	 * @see org.eclipse.ui.texteditor.AbstractTextEditor#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor progressMonitor) {
		super.doSave(progressMonitor);
		// Refreshes the navigator after saving so its icons follow the saved state.
		updateNavigator();
	}

	/**
	 * Update the icons in the navigator.
	 */
	private void updateNavigator() {
		// get an instance of the currently displayed display
		final Display display = 
			VelneZaPlugin.getDefault().getWorkbench().getDisplay();
		
		// Skipped once the display is gone, since asyncExec cannot run on it.
		if(display.isDisposed()) {
			return;
		}
		
		// refresh on the UI thread
		display.asyncExec(new Runnable() {
			public void run() {
				IResourceNavigator navigator = getNavigator();
				if(navigator != null) {
					// The navigator may be closed before the queued runnable runs, so its control
					// is checked here.
					if(navigator.getViewer().getControl().isDisposed()) {
						return;
					}
					navigator.getViewer().refresh();
				}	
			}
		});
	}

	/**
	 * Provide a reference to the resource navigator in the workbench.
	 * 
	 * @return IResourceNavigator
	 */
	private IResourceNavigator getNavigator() {
		// Returns the first navigator view found across all windows and pages, or null.
		IWorkbenchWindow[] windows = VelneZaPlugin.getDefault().getWorkbench().getWorkbenchWindows();
		for(IWorkbenchWindow window : windows) {
			IWorkbenchPage[] pages = window.getPages();
			for(IWorkbenchPage page : pages) {
				IViewPart viewPart = page.findView("org.velneza.ui.Navigator");
				if (viewPart instanceof IResourceNavigator) { 
					return  (IResourceNavigator) viewPart;
				}
			}
		}
		return null;
	}
	
	/** 
	 * Provides the source viewer of the editor as a text operation target.
	 * 
	 * @see org.eclipse.jface.text.ITextOperationTarget
	 */
	public ITextOperationTarget getITextOperationTarget(){
	    return (ITextOperationTarget)this.getSourceViewer();
	};
		
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.source.projection.IProjectionListener#projectionDisabled()
	 */
	@Override
	public void projectionDisabled() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.source.projection.IProjectionListener#projectionEnabled()
	 */
	@Override
	public void projectionEnabled() {
		ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
		// The projection annotation model is only available once projection is on; folding updates
		// depend on it.
		annotationModel = viewer.getProjectionAnnotationModel();
		IReconcilingStrategy strategy = getReconcilingStrategy();
		// Partitions are reconciled now that the annotation model exists.
		if (strategy instanceof ModelReconcilingStrategy)
			((ModelReconcilingStrategy)strategy).reconcilePartitions();
	}
}
