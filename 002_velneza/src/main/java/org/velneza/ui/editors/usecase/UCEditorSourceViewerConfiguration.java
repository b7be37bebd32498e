/*
 * Sets up the use case editor's viewer: syntax colouring with one code scanner per section
 * partition, a reconciling strategy run after typing pauses, and numeration formatting for the
 * main scenario. The content types it reports are the inherited ones followed by the use case
 * partition types.
 */
package org.velneza.ui.editors.usecase;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.ModelSourceViewerConfiguration;

public class UCEditorSourceViewerConfiguration extends ModelSourceViewerConfiguration
{
    private ITextDoubleClickStrategy doubleClickStrategy;
    
    public UCEditorSourceViewerConfiguration(ModelEditor context)
    {
        super(context);
    }
    
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer)
    {
        // Each partition type gets its own DefaultDamagerRepairer, used as both damager and
        // repairer, around a UCEditorCodeScanner built with a section name and the editor.
        PresentationReconciler reconciler = new PresentationReconciler();
        DefaultDamagerRepairer dr = new DefaultDamagerRepairer(new UCEditorCodeScanner("DEFAULT", getEditor()));

        reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
        reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

        dr = new DefaultDamagerRepairer(new UCEditorCodeScanner("PROPERTIES", getEditor()));

        reconciler.setDamager(dr, "PROPERTIES_SECTION");
        reconciler.setRepairer(dr, "PROPERTIES_SECTION");

        dr = new DefaultDamagerRepairer(new UCEditorCodeScanner("SUMMARY", getEditor()));

        reconciler.setDamager(dr, "SUMMARY_SECTION");
        reconciler.setRepairer(dr, "SUMMARY_SECTION");

        dr = new DefaultDamagerRepairer(new UCEditorCodeScanner("MAIN_SCENARIO", getEditor()));

        reconciler.setDamager(dr, "MAIN_SCENARIO_SECTION");
        reconciler.setRepairer(dr, "MAIN_SCENARIO_SECTION");

        dr = new DefaultDamagerRepairer(new UCEditorCodeScanner("EXTENSIONS_SECTION", getEditor()));

        reconciler.setDamager(dr, "EXTENSIONS_SECTION");
        reconciler.setRepairer(dr, "EXTENSIONS_SECTION");

        return reconciler;
    }

    public IReconciler getReconciler(ISourceViewer sourceViewer)
    {
        UCEditorReconcilingStrategy strategy = new UCEditorReconcilingStrategy(getEditor());
        // Passing false makes the reconciler non-incremental, so the strategy is given the whole
        // document each time.
        MonoReconciler reconciler = new MonoReconciler(strategy, false);
        reconciler.setProgressMonitor(new NullProgressMonitor());
        // Reconciling starts 500 milliseconds after the last edit.
        reconciler.setDelay(500);
        return reconciler;
    }

    @Override
    public String[] getConfiguredContentTypes(ISourceViewer sourceViewer)
    {
        String[] newTypes = UCEditorPartitionScanner.TYPES;
        String[] oldTypes = super.getConfiguredContentTypes(sourceViewer);
        
        // Inherited types come first, then the partition scanner's. Example: 2 inherited and 5 new
        // types give an array of 7, with the new ones at indexes 2 to 6.
        String[] contentTypes = new String[newTypes.length + oldTypes.length];
        
        int j = 0;
        for (int i = 0; i < oldTypes.length; i++)
        {
            contentTypes[j++] = oldTypes[i];
        }
        for (int i = 0; i < newTypes.length; i++)
        {
            contentTypes[j++] = newTypes[i];
        }
        
        return contentTypes;
    }

    public IContentFormatter getContentFormatter(ISourceViewer sourceViewer)
    {
        ContentFormatter formatter = new ContentFormatter();
        
        // Only the main scenario partition has a formatting strategy, so formatting leaves other
        // sections unchanged.
        IFormattingStrategy strategy = new UCEditorNumerationFormatStrategy();
        
        formatter.setFormattingStrategy(strategy, "MAIN_SCENARIO_SECTION");
        
        return formatter;
    }

    @Override
    protected String[] getPartitionTypes()
    {
        return UCEditorPartitionScanner.TYPES;
    }
}
