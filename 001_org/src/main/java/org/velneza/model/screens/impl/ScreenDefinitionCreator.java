/*
 * Listens for workspace resource changes and walks each change delta with a
 * ScreenDefinitionCreatorVisitor. A CoreException raised during the walk is logged and not passed
 * on to the caller.
 */
package org.velneza.model.screens.impl;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.velneza.VelneZaPlugin;

public class ScreenDefinitionCreator implements IResourceChangeListener {
	
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			event.getDelta().accept(new ScreenDefinitionCreatorVisitor());
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}

	

}
