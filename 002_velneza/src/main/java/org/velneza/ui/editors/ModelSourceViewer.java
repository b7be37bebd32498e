package org.velneza.ui.editors;

import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Composite;
import org.velneza.ui.editors.projection.ProjectionViewer;

/**
 * Source viewer of the IEE editors. Besides folding it offers the correction
 * assist: the spelling proposals for the selected word.
 *
 */

public class ModelSourceViewer extends ProjectionViewer {

	/**
	 * Text operation showing the spelling proposals for the selection; sent by
	 * the ruler action on spelling markers.
	 */
	public static final int CORRECTIONASSIST_PROPOSALS = 50;
	
	private IContentAssistant correctionAssistant;
	
	public ModelSourceViewer(Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler, boolean showAnnotationOverview, int styles) {
		super(parent, verticalRuler, overviewRuler, showAnnotationOverview, styles);
	}
	
	public void configure(SourceViewerConfiguration configuration) {
		super.configure(configuration);
		if (configuration instanceof ModelSourceViewerConfiguration) {
			correctionAssistant = ((ModelSourceViewerConfiguration) configuration).getCorrectionAssistant(this);
			if (correctionAssistant != null)
				correctionAssistant.install(this);
		}
	}
	
	public void unconfigure() {
		if (correctionAssistant != null) {
			correctionAssistant.uninstall();
			correctionAssistant = null;
		}
		super.unconfigure();
	}
	
	public boolean canDoOperation(int operation) {
		if (operation == CORRECTIONASSIST_PROPOSALS)
			return correctionAssistant != null;
		return super.canDoOperation(operation);
	}
	
	public void doOperation(int operation) {
		if (operation == CORRECTIONASSIST_PROPOSALS) {
			if (correctionAssistant != null)
				correctionAssistant.showPossibleCompletions();
			return;
		}
		super.doOperation(operation);
	}
}
