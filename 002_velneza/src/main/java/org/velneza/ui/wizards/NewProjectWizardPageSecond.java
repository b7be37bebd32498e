/*
 * Second page of the new-project wizard: it collects name, client, developer, developer URL,
 * version and description in a two-column grid of labels and fields, and hands them back through
 * the IProjectInfoProvider getters. createControl builds the widgets and attaches one shared
 * ModifyListener that reruns validatePage on each edit. The page starts incomplete and becomes
 * complete only when validatePage finds name, client, developer, version and description all
 * non-empty. The getters read the widgets directly, so they work only after createControl has run.
 */
package org.velneza.ui.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.velneza.model.IProjectInfoProvider;

public class NewProjectWizardPageSecond extends WizardPage implements IProjectInfoProvider{

	/**
	 * Entry fields, created in createControl and null before it, so neither the getters nor
	 * validatePage can run earlier.
	 */
	private Text nameText;
	private Text descriptionText;
	private Text clientText;
	private Text developerText;
	private Text developerURLText;
	private Text versionText;
	
	/**
	 * Constructor for NewProjectWizardPageSecond.
	 * @param pageName
	 */
	protected NewProjectWizardPageSecond(String pageName) 
	{	
		super(pageName);
		setTitle("VelneZa Project Properties");
		setDescription("Add VelneZa project properties.");
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) 
	{
		
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout layout = new GridLayout();
		// Each row is a label followed by its field, so widgets must be added in label/field pairs
		// or every later pair shifts columns.
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		
		container.setLayout(layout);
		
		//name property
		{
			// A single listener serves every checked field, so any edit re-runs the full
			// validation and the message always names the first empty field in the fixed order.
			ModifyListener listener = new ModifyListener()
			{
				public void modifyText(ModifyEvent e) 
				{
					validatePage();
				}
			};
			
			Label label = new Label(container, SWT.NULL);
			label.setText("Name:");
			nameText = new Text(container, SWT.BORDER);
			{
				GridData gd = new GridData(GridData.FILL_HORIZONTAL);
				nameText.setLayoutData(gd);
			}
			nameText.addModifyListener(listener);
			
			//client property
			{
				label = new Label(container, SWT.NULL);
				label.setText("Client:");
				clientText = new Text(container, SWT.BORDER);
				{
					GridData gd = new GridData(GridData.FILL_HORIZONTAL);
					clientText.setLayoutData(gd);
				}		
				clientText.addModifyListener(listener);
			}
			
			//developer property
			{
				label = new Label(container, SWT.NULL);
				label.setText("Developer:");
				developerText = new Text(container, SWT.BORDER);
				{
					GridData gd = new GridData(GridData.FILL_HORIZONTAL);
					developerText.setLayoutData(gd);
				}		
				developerText.addModifyListener(listener);
			}	
			
			//developerURLText property
			{
				label = new Label(container, SWT.NULL);
				label.setText("DeveloperURL:");
				// This field gets no modify listener and validatePage does not check it, so it may
				// stay empty without blocking the page.
				developerURLText = new Text(container, SWT.BORDER);
				{
					GridData gd = new GridData(GridData.FILL_HORIZONTAL);
					developerURLText.setLayoutData(gd);
				}		
			}
			
			//versionText property
			{
				label = new Label(container, SWT.NULL);
				label.setText("Version:");
				versionText = new Text(container, SWT.BORDER);
				{
					GridData gd = new GridData(GridData.FILL_HORIZONTAL);
					versionText.setLayoutData(gd);
				}	
				versionText.addModifyListener(listener);
			}	
			
			//description property
			{
				label = new Label(container, SWT.NULL);
				label.setText("DescriptionSection:");
				// Top alignment keeps the label beside the first line of the tall multi-line field
				// instead of centring it.
				label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
				descriptionText = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP);
				{
					// FILL_BOTH lets the description take the space left over, both horizontally
					// and vertically.
					GridData gd = new GridData(GridData.FILL_BOTH);
					descriptionText.setLayoutData(gd);
				}		
				descriptionText.addModifyListener(listener);
			}
		}
		// All fields start empty, so the page starts incomplete and Finish stays disabled until an
		// edit makes validatePage succeed.
		setPageComplete(false);
	}
	
	public void setVisible(boolean visible) 
	{
		super.setVisible(visible);
		if (visible) 
		{
			// Focus goes to the name field each time the page is shown, including when the user
			// returns to it with Back.
			nameText.setFocus();
		}
	}
	
	/**
	 * Each getter returns the widget's current text as typed, not a copy taken at validation time.
	 */
	public String getProjectDescription()
	{
		return descriptionText.getText();
	}

	public String getDeveloper()
	{
		return developerText.getText();
	}
	
	public String getDeveloperURL()
	{
		return developerURLText.getText();
	}	
	
	public String getProjectName()
	{
		return nameText.getText();
	}	
	
	public String getVersion()
	{
		return versionText.getText();
	}	
	

	public String getClient()
	{
		return clientText.getText();
	}		
		
	
	/**
	 * Ensures that all required fields are set.
	 * @return boolean
	 */
	private boolean validatePage() 
	{	
		// Completion and any earlier error are reset first, and the checks then stop at the first
		// empty field. Example: with name "A" and client empty, the message is "Field Client name
		// can not be empty" and the page stays incomplete.
		setPageComplete(false);
		setErrorMessage(null);
	
		if(nameText.getText()==null || nameText.getText().equals(""))
		{
			setErrorMessage("Field Project name can not be empty");
			return false;
		}
		if(clientText.getText()==null || clientText.getText().equals(""))
		{
			setErrorMessage("Field Client name can not be empty");
			return false;
		}
		if(developerText.getText()==null  || developerText.getText().equals(""))
		{
			setErrorMessage("Field Developer can not be empty");
			return false;
		}
		if(versionText.getText()==null || versionText.getText().equals(""))
		{
			setErrorMessage("Field Version name can not be empty");
			return false;
		}
		if(descriptionText.getText()==null || descriptionText.getText().equals(""))
		{
			setErrorMessage("Field Description name can not be empty");
			return false;
		}
		// The page is marked complete only after all five checks have passed.
		setPageComplete(true);

		return true;
	}
}
