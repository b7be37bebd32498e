/*
 * Provides the keys under which a project's descriptive values and directory settings are named:
 * each QualifiedName pairs the plug-in bundle's symbolic name with a fixed local name.
 */
package org.velneza.properties;

import org.eclipse.core.runtime.QualifiedName;
import org.velneza.VelneZaPlugin;

/**
 * Interface with the constants for the properties related to an UC-Workbench project
 */
public interface Properties {
	
	/**
	 * Computed once, when the interface is first initialized, so VelneZaPlugin.getDefault() must
	 * already return the running plug-in at that point.
	 */
	public static final String projectIniqueIdentifier = VelneZaPlugin.getDefault().getBundle().getSymbolicName();
	
	public static final QualifiedName NAME = new QualifiedName(projectIniqueIdentifier, "projectName");
	public static final QualifiedName CLIENT = new QualifiedName(projectIniqueIdentifier, "client");
	public static final QualifiedName DEVELOPER = new QualifiedName(projectIniqueIdentifier, "developer");
	public static final QualifiedName DEVELOPERURL = new QualifiedName(projectIniqueIdentifier, "developerURL");
	public static final QualifiedName VERSION = new QualifiedName(projectIniqueIdentifier, "version");
	public static final QualifiedName DESCRIPTION = new QualifiedName(projectIniqueIdentifier, "projectDescription");
	
	public static final QualifiedName DIR_REQUIREMENTS = new QualifiedName(projectIniqueIdentifier, "dir_requirements");
	public static final QualifiedName DIR_TEMPLATES = new QualifiedName(projectIniqueIdentifier, "dir_templates");
	public static final QualifiedName DIR_SCREENS = new QualifiedName(projectIniqueIdentifier, "dir_screens");
	public static final QualifiedName DIR_TESTS = new QualifiedName(projectIniqueIdentifier, "dir_tests");
	
	/**
	 * Holds DIR_REQUIREMENTS, DIR_SCREENS and DIR_TEMPLATES in that order; DIR_TESTS is not among
	 * them.
	 */
	public static final QualifiedName[] DIRS =new QualifiedName[] {DIR_REQUIREMENTS, DIR_SCREENS, DIR_TEMPLATES};
}
