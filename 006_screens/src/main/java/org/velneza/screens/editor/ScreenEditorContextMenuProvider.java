/*
 * GEF calls buildContextMenu each time the menu is about to show. It adds the standard groups and
 * then looks up six actions by ID in the registry the editor passes in. Each action found is
 * appended to a fixed group, and within a group the order of the calls sets the menu order, so
 * undo comes before redo.
 */
package org.velneza.screens.editor;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Context menu of the screen editor, filled from the editor's action registry.
 */
public class ScreenEditorContextMenuProvider extends ContextMenuProvider {

	private ActionRegistry actionRegistry;

	public ScreenEditorContextMenuProvider(EditPartViewer viewer, ActionRegistry registry) {
		super(viewer);
		this.actionRegistry = registry;
	}

	/**
	 * Actions the registry does not hold are left out.
	 */
	public void buildContextMenu(IMenuManager menu) {
		// The groups must exist first, because appendToGroup throws an IllegalArgumentException
		// for a group the menu lacks.
		GEFActionConstants.addStandardActionGroups(menu);

		addAction(menu, GEFActionConstants.GROUP_UNDO, ActionFactory.UNDO.getId());
		addAction(menu, GEFActionConstants.GROUP_UNDO, ActionFactory.REDO.getId());
		addAction(menu, GEFActionConstants.GROUP_EDIT, ActionFactory.DELETE.getId());
		addAction(menu, GEFActionConstants.GROUP_EDIT, GEFActionConstants.DIRECT_EDIT);
		addAction(menu, GEFActionConstants.GROUP_SAVE, ActionFactory.SAVE.getId());
		addAction(menu, GEFActionConstants.GROUP_PRINT, ActionFactory.PRINT.getId());
	}

	private void addAction(IMenuManager menu, String group, String actionId) {
		// The registry is read at menu time, so actions registered after construction still
		// appear.
		IAction action = actionRegistry.getAction(actionId);
		if (action != null) {
			menu.appendToGroup(group, action);
		}
	}
}
