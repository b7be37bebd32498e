/*
 * The page draws the root edit part's printable layers into a draw2d thumbnail placed on its own
 * SWT canvas. The thumbnail is bound to the root's viewport, which lets it mark and scroll the
 * visible region. createControl must run before getControl returns a control, and dispose
 * deactivates the thumbnail. The selection methods ignore their listeners and selections, and
 * getSelection always reports an empty selection.
 */
package org.velneza.screens.editor;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Outline page showing a thumbnail of the whole screen; the visible part of the editor is marked
 * and can be dragged. It offers no selection.
 */
public class OverviewOutlinePage extends Page implements IContentOutlinePage {

	private Canvas overview;
	private ScalableFreeformRootEditPart rootEditPart;
	private ScrollableThumbnail thumbnail;

	public OverviewOutlinePage(ScalableFreeformRootEditPart rootEditPart) {
		super();
		this.rootEditPart = rootEditPart;
	}

	public void createControl(Composite parent) {
		overview = new Canvas(parent, SWT.NONE);
		LightweightSystem lws = new LightweightSystem(overview);

		// The cast requires the root figure to be a Viewport, which holds for a
		// ScalableFreeformRootEditPart. The thumbnail tracks this viewport to place its
		// visible-area marker.
		thumbnail = new ScrollableThumbnail((Viewport) rootEditPart.getFigure());
		thumbnail.setBorder(null);
		// Only the printable layers are drawn, so handles and drag feedback do not appear in the
		// thumbnail.
		thumbnail.setSource(rootEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS));
		lws.setContents(thumbnail);
	}

	public void dispose() {
		if (thumbnail != null) {
			// Deactivating the thumbnail detaches it from its source figure and viewport before
			// the page goes away.
			thumbnail.deactivate();
			thumbnail = null;
		}
		super.dispose();
	}

	public Control getControl() {
		return overview;
	}

	public void setFocus() {
		// getControl is null until createControl has run, so focus requests made earlier are
		// ignored.
		if (getControl() != null) {
			getControl().setFocus();
		}
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
	}

	public ISelection getSelection() {
		return StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection) {
	}
}
