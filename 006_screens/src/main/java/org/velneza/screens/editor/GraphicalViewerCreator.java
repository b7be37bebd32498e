package org.velneza.screens.editor;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorSite;
import org.velneza.screens.parts.ScreenEditPartFactory;

/**
 * Creates the screen editor's graphical viewer: a validation enabled viewer reporting to the
 * status line, with a scalable freeform root and the screen edit part factory.
 */
public class GraphicalViewerCreator {

	private IEditorSite editorSite;

	public GraphicalViewerCreator(IEditorSite editorSite) {
		this.editorSite = editorSite;
	}

	/**
	 * The root edit part must stay a ScalableFreeformRootEditPart: the outline page and the
	 * screenshot of ImageSaveUtil cast to it.
	 */
	public GraphicalViewer createViewer(Composite parent) {
		ValidationEnabledGraphicalViewer viewer = new ValidationEnabledGraphicalViewer(
				new StatusLineValidationMessageHandler(editorSite));
		viewer.createControl(parent);
		viewer.getControl().setBackground(ColorConstants.white);
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(new ScreenEditPartFactory());
		viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer));
		return viewer;
	}
}
