package org.velneza.model.consistency;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.velneza.VelneZaPlugin;

/**
 * A listener that passes resource changes on to an AliasScannerVisitor.
 *
 */
public class AliasScanner implements IResourceChangeListener{

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			// Each change event gets a fresh visitor, so no state carries over between events.
			// Failures are logged, not rethrown.
			event.getDelta().accept(new AliasScannerVisitor());
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}

}
