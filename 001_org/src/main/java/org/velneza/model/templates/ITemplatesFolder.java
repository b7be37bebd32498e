/*
 * Pairs a workspace folder with its templates, and is adaptable so platform code can ask for other
 * views of it.
 */
package org.velneza.model.templates;

import java.util.Collection;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.velneza.model.IUCElement;

public interface ITemplatesFolder extends IUCElement, IAdaptable {

	public IFolder getIFolder();
	public Collection<ITemplate> getTemplates();
	
}
