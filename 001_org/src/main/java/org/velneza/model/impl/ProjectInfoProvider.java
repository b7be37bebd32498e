/*
 * Serves project metadata, such as name, version, developer and client, by reading persistent
 * properties of the project's Eclipse IProject. Each getter passes a qualified-name key, inherited
 * from Properties, to one shared reader.
 */
package org.velneza.model.impl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.model.IUCProject;
import org.velneza.properties.Properties;

public class ProjectInfoProvider implements IProjectInfoProvider, Properties {

	// Project is IUCProject which info this class provides
	private IUCProject	project;

	
	public ProjectInfoProvider(IUCProject project) {
		super();
		this.setProject(project);
	}

	private String getProjectProperty(QualifiedName name) {
		String result = null;
		try {
			// A property that was never set yields null.
			result = getProject().getIProject().getPersistentProperty(name);
		} catch (CoreException e) {
			// A CoreException, for example when the project does not exist or is closed, is only
			// logged, so the getter returns null, just as for an unset property.
			VelneZaPlugin.log(e);
		}
		return result;
	}

	@Override
	public String getProjectDescription() {
		return getProjectProperty(DESCRIPTION);
	}

	@Override
	public String getDeveloper() {
		return getProjectProperty(DEVELOPER);
	}

	@Override
	public String getDeveloperURL() {
		return getProjectProperty(DEVELOPERURL);
	}

	@Override
	public String getProjectName() {
		return getProjectProperty(NAME);
	}

	@Override
	public String getVersion() {
		return getProjectProperty(VERSION);
	}

	@Override
	public String getClient() {
		return getProjectProperty(CLIENT);
	}

	public IUCProject getProject() {
		return project;
	}

	public void setProject(IUCProject project) {
		this.project = project;
	}
}
