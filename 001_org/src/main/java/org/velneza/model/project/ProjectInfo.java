package org.velneza.model.project;

import java.io.IOException;
import java.io.Reader;

import org.apache.commons.digester.Digester;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.xml.sax.SAXException;

/**
 * The ProjectInfo contains basic properties of a project including information
 * of sub elements (like Requirements File
 * Folder, Screens Folder and Templates Folder)
 * 
 *
 */
public class ProjectInfo implements IProjectInfoProvider, IProjectFoldersProvider {

	public static final String PROJECT_INFO_FILE = "projectInfo.xml";
	/* define any valid project properties as setter */

	private String projectDescription;
	/**
	 * Each field stays null when the matching attribute is absent from the parsed XML.
	 */
	private String developer;
	private String developerURL;
	private String projectName;
	private String version;
	private String client;

	
	/**
	 * Builds one ProjectInfo from the "project" element. Each attribute is passed to the setter of
	 * the same name, so an attribute with no setter here is not stored.
	 */
	public static IProjectInfoProvider parseProjectInfo(Reader contents) throws IOException, SAXException  {
		Digester digester = new Digester();
		// Validation is off, so the document needs no DTD or schema.
		digester.setValidating(false);
		// Only the "project" pattern is registered; nested elements create no objects.
		digester.addObjectCreate("project", ProjectInfo.class);
		digester.addSetProperties("project");
		
		/* attributes of the "project" element are mapped onto the setters */
		return (IProjectInfoProvider) digester.parse(contents);
	}
	
	public void setClient(String client) {
		this.client = client;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}
	
	public void setDeveloperURL(String developerURL) {
		this.developerURL = developerURL;
	}
	
	public void setProjectDescription(String projectDescription) {
		this.projectDescription = projectDescription;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 
	 * @return the name of the client
	 */
	@Override
	public String getClient() {
		return client;
	}

	/**
	 * 
	 * @return the developer's name
	 */
	@Override
	public String getDeveloper() {
		return developer;
	}

	/**
	 * 
	 * @return the URL of the developer's website
	 */
	@Override
	public String getDeveloperURL() {
		return developerURL;
	}

	/**
	 * 
	 * @return the project description
	 */
	@Override
	public String getProjectDescription() {
		return projectDescription;
	}

	/**
	 * 
	 * @return the name of the project
	 */
	@Override
	public String getProjectName() {
		return projectName;
	}

	/**
	 * 
	 * @return some project version number
	 */
	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * 
	 * @return the subfolders of this project (Requirements, Screens and Templates)
	 * @see IProjectFoldersProvider
	 */
	@Override
	public String[] getProjectSubFolders() {
		// A new array is built on each call, so a caller changing it does not affect later calls.
		String[] result = new String[] {
				"Requirements",
				"Screens","Templates" };
		return result;
	}

	

}
