/*
 * Reconciles a use case document with its model. Each pass first rewrites text in the old use case
 * format on the UI thread, then lets the shared strategy rebuild the model with the use case
 * parser. When no model exists yet, section positions are found by searching for the heading
 * delimiters in the raw text.
 */
package org.velneza.ui.editors.usecase;

import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.swt.widgets.Display;
import org.velneza.fileconversion.ITextChange;
import org.velneza.fileconversion.OldUseCaseConverter;
import org.velneza.model.UCElementType;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.tools.IModelParser;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelReconcilingStrategy;

public class UCEditorReconcilingStrategy extends ModelReconcilingStrategy 
		implements IReconcilingStrategy, IReconcilingStrategyExtension {

	public IModelParser parser;
	
	public UCEditorReconcilingStrategy(ModelEditor editor) {
		super(editor);
		// One parser is built per strategy, for the use case file type and the editor's project,
		// and getParser returns it.
		parser = ParserFactory.getParser(UCElementType.UseCaseFile, getProject());
	}

	@Override
	protected void addProprietaryPartitions() {
		
	}
	
	@Override
	protected void reconcileModel() {
		
		//check if the document needs conversion from the old use case format
		final OldUseCaseConverter converter = new OldUseCaseConverter();
		// The conversion is computed from a snapshot of the text; its edits are applied below
		// only if the document still matches that snapshot.
		final String snapshot = getDocument().get();
		// The conversion works on a plain string, so it runs off the UI thread; only the edits go
		// through syncExec.
		converter.convert(snapshot);
		
		//apply changes on the UI thread
		if (converter.getChangesCount() > 0) {
			
			Display.getDefault().syncExec(
				new Runnable() {
					@Override
					public void run() {
						try {
		            		List<ITextChange> changes = converter.getChanges();
		            		

		            		Document doc = (Document)getDocument();
		            		
		            		//changes are applied in reverse order
		            		
		            		if (!snapshot.equals(doc.get())) {
		            			// If the user edited the document after the snapshot, the computed
		            			// offsets no longer fit, so nothing is applied.
		            			return;
		            		}
		            		// The sequential rewrite wraps all the replacements, and the finally
		            		// block ends it even if a replace throws.
		            		doc.startSequentialRewrite(false);
		            		try {
		            		
		            		// Going from last to first means a replacement never shifts the
		            		// offsets of the changes still to apply, given a list in ascending
		            		// offset order.
		            		for (int i = changes.size() - 1; i >= 0; i--) {
		            			ITextChange c = changes.get(i);
		            			
		            			doc.replace(c.getOffset(), c.getLength(), c.getText());
		            		}
		        			
		            		//refresh modeled partitions
	        				reconcilePartitionsLight();
		        			
		            		} finally {
		            			doc.stopSequentialRewrite();
		            		}
		            		
						} catch (BadLocationException e) {
							e.printStackTrace();
						}
					}				
				}
			);
		}

		// This runs after any conversion, so the model is built from the converted text.
		super.reconcileModel();
	}
	
	@Override
	protected void addSectionsPositions() {
		// Without a model, sections are split by delimiter search; with one, the superclass
		// computes the positions.
		if (editor.getModel() == null) {
			
			String[] sectionsDelimiters = new String[] { 
					"\nSummary:", 
					"\nMain Scenario:", 
					"\nExtensions:"
			};
			
			int beginOffset = 0;
			int lastSectionEnd = -1;
			
			//document string
			String doc = document.get();
			
			for (int searchedSection = 0; searchedSection < sectionsDelimiters.length; searchedSection++) {
				// indexOf treats the starting -1 as 0, and a missing delimiter is skipped, so its
				// text stays in the preceding section.
				beginOffset = doc.indexOf(sectionsDelimiters[searchedSection], lastSectionEnd);
				
				if (beginOffset != -1) {
					// Each section runs from just after the previous delimiter's line break up to
					// and including its own, so with "\nSummary:" at 12 the first position is (0,
					// 13). If no delimiter is found, the final section covers the whole document
					// as (0, length).
					positions.add(new Position(lastSectionEnd + 1, beginOffset - lastSectionEnd));
					lastSectionEnd = beginOffset;
				}
				
			}
			
			//add final section
			positions.add(new Position(lastSectionEnd + 1, doc.length() - lastSectionEnd - 1));
		
		}
		else

			super.addSectionsPositions();
	}

	@Override 
	protected IModelParser getParser() {
		return parser;
	}
}
