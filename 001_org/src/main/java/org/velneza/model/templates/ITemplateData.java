/*
 * Describes a template's output: main file, target path, targets and whether the target is a
 * project.
 */
package org.velneza.model.templates;

import java.util.List;

public interface ITemplateData {

	public String getMainFileName();
	public String getTargetPath();
	public List<String> getTargets();
	public boolean isTargetAProject();
	
}
