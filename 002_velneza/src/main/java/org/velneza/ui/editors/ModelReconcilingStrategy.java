/*
 * Keeps an editor's model, problem markers, folding and spelling markers in step with its
 * document. Each reconcile first runs on the UI thread: it reparses the whole text, republishes
 * parser problems, refreshes the outline and rebuilds folding from sections, "{[...]}" ranges and
 * subclass partitions. It then spell-checks the lines touched by the dirty region through the
 * platform spelling service. The inner collector maps the problems back to document offsets and
 * replaces the old spelling markers in that region. setDocument must be called before any
 * reconcile; subclasses supply the parser and the extra partitions.
 */
package org.velneza.ui.editors;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.texteditor.spelling.ISpellingProblemCollector;
import org.eclipse.ui.texteditor.spelling.SpellingContext;
import org.eclipse.ui.texteditor.spelling.SpellingProblem;
import org.velneza.VelneZaPlugin;
import org.velneza.model.ISection;
import org.velneza.model.ITextFileModel;
import org.velneza.model.ITextModel;
import org.velneza.model.IUCProject;
import org.velneza.model.impl.AbstractTextElement;
import org.velneza.model.tools.IModelParser;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.ModelProblemFactory;
import org.velneza.model.usecase.IExtensionSection;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.ui.correction.SpellCheckEngine;

/**
 * Base strategy for reconciling the model in the IEE editors.
 *
 */

public abstract class ModelReconcilingStrategy implements IReconcilingStrategy, IReconcilingStrategyExtension  {
	
	/**
	 * Collects the problems of one spelling check. beginCollecting must see a non-null
	 * correctionRegion, because accept reads the copy it makes.
	 */
	private class SpellingProblemCollector implements ISpellingProblemCollector {

		private List<IModelProblem> problems;
		private IRegion currentCorrectionRegion = null;
		
		public SpellingProblemCollector() {
			problems = new LinkedList<IModelProblem>();;
		}
		
		public void accept(SpellingProblem problem) {
			// Problem offsets are relative to the temporary document that holds only the checked
			// lines, so the region offset is added; e.g. a region at 120 with a problem at 4 gives
			// a marker at 124.
			IModelProblem iproblem = ModelProblemFactory.createModelProblem(problem.getOffset() + currentCorrectionRegion.getOffset(), problem.getLength(), problem.getMessage(), IModelProblem.SEVERITY_WARNING, IModelProblem.ProblemType.SPELLING_ERROR);
			problems.add(iproblem);
		}
		
		public void beginCollecting() {
			if(correctionRegion != null) {		
				IFile resource = editor.getEditorInput().getAdapter(IFile.class);
				// Dictionaries are replaced for the edited file before each check.
				SpellCheckEngine.getInstance().replaceDictionaries(resource);
				
				currentCorrectionRegion = new Region(correctionRegion.getOffset(), correctionRegion.getLength());
				problems.clear();
			}
		}
		
		public void endCollecting() {
			if(currentCorrectionRegion != null) {
				// Only the spelling markers inside the checked region are removed before the new
				// ones are added; markers elsewhere stay. Clearing the region afterwards makes a
				// second endCollecting call do nothing.
				editor.undecorate(currentCorrectionRegion, "org.velneza.spellingerror"); //$NON-NLS-1$
				editor.decorate(problems);
				currentCorrectionRegion = null;
			}
		}		
	}
	
	protected ModelEditor editor;
	protected IDocument document;
	protected ArrayList<Position> positions;
	protected ArrayList<Position> hiddenRangePositions;
	protected IProgressMonitor progressMonitor;
	/**
	 * One collector is reused for every check, which is why beginCollecting clears its list.
	 */
	private ISpellingProblemCollector collector = new SpellingProblemCollector();
	/**
	 * Set by reconcile just before each check and read by beginCollecting; it is null after a bad
	 * location.
	 */
	private IRegion correctionRegion;
	
	public ModelReconcilingStrategy(ModelEditor editor) {
		this.editor = editor;
		// Registering here lets the content assist processor reach this strategy through the
		// editor and reconcile before proposing words.
		this.editor.setReconcilingStrategy(this);
		positions = new ArrayList<Position>();
		hiddenRangePositions = new ArrayList<Position>();
	}
	
	public IFile getFile() {
		// Assumes the persistable input is an IFileEditorInput; any other input throws
		// ClassCastException.
		IFileEditorInput editorInput = (IFileEditorInput)editor.getEditorInput().getPersistable();
		return editorInput.getFile();
	}
	
	public IUCProject getProject()
	{
		IFile file = getFile();
		if (file != null)
		{
			return VelneZaPlugin.getProjectModelForFile(file);
		}
		return null;
	}

	public void reconcile(final DirtyRegion dirtyRegion,
			final IRegion subRegion) {
		
		//do the heavy-weight reconciling - this needs to be done
		//in a synchronous manner

		Display.getDefault().syncExec(new Runnable() {
			// syncExec blocks the reconciler thread until this finishes. Redraw stays off during
			// the rebuild, and the finally block turns it back on even if parsing throws. If the
			// adapter is not a TextViewer, this whole step is skipped, but the spell check below
			// still runs.
			public void run() {
				Object adapter = editor.getAdapter(ITextOperationTarget.class);
				if (adapter instanceof TextViewer) {
					TextViewer viewer = (TextViewer) adapter;
					try {
						viewer.setRedraw(false);
						reconcileModel();
						
						editor.updateOutlinePage();
						
						// Must come after reconcileModel, since the section positions are read
						// from the model it installs.
						reconcilePartitions();
						
					} finally {
						viewer.setRedraw(true);
					}
				}
			}
		});
		
		//spell check the lines touched by the dirty region
		final SpellingContext context= new SpellingContext();
		try {
			final IRegion beginning;
			final IRegion end;
			
			// For non-insert changes only the start line is checked. For inserts the region spans
			// from the start line to the line holding offset+length; e.g. an insert at 50 of
			// length 30, with lines at 40..69 and 70..99, gives region (40, 60).
			beginning = document.getLineInformationOfOffset(dirtyRegion.getOffset());

			if(dirtyRegion.getType() != DirtyRegion.INSERT) {
				end = beginning;
			}
			else {
				end = document.getLineInformationOfOffset(dirtyRegion.getOffset() + dirtyRegion.getLength());
			}
				
			correctionRegion = new Region(beginning.getOffset(), end.getOffset() + end.getLength() - beginning.getOffset());
			
			// The region's text is copied into a standalone Document so the spelling service sees
			// only those lines.
			IDocument tmpdoc = new Document(document.get(correctionRegion.getOffset(), correctionRegion.getLength()));
			EditorsUI.getSpellingService().check(tmpdoc, context, collector, progressMonitor);
		} catch(BadLocationException e) {
			correctionRegion = null;
		}
	}

	/**
	 * Treats the whole document as one inserted dirty region, so every line is spell-checked. The
	 * partition is passed on as subRegion, which is never read, so the null from content assist is
	 * accepted.
	 */
	public void reconcile(final IRegion partition) {
		DirtyRegion region = new DirtyRegion(0, document.getLength(), DirtyRegion.INSERT, document.get());
		reconcile(region, partition);
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
		progressMonitor = monitor;
	}

	public void initialReconcile() {
		// Existing problem markers are cleared before the first full reconcile.
		editor.undecorate(IMarker.PROBLEM, true);
		IRegion partition = new Region(0, document.getLength());
		reconcile(partition);
	}
	
	protected abstract IModelParser getParser();
	protected void reconcileModel()
	{
		// The full text is parsed on every reconcile, whatever the dirty region. Parser problems
		// are shown even when no model comes back.
		ITextFileModel model = (ITextFileModel) getParser().parse(getDocument().get(), getFile(), true);
		
		editor.undecorate(IMarker.PROBLEM, false);
		editor.decorate(getParser().getProblems());
		
		if (model == null)
		{
			return;
		}

		Shell shell = editor.getSite().getShell();
		// The model is installed only while the editor's shell is alive, so a reconcile that ends
		// after the window closes leaves it unchanged.
		if (shell != null && !shell.isDisposed()) {
			editor.setModel(model);
		}
	}

	protected abstract void addProprietaryPartitions();
	
	public void reconcilePartitions() {
		// Both lists are rebuilt from scratch and then handed to the editor's folding together.
		positions.clear();
		hiddenRangePositions.clear();
		getHiddenRanges();
		addSectionsPositions();
		addProprietaryPartitions();
		editor.updateFoldingStructure(positions, hiddenRangePositions);
	}
	
	/**
	 * Rescans only the "{[...]}" ranges and reuses the section positions from the last full
	 * reconcile.
	 */
	public void reconcilePartitionsLight() {
		hiddenRangePositions.clear();
		getHiddenRanges();
		
		editor.updateFoldingStructure(positions, hiddenRangePositions);
	}

	protected void addSectionsPositions()
	{

		int numSP = 0;
		int numAllSp = 0;
		
		if(editor.getModel() != null) 
		{
			for(ITextModel element : editor.getModel().getTextModelChildren())
			{
				if(element instanceof ISection)
				{
					
					int length = 0;
					for(int i=0;i<hiddenRangePositions.size();i++) length += hiddenRangePositions.get(i).getLength();

					AbstractTextElement section;

					if (element instanceof IMainScenario) {
						section = (AbstractTextElement)element;
					} else if (element instanceof IExtensionSection) {
						section = (AbstractTextElement)element;
					} else {
						numAllSp++;
					}

					// Only top-level ISection children get a folding position, and zero-length
					// sections are skipped.
					if(element.getLength() != 0) {
						positions.add(new Position(element.getOffset(), element.getLength()));
						numSP++;
					}
				}
			}
		}
		

		
	}
	
	public void setDocument(IDocument document) {
		this.document = document;
	}
	
	public IDocument getDocument()
	{
		return document;
	}

	public IProgressMonitor getProgressMonitor()
	{
		return progressMonitor;
	}
	
	//collects the ranges enclosed in "{[" ... "]}" that contain no space
	private void getHiddenRanges() 
	{
		// Example: in "a{[xy]}b" the opener at 1 and the closer at 5 give a position (1, 5-1+2) =
		// (1, 6), covering "{[xy]}". The loop stops one character early because it peeks at g+1.
		boolean lookingForOpen = true;
		int startOffset = -1;

		for(int g=0;g<document.getLength()-1;g++) 
		{
			try {
				if(lookingForOpen) {
					if(document.getChar(g)=='{' && document.getChar(g+1)=='[') {
						lookingForOpen = false;
						// g++ steps past the '[' so it is not examined again.
						startOffset = g++;
					}
				}
				else {
					switch(document.getChar(g)) {
					case ']':
						if(document.getChar(g+1)=='}') {
							lookingForOpen = true;					
							//create new position
							hiddenRangePositions.add(new Position(startOffset,g++-startOffset+2));
						}
						break;

					// A space abandons the open range without recording it; other whitespace, such
					// as line breaks, does not.
					case ' ':
						lookingForOpen = true;
						break;

					// A new "{[" inside an open range restarts it, so "{[a{[b]}" yields only the
					// range from the second opener.
					case '{':
						if(document.getChar(g+1)=='[') {
							startOffset = g++;
						}
						break;
					}
				}

			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}

}
