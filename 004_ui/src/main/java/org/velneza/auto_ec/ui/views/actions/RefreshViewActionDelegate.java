/*
 * Lets a view toolbar or menu action refresh the explorer view it was contributed to.
 */
package org.velneza.auto_ec.ui.views.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.velneza.auto_ec.ui.views.autoecexplorer.AutoECExplorerView;

public class RefreshViewActionDelegate implements IViewActionDelegate {
	
	private AutoECExplorerView view;
	@Override
	public void init(IViewPart view) {
		if(view instanceof AutoECExplorerView)
			this.view = (AutoECExplorerView)view;
	}

	@Override
	public void run(IAction action) {
		// Works only when init received an AutoECExplorerView; for any other view the field stays
		// null.
		view.refreshViewer();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}
}
