/*
 * Switches hierarchical nesting in the UC navigator. init takes the navigator viewer's
 * UCProjectContentProvider, and run passes the action's checked state to it.
 */
package org.velneza.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.velneza.ui.views.UCNavigator;
import org.velneza.ui.views.UCProjectContentProvider;

/**
 * Action delegate to turn on/off hierarchical nesting of use case
 * elements in the UC navigator.
 * @see UCProjectContentProvider
 * 
 *
 */
public class UCNavigatorSwitchDelegate implements IViewActionDelegate {
	/**
	 * Stays null if init was given another view or the viewer has another provider type.
	 */
	private UCProjectContentProvider provider = null;

	public void init(IViewPart view) {
		if(view instanceof UCNavigator) {
			IContentProvider provider = ((UCNavigator)view).getViewer().getContentProvider();
			if(provider instanceof UCProjectContentProvider)
				this.provider = (UCProjectContentProvider) provider;
		}
	}

	public void run(IAction action) {
		// Relies on init having found the provider; a checked action turns nesting on.
		provider.setHierarchicalContent(action.isChecked());
	}

	/**
	 * The toggle does not depend on the selection.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
