/*
 * Builds an editor page that offers login as an estimations expert and a way into user management.
 * After the framework calls createFormContent, which stores the form and toolkit,
 * createLoginSection uses both to build one collapsible section holding two hyperlinks. The first
 * link runs a LoginAction for the editor's project. The second opens the project's users.sec file
 * in its workbench editor. Both links act on a plain mouse press.
 */
package org.velneza.auto_ec.ui.editors.rates;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.ide.IDE;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.ui.actions.LoginAction;

/**
 * This class is used to present UI elements to the user that
 * enable one to log in as an expert into the system. 
 * 
 */
public class LoginAsExpertFormPage extends FormPage {

	/**
	 * The page form
	 */
	private ScrolledForm form = null;

	/**
	 * Login section
	 */
	private Section loginSection = null;
	
	/**
	 * The toolkit 
	 */
	private FormToolkit toolkit = null;

	/**
	 * Editor
	 */
	private RatesEditor editor = null;
	
	/**
	 * Constructor
	 * @param editor
	 */
	public LoginAsExpertFormPage(RatesEditor editor) {
		// The page id is taken from the message bundle, so changing that entry also changes the id
		// under which the editor knows this page.
		super(editor, Messages.LoginAsExpertFormPage_id, Messages.LoginAsExpertFormPage_name); 
		this.editor = editor;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {

		// The superclass call must come first, because the form and toolkit read next are the
		// managed form's own.
		super.createFormContent(managedForm);	
		this.form = managedForm.getForm();	
		this.toolkit = managedForm.getToolkit();	
		this.form.setText(Messages.LoginAsExpertFormPage_pleaseLogin);		
		TableWrapLayout layout = new TableWrapLayout();		
		this.form.getBody().setLayout(layout);

		// Must follow the two assignments above, since createLoginSection reads both fields.
		createLoginSection();

	}

	/**
	 * Creates UI for this section 
	 */
	private void createLoginSection() {
		
		this.loginSection = this.toolkit.createSection(this.form.getBody(), 
				Section.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED | Section.TWISTIE);				
		// Without a reflow the scrolled form keeps its old size when the section is collapsed or
		// expanded.
		this.loginSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}						
		});	
		this.loginSection.setText(Messages.LoginAsExpertFormPage_pleaseLogiSection);	
		// Built by appending the bundle description, the role prefix, the fixed role name and a
		// full stop, so both bundle texts must carry their own spacing.
		this.loginSection.setDescription(new StringBuilder(String.valueOf(Messages.LoginAsExpertFormPage_loginSectionDescription)).
				append(Messages.LoginAsExpertFormPage_withRole).append("Estimations Expert").append(".").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		
		// create composite holding section's client UI
		Composite loginSectionClient = this.toolkit.createComposite(this.loginSection);		
		loginSectionClient.setLayout(new GridLayout(1, true));
		// Setting the composite as client makes the twistie show and hide it.
		this.loginSection.setClient(loginSectionClient);

		// logging elements
		Hyperlink loginLink = this.toolkit.createHyperlink(loginSectionClient, 
				Messages.LoginAsExpertFormPage_clickToOpenDialog, SWT.WRAP);
		// A plain mouse listener rather than a hyperlink listener, so the login runs on a press of
		// any mouse button.
		loginLink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// A new action is built for each press, always for the project of the editor that
				// owns this page.
				LoginAction action = new LoginAction(editor.getProject());
				action.run();
			}
		});
		
		// user management elements
		Hyperlink usersManagementLink = this.toolkit.createHyperlink(loginSectionClient, 
				Messages.LoginAsExpertFormPage_clickToOpenUserManagement, SWT.WRAP);
		usersManagementLink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				IWorkbenchPage p = getSite().getPage();
				// The user file is looked up at the project root under a fixed name.
				IFile file = editor.getProject().getIProject().getFile("users.sec"); //$NON-NLS-1$
				// If the file is absent the press does nothing and shows no message.
				if (file.exists()) {
					try {
						IDE.openEditor(p, file, true);
					} catch (PartInitException e1) {
						// A failure to open the editor is logged through the plugin and printed,
						// and the page stays as it was.
						AutoECPlugin.log(e1);
						e1.printStackTrace();
					}
				}				
			}
		});

	}

}
