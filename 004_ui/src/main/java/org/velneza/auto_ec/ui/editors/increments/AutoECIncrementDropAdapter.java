/*
 * Adds a use case to an increment when its ID is dropped as text on the increment viewer. A
 * matching use case not yet in the increment is added, and the page's viewers, hour totals and
 * dirty state are updated. Unknown or duplicate IDs leave everything unchanged and return false.
 */
package org.velneza.auto_ec.ui.editors.increments;

import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.model.IUCProject;
import org.velneza.model.usecase.IUseCase;

public class AutoECIncrementDropAdapter extends ViewerDropAdapter {

	private IIncrement increment;
	private IncrementsPage page;
	private IncrementSectionDelegate sectionDelgate;
	
	public AutoECIncrementDropAdapter(IncrementSectionDelegate sectionDelegate, IIncrement increment, IncrementsPage page) {
		super(sectionDelegate.getViewer());
		this.increment = increment;
		this.page = page;
		this.sectionDelgate = sectionDelegate;
		// Turns off the viewer's scrolling and expanding while something is dragged over it.
		super.setScrollExpandEnabled(false);
	}

	public boolean performDrop(Object data) {
		IUCProject project = increment.getProject();
		// The dropped text is taken as a use case ID as it stands.
		IUseCase useCase = project.getUseCaseByID(data.toString());
		if (useCase != null) {
			// A duplicate ID rejects the drop, so a use case is added at most once.
			if (!increment.containsElementWithID(data.toString())) {
				increment.addUseCase(useCase);
				// The viewers are refreshed before expanding, so the new use case is already in
				// the tree.
				page.refreshAllViewers();
				sectionDelgate.updateEstimatedHours();
				sectionDelgate.getViewer().expandToLevel(new UseCaseNode(useCase), 0);
				page.updateTotalAvailableHours();
				page.updateTotalEstimatedHours();
				page.makeDirty();
				return true;
			}
		}
		return false;
	}

	public boolean validateDrop(Object target, int op, TransferData type) {
		// Any text transfer is accepted, whatever the target; the ID is checked only in
		// performDrop.
		if (TextTransfer.getInstance().isSupportedType(type)) return true; 
		return false;
	}
}
