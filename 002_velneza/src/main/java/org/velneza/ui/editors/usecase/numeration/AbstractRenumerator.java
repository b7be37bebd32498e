package org.velneza.ui.editors.usecase.numeration;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.velneza.ui.editors.usecase.UCEditorSourceViewer;

/**
 * Keeps the viewer, partition type and RenumberMap. The listener getters return this object, so
 * one instance receives every editor event it registers for.
 */
public abstract class AbstractRenumerator extends AbstractRenumeratorBase {

	/** Source viewer. */
	private UCEditorSourceViewer sourceViewer;
	private String contentType;
	/**
	 * RenumberMapping storage.
	 */
	private RenumberMap renumberMap = new RenumberMap();

	@Override
	public IDocument getDocument() {
		if (sourceViewer != null) {
			return sourceViewer.getDocument();
		}
		return null;
	}

	@Override
	public UCEditorSourceViewer getSourceViewer() {
		return this.sourceViewer;
	}

	@Override
	public void connect(UCEditorSourceViewer sourceViewer, String contentType) {
		// With a null viewer nothing is registered, and getDocument returns null.
		if (sourceViewer == null) {
			return;
		}

		this.sourceViewer = sourceViewer;
		this.contentType = contentType;

		// Vetoes widget edits in the numbered partition unless the auto-edit strategy enabled
		// editing for the current command. A vetoed edit changes nothing, so no modifyText
		// lowers the flag for the next edits: the veto lowers it.
		getSourceViewer().getTextWidget().addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (isProperPartition() && !isEditEnabled()) {
					e.doit = false;
					setProperPartition(false);
				}
			}
		});
		getSourceViewer().getTextWidget().addVerifyKeyListener(this);
		// Prepended so the numeration strategy sees each command before the viewer's other
		// strategies for this type.
		getSourceViewer().prependAutoEditStrategy(getNumerationAutoEditStrategy(), contentType);
		getSourceViewer().addTextShiftListener(getTestShiftListener());
		getDocument().addDocumentListener(getDocumentListener());
	}

	@Override
	public String getConetentType() {
		return contentType;
	}

	@Override
	public IDocumentListener getDocumentListener() {
		return this;
	}

	@Override
	public ITextShiftListener getTestShiftListener() {
		return this;
	}

	@Override
	public ExtendedModifyListener getExtendedModifyListener() {
		return this;
	}

	@Override
	public RenumberMap getRenumberMap() {
		return renumberMap;
	}
}
