package org.velneza.ui.views;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.views.navigator.ResourceNavigator;

/**
 * A view to display the requirements in an UCProject in terms of
 * a tree, using virtual folders in place of regular file system folders.
 */
public class UCNavigator extends ResourceNavigator {

	public static final String ID = "org.velneza.ui.Navigator";

	public UCNavigator() {
		super();
	}

	/**
	 * This hook also replaces the content provider, so the tree shows the virtual folders from
	 * UCProjectContentProvider.
	 */
	protected void initLabelProvider(TreeViewer viewer) {
		viewer.setLabelProvider(new VelneZaDecoratingLabelProvider(
				new WorkbenchLabelProvider(),
				getPlugin().getWorkbench().getDecoratorManager()
						.getLabelDecorator()));
		viewer.setContentProvider(new UCProjectContentProvider());
	}

	protected void handleOpen(ISelection opened) {
		// Tree nodes are swapped for their resources before the default action runs, so opening
		// acts on the underlying file; the OpenEvent form hands its selection on to this one.
		IStructuredSelection selection = convertSelection((IStructuredSelection) opened);
		getActionGroup().runDefaultAction(selection);
	}

	protected void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = (IStructuredSelection) getViewer()
				.getSelection();
		// The context menu also receives resources, so resource actions work on the virtual tree
		// nodes.
		getActionGroup().setContext(new ActionContext(convertSelection(selection)));
		getActionGroup().fillContextMenu(menu);
	}

	/**
	 * Replaces each adaptable element with its IResource adapter while keeping the order. Elements
	 * without such an adapter pass through unchanged.
	 */
	private IStructuredSelection convertSelection(IStructuredSelection selection) {
		List result = new LinkedList();
		for (Object obj : selection.toList()) {
			if (obj instanceof IAdaptable) {
				IResource res = ((IAdaptable) obj)
						.getAdapter(IResource.class);
				if (res != null) {
					result.add(res);
					continue;
				}
			}
			result.add(obj);
		}
		return new StructuredSelection(result);
	}
}
