/*
 * Shared viewer setup of the model editors. Subclasses supply the partition types. The content
 * assistant and the correction assistant are built by one helper that registers a single processor
 * for the default type and every partition type. ModelSourceViewer asks for the correction
 * assistant in configure and installs it itself. The editor given at construction goes to the
 * model content-assist processor and to the hyperlink detector.
 */
package org.velneza.ui.editors;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.hyperlink.DefaultHyperlinkPresenter;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.hyperlink.IHyperlinkPresenter;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.editors.text.TextSourceViewerConfiguration;
import org.velneza.ui.editors.usecase.UCEditorHyperLinkDetector;

/**
 * Viewer configuration common to the IEE editors: content assist from the
 * model, correction assist for spelling, problem hover and links to steps and
 * aliases.
 *
 */

public abstract class ModelSourceViewerConfiguration extends TextSourceViewerConfiguration {

	/**
	 * Set once by the constructor and never null-checked here.
	 */
	private ModelEditor editor;
	
	public ModelSourceViewerConfiguration(ModelEditor editor) {
		this.editor = editor;
	}
	
	public ModelEditor getEditor() {
		return editor;
	}
	
	/**
	 * @return the content types of the editor's partitions
	 */
	protected abstract String[] getPartitionTypes();
	
	/**
	 * Only the default content type is declared to the viewer.
	 */
	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		return new String[] { IDocument.DEFAULT_CONTENT_TYPE };
	}
	
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		// Each call builds a new assistant whose processor reads from the editor.
		return createAssistant(new ModelEditorContentAssistantProcessor(getEditor()));
	}
	
	/**
	 * @return the assistant proposing corrections of the selected word
	 */
	public IContentAssistant getCorrectionAssistant(ISourceViewer sourceViewer) {
		// Unlike the content assistant, this processor is created without the editor.
		return createAssistant(new CorrectionContentAssistantProcessor());
	}
	
	/**
	 * The helper makes the processor answer whatever partition the caret is in.
	 */
	private IContentAssistant createAssistant(IContentAssistProcessor processor) {
		ContentAssistant assistant = new ContentAssistant();
		// The default type is registered before the partition types; a partition type equal to it
		// simply maps again to the same processor.
		assistant.setContentAssistProcessor(processor, IDocument.DEFAULT_CONTENT_TYPE);
		for (String type : getPartitionTypes()) {
			assistant.setContentAssistProcessor(processor, type);
		}
		// Both popup backgrounds come from the editors' color provider, so they match the editor
		// colors.
		assistant.setProposalSelectorBackground(ModelEditorColorProvider.getColor(ModelEditorColorProvider.BACKGROUND));
		assistant.setContextInformationPopupBackground(ModelEditorColorProvider.getColor(ModelEditorColorProvider.POPUP_BACKGROUND));
		return assistant;
	}
	
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		// A new hover is made on each call; it lists the text of every annotation on the hovered
		// line.
		return new ProblemHover();
	}
	
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
		// Step and alias links come from a single detector bound to the editor.
		return new IHyperlinkDetector[] { new UCEditorHyperLinkDetector(getEditor()) };
	}
	
	public IHyperlinkPresenter getHyperlinkPresenter(ISourceViewer sourceViewer) {
		// Links are drawn in the color provider's hyperlink color.
		return new DefaultHyperlinkPresenter(ModelEditorColorProvider.HYPERLINK);
	}
}
