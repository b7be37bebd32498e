/*
 * A two-page editor: page 0 is a UCEditor on the editor input, page 1 a plain text editor on the
 * file "uc1.mar" in the same folder as that input. Outline requests and save-as go to the use case
 * page.
 */
package org.velneza.ui.editors.usecase;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public class UCMultiPageEditor extends MultiPageEditorPart
{
    private UCEditor editor;

    @Override
    public Object getAdapter(Class adapter)
    {
        if (IContentOutlinePage.class.equals(adapter))
        {
            // Only the outline page comes from the use case page; other adapter types are resolved
            // by the superclass.
            return editor.getAdapter(adapter);
        }
        return super.getAdapter(adapter);
    }

    protected void createPages()
    {
        try
        {
            editor = new UCEditor();
            addPage(editor, getEditorInput());

            IFile inputFile = getEditorInput().getAdapter(IFile.class);
            IContainer container = inputFile.getParent();
            // The file name is fixed and resolved relative to the input file's parent container.
            IFile marFile = container.getFile(new Path("uc1.mar"));
            TextEditor textEditor = new TextEditor();
            addPage(textEditor, new FileEditorInput(marFile));
        }
        catch (PartInitException e)
        {
            // If a page cannot be initialised, the error is printed and pages added before the
            // failure remain.
            e.printStackTrace();
        }
    }

    public void doSave(IProgressMonitor monitor)
    {
        // The use case page is saved, and the text page when it holds edits.
        editor.doSave(monitor);
        if (getPageCount() > 1 && getEditor(1).isDirty())
        {
            getEditor(1).doSave(monitor);
        }
    }

    public void doSaveAs()
    {
        // Save-as applies to the use case page only.
        editor.doSaveAs();
    }

    public boolean isSaveAsAllowed()
    {
        return true;
    }
}
