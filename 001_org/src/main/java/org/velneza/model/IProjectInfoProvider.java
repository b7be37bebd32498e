/*
 * Declares read-only string accessors for project name, description, version, client and developer
 * details.
 */
package org.velneza.model;

public interface IProjectInfoProvider {

	public String getProjectDescription();

	public String getDeveloper();

	public String getDeveloperURL();

	public String getProjectName();

	public String getVersion();

	public String getClient();

}
