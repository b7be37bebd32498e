/*
 * Stand-in for the class of the same name in the TeXlipse plug-in (LaTeX editing for Eclipse,
 * net.sourceforge.texlipse), which no package registry serves. It holds only what the VelneZa
 * document generator sets: the name of the project to create.
 */
package net.sourceforge.texlipse.wizards;

/**
 * Attributes of a new LaTeX project.
 */
public class TexlipseProjectAttributes {

	private String projectName;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
