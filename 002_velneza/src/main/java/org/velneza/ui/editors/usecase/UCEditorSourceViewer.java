/*
 * Keeps step numbering consistent in a use case text viewer after edits and line shifts.
 * Renumerators are registered per partition type and rewrite step numbers in place;
 * doEndingOperations then rewrites links to steps, rewrites step prefixes in the extensions
 * partition, and updates the use case's adornment repository from each renumerator's RenumberMap.
 * It runs in two situations: on the first widget modification after beginChanges has raised the
 * changesNeed flag, and at the end of every shift. In both cases the rewrites happen inside one
 * compound change of the undo manager, with redraw turned off until they finish.
 */
package org.velneza.ui.editors.usecase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.custom.ExtendedModifyEvent;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.velneza.model.usecase.adornments.IStepAdornmentRepository;
import org.velneza.ui.editors.ModelSourceViewer;
import org.velneza.ui.editors.usecase.numeration.AbstractRenumerator;
import org.velneza.ui.editors.usecase.numeration.DocumentLineScanner;
import org.velneza.ui.editors.usecase.numeration.IRenumerator;
import org.velneza.ui.editors.usecase.numeration.ITextShiftListener;
import org.velneza.ui.editors.usecase.numeration.LineInfo;
import org.velneza.ui.editors.usecase.numeration.LineScanner;
import org.velneza.ui.editors.usecase.numeration.RenumberMap;

public class UCEditorSourceViewer extends ModelSourceViewer
{
    /**
     * Null until the first addAutoRenumerationStrategy call; doEndingOperations reads only the
     * "MAIN_SCENARIO_SECTION" and "EXTENSIONS_SECTION" entries.
     */
    private Map<String, IRenumerator> renumerators;  // renumerators[documentPartition]
    /**
     * Null until the first listener is added; shift calls each one before and after the lines
     * move, in the order they were added.
     */
    private List<ITextShiftListener> textShiftListeners;
    private UCEditor editor;
    /**
     * Set by beginChanges and cleared at the end of doEndingOperations; while it is true, the next
     * widget modification triggers renumbering.
     */
    private boolean changesNeed;
    
    public UCEditorSourceViewer(Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler, boolean showAnnotationOverview, int styles)
    {
        super(parent, verticalRuler, overviewRuler, showAnnotationOverview, styles);
        
        getTextWidget().addExtendedModifyListener(new ExtendedModifyListener() {
            public void modifyText(ExtendedModifyEvent event) 
            {
                if (isChangesNeed())
                {
                    try
                    {
                        setRedraw(false);  // do not force text update until complete update of text is done
                        if (getUndoManager().undoable())
                        {
                            // The most recent undoable change is reverted before the renumbering
                            // operations run.
                            getUndoManager().undo();
                        }

                        // Grouping the renumbering edits lets a single undo revert all of them
                        // together.
                        beginCompoundChange();
                        doEndingOperations();
                        endCompoundChange();
                    }
                    finally
                    {
                        // Redraw is restored even if the renumbering throws.
                        setRedraw(true);
                    }
                }
            }
        });
    }
    
    public void connectToEditor(UCEditor editor)
    {
        this.editor = editor;
    }
    
    /**
     * A second renumerator for the same partition type replaces the first in the map, and the new
     * one is then connected to this viewer.
     */
    public void addAutoRenumerationStrategy(IRenumerator renumerator, String partitionType)
    {
        if (renumerators == null)
        {
            this.renumerators = new HashMap<String, IRenumerator>();
        }
        renumerators.put(partitionType, renumerator);
        renumerator.connect(this, partitionType);
    }
    
    /**
     * Scans the whole document from offset 0 for case-insensitive regex matches of the
     * renumerator's link pattern. Each match in one of the given partitions has its inner text
     * looked up in renumbering and, when a mapping exists, replaced. Matches in other partitions
     * are left as they are.
     */
    public void renumberLinks(IDocument document, IRenumerator renumerator, String[] partitions, Map<String, String> renumbering)
    {
        try
        {
            FindReplaceDocumentAdapter findAdapter = new FindReplaceDocumentAdapter(document);
            String regEx = renumerator.getLinkRegEx();
            
            int offset = 0;
            while (true)
            {
                IRegion region = findAdapter.find(offset, regEx, true, false, false, true);
                if (region != null)
                {
                    ITypedRegion tRegion = document.getPartition(region.getOffset());
                    // TextUtilities.equals gives the index of the partition type in the array, or
                    // -1 when it is absent.
                    int k = TextUtilities.equals(partitions, tRegion.getType());
                    if (k != -1)
                    {
                        // The match is taken to have one delimiter character on each side; only
                        // the text between them is used as the key and replaced.
                        String step = document.get(region.getOffset() + 1, region.getLength() - 2);
                        String newStep = renumbering.get(step);
                        int adj = 0;
                        if (newStep != null)
                        {
                            document.replace(region.getOffset() + 1, region.getLength() - 2, newStep);
                            adj = newStep.length() - (region.getLength() - 2); 
                        }
                        // Moves the scan just past the closing delimiter of the possibly rewritten
                        // match. Example: a match "(12)" at offset 40 with "12" mapped to "103"
                        // gives adj 1, and the next offset is 40+1+2+1+1 = 45.
                        offset = region.getOffset() + 1 + region.getLength() - 2 + adj + 1;
                    }
                    else
                    {
                        // skip links outside the given partitions
                        offset = region.getOffset() + region.getLength();
                    }
                }
                else
                {
                    break;
                }
            }
        }
        catch (BadLocationException e)
        {
            // A bad location ends the scan; replacements already made stay in the document.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there is no renumerator or a bad location occurs. Otherwise it returns a
     * map from each old full step text to its rewritten form, for lines whose start lies in the
     * renumerator's content type and whose prefix key appears in renumbering.
     */
    public Map<String, String> renumberPrefixes(IDocument document, IRenumerator renumerator, Map<String, String> renumbering)
    {
        try
        {
            if (renumerator == null)
            {
                return null;
            }
            
            Map<String, String> newRenumberMap = new HashMap<String, String>();
            LineScanner lineScanner = new DocumentLineScanner(renumerator.getLinePartDetector(), document);
            
            for (int i = 0; i < document.getNumberOfLines(); i++)
            {
                IRegion lineRegion = document.getLineInformation(i);
                
                ITypedRegion tRegion = document.getPartition(lineRegion.getOffset());
                String sectionName = renumerator.getConetentType();
                if (sectionName.equals(tRegion.getType()))
                {
                    LineInfo info = lineScanner.getLineInfo(lineRegion);
                    if (info.hasPrefix())
                    {
                        int offset = info.getPrefixOffset();
                        // The key is the prefix without its last two characters. Example: prefix
                        // offset 0 and length 5 gives a 3-character key; with postfix offset 6,
                        // fullLength is 6, and a 4-character replacement raises it to 7.
                        int length = info.getPrefixLength() - 2;
                        String step = document.get(offset, length);
                        int fullLength = info.getPostfixOffset() - info.getPrefixOffset();
                        String fullStep = document.get(offset, fullLength);
                        String newStep = renumbering.get(step);
                        
                        if (newStep != null)
                        {
                            document.replace(offset, length, newStep);
                            fullLength += newStep.length() - length;
                            String newFullStep = document.get(offset, fullLength);
                            newRenumberMap.put(fullStep, newFullStep);
                        }
                    }
                }
            }
            
            return newRenumberMap;
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
            // A null result makes doEndingOperations skip the follow-up link pass.
            return null;
        }
    }
    
    public void addTextShiftListener(ITextShiftListener textShiftListener)
    {
        if (textShiftListeners == null)
        {
            textShiftListeners = new ArrayList<ITextShiftListener>();
        }
        // Duplicates are not checked, so a listener added twice is notified twice.
        textShiftListeners.add(textShiftListener);
    }
    
    @Override
    protected void shift(boolean useDefaultPrefixes, boolean right, boolean ignoreWhitespace)
    {
        IUndoManager undoManager = getUndoManager();
        try
        {
            // The shift, renumbering and reselection happen with redraw off; finally turns it back
            // on.
            setRedraw(false);
            for (ITextShiftListener textShiftListener : textShiftListeners)
            {
                textShiftListener.textAboutToBeShifted(right);
            }
            
            TextSelection selection = (TextSelection)getSelection();
            
            // for detection of range of lines which will be shifted
            int lineAtStart = getDocument().getLineOfOffset(selection.getOffset());
            int lineAtEnd = getDocument().getLineOfOffset(selection.getOffset() + selection.getLength());
            boolean bExtraStep = false;
            if ((selection.getOffset() + selection.getLength()) != getDocument().getLineOffset(lineAtEnd))
            {
                lineAtEnd++;
                bExtraStep = true;
            }
            
            if (!right)
            {
                // A left shift goes ahead only if the extensions renumerator allows it. It is
                // handed the line holding the selection end, which is why the bump above is undone
                // here.
                AbstractRenumerator r = (AbstractRenumerator)renumerators.get("EXTENSIONS_SECTION");
                boolean bOk = r.okToShiftLeft(getDocument(), lineAtStart, lineAtEnd - (bExtraStep?1:0));
                if (!bOk)
                {
                    // Listeners have already received textAboutToBeShifted but will not receive
                    // textShifted; finally still restores the undo manager and redraw.
                    return;
                }
            }
            
            beginCompoundChange();
            // super.shift runs with no undo manager set on the viewer; it is put back right after,
            // and again in finally.
            setUndoManager(null);
            super.shift(useDefaultPrefixes, right, ignoreWhitespace);
            setUndoManager(undoManager);

            for (ITextShiftListener textShiftListener : textShiftListeners)
            {
                textShiftListener.textShifted(right);
            }

            // Renumbering runs inside the compound change opened above, so the shift and its
            // renumbering form one change.
            doEndingOperations();
            endCompoundChange();
            int offset = getDocument().getLineOffset(lineAtStart);
            int length = getDocument().getLineOffset(lineAtEnd) - offset;
            setSelectedRange(offset, length);
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
        }
        finally
        {
            setUndoManager(undoManager);
            setRedraw(true);
        }
    }

    private void beginCompoundChange()
    {
        getUndoManager().beginCompoundChange();
    }

    private void endCompoundChange()
    {
        getUndoManager().endCompoundChange();
    }

    /**
     * Both renumerators apply their own changes first, main before extensions. Extension link
     * numbers are then rewritten and the extension map is synced and cleared. Next come main
     * links, then extension prefixes that embed main step numbers, then links to those rewritten
     * prefixes through the map renumberPrefixes returns. The main map is synced and cleared last.
     */
    protected void doEndingOperations()
    {
        if (renumerators != null)
        {
            IRenumerator mainRenumerator = renumerators.get("MAIN_SCENARIO_SECTION");
            IRenumerator extensionsRenumerator = renumerators.get("EXTENSIONS_SECTION");
            
            if (mainRenumerator != null)
            {
                mainRenumerator.doChanges();
            }
            if (extensionsRenumerator != null)
            {
                extensionsRenumerator.doChanges();
            }
            
            if (extensionsRenumerator != null)
            {
                RenumberMap renumberMapExt = extensionsRenumerator.getRenumberMap();
                renumberLinks(getDocument(), extensionsRenumerator, new String[] {"MAIN_SCENARIO_SECTION", "EXTENSIONS_SECTION"}, renumberMapExt.getRenumberedSteps());
                synchronizeWithAdornmentsRepository(renumberMapExt);
                // Clearing here keeps these entries out of the next run.
                renumberMapExt.clear();
            }
            
            if (mainRenumerator != null)
            {
                RenumberMap renumberMap = mainRenumerator.getRenumberMap();
                renumberLinks(getDocument(), mainRenumerator, new String[] {"MAIN_SCENARIO_SECTION", "EXTENSIONS_SECTION"}, renumberMap.getRenumberedSteps());

                // With no extensions renumerator, renumberPrefixes returns null and the following
                // link pass is skipped.
                Map<String, String> newRenumberMap = renumberPrefixes(getDocument(), extensionsRenumerator, renumberMap.getRenumberedSteps());
                if (newRenumberMap != null)
                {
                    renumberLinks(getDocument(), extensionsRenumerator, new String[] {"MAIN_SCENARIO_SECTION", "EXTENSIONS_SECTION"}, newRenumberMap);
                }

                synchronizeWithAdornmentsRepository(renumberMap);
                renumberMap.clear();
            }
        }
        
        // Cleared even when no renumerators are registered.
        setChangesNeed(false);
    }
    
    /**
     * Step entries are UUID strings. Removals run first, each failure logged and skipped; then
     * additions and a touch of every current step, then one save. The renumbered entries are step
     * numbers: the ids, and so the adornments, stay with their steps.
     */
    private void synchronizeWithAdornmentsRepository(RenumberMap renumberMap)
    {
        if ((editor == null) || (editor.getUseCase() == null))
        {
            // no editor connected or no use case available
            return;
        }
        
        IStepAdornmentRepository stepRepo = editor.getUseCase().getAdornmentsRepository();
        
        for (String removedStep : renumberMap.getRemovedSteps())
        {
            try
            {
                stepRepo.removeStep(UUID.fromString(removedStep));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        for (String addedStep : renumberMap.getAddedSteps())
        {
            stepRepo.addStep(UUID.fromString(addedStep));
        }
        
        for (String currStep : renumberMap.getSetOfSteps())
        {
            stepRepo.getStepAdornments(UUID.fromString(currStep));
        }
        
        stepRepo.save();
    }

    /**
     * Returns the live map itself, or null when no renumerator has been registered.
     */
    public Map<String, IRenumerator> getRenumerators()
    {
        return renumerators;
    }

    /**
     * Closes the compound change of the preceding user edits and marks that the
     * renumbering operations have to be done on the next text modification.
     */
    public void beginChanges()
    {
        getUndoManager().endCompoundChange();
        setChangesNeed(true);
    }

    protected boolean isChangesNeed()
    {
        return changesNeed;
    }

    protected void setChangesNeed(boolean changesNeed)
    {
        this.changesNeed = changesNeed;
    }
}
