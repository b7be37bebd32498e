/*
 * Extends the platform's new-file page so that a name must also end in .uct, .act, .stt or .prt to
 * pass validation. The created file is filled with a short template header chosen by its
 * extension. validatePage joins the base page's checks with the extension check, and
 * getInitialContents builds the header from the file name.
 */
package org.velneza.ui.wizards.templates;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * A wizard page for creating new ".uct", ".act", ".stt" and ".prt" files.
 *
 */
public class NewTemplateFileWizardPage extends WizardNewFileCreationPage {
    private static final String[] DEFAULT_EXTENSIONS = {".uct", ".act", ".stt", ".prt"};

    public NewTemplateFileWizardPage(String pageName, IStructuredSelection selection, int fileCount) {
        super(pageName, selection);

        this.setTitle("New template file");
        this.setDescription("Create a new template file");
    }

    public NewTemplateFileWizardPage(String pageName, IStructuredSelection selection) {
    	super(pageName, selection);

    	this.setTitle("New template file");
        this.setDescription("Create a new template file");
    }

    /**
     * Constructs a new wizard page for creating template files.
     */
    public NewTemplateFileWizardPage(IWorkbench workbench, IStructuredSelection selection) {
    	super("templateNewFilePage", selection);

    	this.setTitle("New template file");
    	this.setDescription("Create a new template file");
    }

    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);
        // Starts with an empty name, so validation fails and the page stays incomplete until a
        // name with an accepted extension is typed.
        setFileName("");
        setPageComplete(validatePage());
    }

    /**
     * Verifies whether all of the information is supplied to finish the wizard.
     * @return whether the filename supplied has an appropriate extension
     */
    private boolean validateFilename() {

    	// When the name is null, the extension loop is skipped and the method falls through to the
    	// error message.
    	if ( this.getFileName() != null ) {
    	    for ( int i=0; i<DEFAULT_EXTENSIONS.length; i++ ) {
    	        if ( this.getFileName().endsWith(DEFAULT_EXTENSIONS[i]) ) {
    	            return true;
    	        }
    	    }
    	}
        // Builds the list with commas between entries and a full stop after the last one, so the
        // message ends "one of .uct, .act, .stt, .prt.".
        String validNames = new String();
        for ( int i=0; i<DEFAULT_EXTENSIONS.length; i++ )
            validNames += DEFAULT_EXTENSIONS[i] + (i<DEFAULT_EXTENSIONS.length - 1 ? ", ":".");
    	setErrorMessage("The 'file' name must end with one of " + validNames);
    	return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#validatePage()
     */
    @Override
    protected boolean validatePage() {
    	// Short-circuit order: validateFilename runs only after the base checks pass, so its
    	// message never overwrites an error the base page set.
    	if (super.validatePage() && validateFilename()) {
    		return true;
    	}
    	return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#getInitialContents()
     */
    @Override
    protected InputStream getInitialContents() {
        String contents = null;
        // The generator rejects a template that does not set $filename, so each one names its output.
        String base = this.getFileName().substring(0, this.getFileName().lastIndexOf('.'));
        // For "report.uct" this produces #set($filename = "report-${model.getID()}.tex"), which
        // gives one output name per model ID.
        String perElement = "#set($filename = \"" + base + "-${model.getID()}.tex\")\n";

        if ( this.getFileName().endsWith(".uct") ) {
            contents = "## This is an empty use case template\n" + perElement;
        } else if ( this.getFileName().endsWith(".act") ) {
            contents = "## This is an empty actor template\n" + perElement;
        } else if ( this.getFileName().endsWith(".stt") ) {
            contents = "## This is an empty step template\n" + perElement;
        } else if ( this.getFileName().endsWith(".prt") ) {
            // A project template has one output, so its name has no ID suffix; for example,
            // "summary.prt" sets the filename to "summary.tex".
            contents = "## This is an empty project template\n#set($filename = \"" + base + ".tex\")\n";
        }

        // getBytes encodes with the platform default charset.
        ByteArrayInputStream contentsStream = new ByteArrayInputStream( contents.getBytes() );

        return contentsStream;
    }
}
