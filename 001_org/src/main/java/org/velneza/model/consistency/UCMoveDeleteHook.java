package org.velneza.model.consistency;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.velneza.VelneZaPlugin;

/**
 * Listens for move and delete events on uc files and moves or deletes any alias files as well.
 *
 */
public class UCMoveDeleteHook implements IResourceChangeListener {

	public UCMoveDeleteHook(){}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			// A new visitor is made per event. CoreExceptions from the walk are logged so a
			// failure doesn't propagate out of the listener.
			event.getDelta().accept(new UCMoveDeleteHookVisitor());
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}
	}

}
