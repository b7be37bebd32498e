/*
 * Shows and edits a project's description, which is kept in the project's projectInfo.xml.
 * createContents parses that file through getProjectInfo. When parsing succeeds, it fills six text
 * fields and has most of them rerun validatePage on each change, so OK is enabled only while the
 * five required fields are non-empty. On OK, performOk hands the page itself to
 * VelneZaProjectNature.saveProjectInfoFile as the IProjectInfoProvider, and its getters return the
 * current text of the fields. The element the page is opened on is cast to IProject, so the page
 * works only on projects.
 */
package org.velneza.properties;

import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.model.project.ProjectInfo;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.util.ExceptionHandler;
import org.xml.sax.SAXException;

/**
 * This class is for the properties page
 *
 */
public class PropertyPage extends org.eclipse.ui.dialogs.PropertyPage implements
		IWorkbenchPropertyPage, IProjectInfoProvider{
	
	/**
	 * These stay null until createContents has read the project info; performOk uses nameText to
	 * tell whether the fields exist.
	 */
	private Text nameText;
	private Text descriptionText;
	private Text clientText;
	private Text developerText;
	private Text developerURLText;
	private Text versionText;

	/**
	 * Constructs a PropertyPage.
	 */
	public PropertyPage() {
		super();
	}

	protected Control createContents(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns: each row is a label followed by its field.
		layout.numColumns = 2;
		panel.setLayout(layout);
		
		// Without a readable projectInfo.xml, which getProjectInfo has reported, the page shows no
		// fields.
		IProjectInfoProvider projectInfo = getProjectInfo();
		if (projectInfo == null) {
			noDefaultAndApplyButton();
			return panel;
		}
		
		ModifyListener listener = new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		};
		
		// name
		new Label(panel, SWT.NONE).setText("Name");
		nameText = new Text(panel, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.setText(projectInfo.getProjectName());
		// Added after setText, so filling the field from the file does not trigger validation.
		nameText.addModifyListener(listener);
		nameText.setFocus();

		// client
		new Label(panel, SWT.NONE).setText("Client");
		clientText = new Text(panel, SWT.BORDER);
		clientText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		clientText.setText(projectInfo.getClient());
		clientText.addModifyListener(listener);
		
		// developer
		new Label(panel, SWT.NONE).setText("Developer");
		developerText = new Text(panel, SWT.BORDER);
		developerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		developerText.setText(projectInfo.getDeveloper());
		developerText.addModifyListener(listener);

		// developer URL
		new Label(panel, SWT.NONE).setText("Developer URL");
		// This field gets no modify listener and validatePage does not check it, so it may stay
		// empty and editing it does not revalidate the page.
		developerURLText = new Text(panel, SWT.BORDER);
		developerURLText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		developerURLText.setText(projectInfo.getDeveloperURL());
	
		// version
		new Label(panel, SWT.NONE).setText("Version");
		versionText = new Text(panel, SWT.BORDER);
		versionText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		versionText.setText(projectInfo.getVersion());
		versionText.addModifyListener(listener);
		
		// project description
		Label descriptionLabel = new Label(panel, SWT.NONE);
		descriptionLabel.setText("DescriptionSection");
		descriptionLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		// Multi-line and wrapping; FILL_BOTH lets it take the remaining space while its label
		// stays aligned to the top.
		descriptionText = new Text(panel, SWT.MULTI|SWT.WRAP|SWT.BORDER);
		descriptionText.setLayoutData(new GridData(GridData.FILL_BOTH));
		descriptionText.setText(projectInfo.getProjectDescription());
		descriptionText.addModifyListener(listener);

		// Hides the Restore Defaults and Apply buttons, so values are saved only through
		// performOk.
		noDefaultAndApplyButton();
		return panel;
	}
	
	/**
	 * Returning false when the save throws keeps the dialog open; the error is only logged.
	 */
	public boolean performOk() {
		// A page without fields has nothing to save.
		if (nameText == null) {
			return true;
		}
		try {
			VelneZaProjectNature.saveProjectInfoFile((IProject) getElement(), this);
			return true;
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
		return false;
	}
	
	/**
	 * Retrieves the basic information of the uc project
	 */
	private IProjectInfoProvider getProjectInfo() {
		IFile file = ((IProject) getElement()).getFile("projectInfo.xml");
		InputStreamReader is = null;
		try {
			is = new InputStreamReader(file.getContents());
			return ProjectInfo.parseProjectInfo(is);
		} catch (IOException e) {
			VelneZaPlugin.log(e);
		} catch (SAXException e) {
			VelneZaPlugin.log(e);
		} catch (CoreException e) {
			ExceptionHandler.handle(new Exception(
								"Project properties file: "
									+ file.getName()
									+ " could not be found."));
			
			VelneZaPlugin.log(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					VelneZaPlugin.log(e);
				}
			}
		}
		// Null on any failure, which createContents turns into an empty page.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getProjectDescription() {
		// The getters read the live widget text and need createContents to have built the fields;
		// otherwise the field is null.
		return descriptionText.getText();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDeveloper() {
		return developerText.getText();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDeveloperURL() {
		return developerURLText.getText();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getProjectName() {
		return nameText.getText();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getVersion() {
		return versionText.getText();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getClient() {
		return clientText.getText();
	}
	
	/**
	 * Verifies the content of the page.
	 * @return <code>true</code> if all required fields are completed, false otherwise.
	 */
	private boolean validatePage() {
		// Starts invalid and clears the message, then checks name, client, developer, version and
		// description in that order, stopping at the first empty one; for example, name "A" with
		// an empty client shows the client message and leaves OK disabled.
		setValid(false);
		setErrorMessage(null);
		
		if (nameText.getText() == null || nameText.getText().equals("")) {
			setErrorMessage("Field Project name can not be empty");
			return false;
		}
		
		if (clientText.getText() == null || clientText.getText().equals("")) {
			setErrorMessage("Field Client name can not be empty");
			return false;
		}
		
		if (developerText.getText() == null || developerText.getText().equals("")) {
			setErrorMessage("Field Developer can not be empty");
			return false;
		}
		
		if (versionText.getText() == null || versionText.getText().equals("")) {
			setErrorMessage("Field Version name can not be empty");
			return false;
		}
		
		if (descriptionText.getText() == null || descriptionText.getText().equals("")) {
			setErrorMessage("Field Description name can not be empty");
			return false;
		}
		
		// Reached only when all five checked fields are non-empty.
		setValid(true);
		return true;
	}
}
