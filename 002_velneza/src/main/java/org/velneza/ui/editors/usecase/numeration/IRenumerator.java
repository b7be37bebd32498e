/*
 * Contract for a renumerator bound to one content type. It exposes the listeners and the auto-edit
 * strategy it hooks into an editor, and the settings that define how step lines look: separator,
 * link pattern, line part detector and prefix trigger. It also offers lookup of a step by its
 * text, and the RenumberMap that collects changes.
 */
package org.velneza.ui.editors.usecase.numeration;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.velneza.ui.editors.usecase.UCEditorSourceViewer;

public interface IRenumerator extends IPostChangesListener {
	IAutoEditStrategy getNumerationAutoEditStrategy();
	
	IDocumentListener getDocumentListener();
	ITextShiftListener getTestShiftListener();
	
	public ExtendedModifyListener getExtendedModifyListener();
	
	IDocument getDocument();
	UCEditorSourceViewer getSourceViewer();

	void connect(UCEditorSourceViewer textEditor, String contentType);
	String getConetentType();
	
	boolean isPrefixTrigger();
	String getNumbersSeparator();
	String getLinkRegEx();
	LinePartDetector getLinePartDetector();
	
	/**
	 * Takes a document offset; the parser passes the end of a line, before its delimiter.
	 */
	void setCursorPosition(int offset);
	
	/**
	 * @param step
	 * @return null if step does not exist, or the region of the step
	 */
	IRegion findStep(IDocument document, String step) throws BadLocationException;
	
	RenumberMap getRenumberMap();
}
