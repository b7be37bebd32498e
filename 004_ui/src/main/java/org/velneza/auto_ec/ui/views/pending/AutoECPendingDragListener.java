package org.velneza.auto_ec.ui.views.pending;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;

/**
 * Drags the ID of the selected use case (a selected step drags its use case) as text. The drop
 * adapter of the increments editor looks the use case up by this ID.
 */
public class AutoECPendingDragListener extends DragSourceAdapter {

	private StructuredViewer viewer = null;

	public AutoECPendingDragListener(StructuredViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Only the first selected element is dragged, and only a use case or step node can be.
	 */
	@Override
	public void dragStart(DragSourceEvent event) {
		event.doit = getSelectedUseCaseNode() != null;
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		IUseCaseNode node = getSelectedUseCaseNode();
		if (node != null && TextTransfer.getInstance().isSupportedType(event.dataType)) {
			event.data = node.getID();
		}
	}

	private IUseCaseNode getSelectedUseCaseNode() {
		Object obj = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		if (obj instanceof IStepNode) {
			return ((IStepNode) obj).getParentNode();
		}
		if (obj instanceof IUseCaseNode) {
			return (IUseCaseNode) obj;
		}
		return null;
	}
}
