/*
 * Prefixes each project label in workbench viewers with the user name of the authenticated user
 * from the project's users manager, or with a not-logged marker. An element is resolved to a
 * project either directly or through IAdaptable. Refresh looks up the registered, enabled
 * decorator and posts a label-change event for it on the display thread, so viewers ask for
 * decorations again.
 */
package org.velneza.ui.decorators;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IDecoratorManager;
import org.velneza.model.IUCProject;
import org.velneza.ui.VelneZaUIPlugin;

public class ProjectLoginUsersDecorator extends LabelProvider implements
		ILightweightLabelDecorator {

	public static ProjectLoginUsersDecorator getDecorator() {
		IDecoratorManager decoratorManager = VelneZaUIPlugin.getDefault().getWorkbench()
				.getDecoratorManager();

		// Returns null when the decorator is disabled in the workbench, so callers of
		// getDecorator, including refresh, must handle that.
		if (decoratorManager.getEnabled("org.velneza.ui.projectloginuserdecorator"))
			return (ProjectLoginUsersDecorator) decoratorManager
					.getLightweightLabelDecorator("org.velneza.ui.projectloginuserdecorator");
		else
			return null;
	}

	// This is where we actually decorate the items

	public void decorate(Object element, IDecoration decoration) {
		// Elements that resolve to no project are left undecorated; a logged-in user named u1
		// gives the prefix " (u1) ".
		IUCProject model = getUCProject(element);
		if (model != null) {
			if (model.getUsersManager().getAuthUser() != null)
		    	decoration.addPrefix(" (" + model.getUsersManager().getAuthUser().getUserName() + ") ");
			else
		    	decoration.addPrefix(" (not logged) ");
		}
	}

	/**
	 * Provide the ability to refresh the decoratable objects
	 */
	public void refresh() {
		ProjectLoginUsersDecorator decorator = getDecorator();
		if (decorator == null)
			return;
		// The event's source is the instance registered with the decorator manager rather than
		// this object.
		fireLabelEvent(new LabelProviderChangedEvent(decorator));
	}

	private void fireLabelEvent(final LabelProviderChangedEvent event) {
		// asyncExec queues the notification on the UI thread, so refresh can be called from any
		// thread and returns before viewers update.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				fireLabelProviderChanged(event);
			}
		});
	}

	private IUCProject getUCProject(Object element) {
		if (element instanceof IUCProject)
			return (IUCProject) element;
		else if (element instanceof IAdaptable)
			return ((IAdaptable) element)
					.getAdapter(IUCProject.class);
		else
			return null;
	}
}
