/*
 * Dialog cell editor that picks an image for a shape from its project's screen folder. The button
 * handler walks from the edit part to the Shape model, its Screen, the project and the screen
 * folder, and stops with null if any step is missing. It then shows a modal resource list of that
 * folder's images and returns the chosen file's name.
 */
package org.velneza.screens.parts.properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ResourceListSelectionDialog;
import org.velneza.model.IUCProject;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Shape;

public class ImageFileDialogCellEditor extends DialogCellEditor {

	private static final String[] FILTER_NAMES = { "JPG (*.jpg)", "BMP (*.bmp)", "PNG (*.png)", "All Files (*.*)" };
	private static final String[] FILTER_EXTENSIONS = { "*.jpg", "*.bmp", "*.png", "*.*" };

	private EditPart editPart;

	public ImageFileDialogCellEditor(Composite parent, EditPart editPart) {
		super(parent);
		this.editPart = editPart;
	}

	protected Object openDialogBox(Control cellEditorWindow) {
		System.out.println("First");
		// A null result carries no value, so the property keeps its current value.
		if (editPart == null) return null;
		System.out.println("editPart OK");
		// The part's model must be a Shape for this cast.
		Shape shape = (Shape) editPart.getModel();
		if(shape == null) return null;
		System.out.println("Shape OK");
		Screen screen = shape.getScreen();
		if (screen == null) return null;
		System.out.println("screen OK");
		IUCProject ucProject = screen.getUCProject();
		if(ucProject == null) return null;
		System.out.println("ucProject OK");
		IScreenFolder screenFolder = ucProject.getScreenFolder();
		if(screenFolder == null) return null;
		System.out.println("screenFolder OK");
		IResource[] resources = screenFolder.getAllImages();
		
		ResourceListSelectionDialog dialog = new ResourceListSelectionDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), resources);
		// No resource is preselected.
		dialog.setInitialSelections(new IResource[]{});
		dialog.setTitle("Open image");
		dialog.setBlockOnOpen(true);
		dialog.setMessage("*");
		String value = null;
		
		dialog.open();

		// getResult is null when the dialog is cancelled; otherwise the first selected resource is
		// taken and must be a file.
		if (dialog.getResult() != null) {
			IFile file = (IFile)dialog.getResult()[0];
			// Only the bare name is returned, without its folder; for example, a file at
			// images/logo.png gives logo.png.
			value = file.getName();
		}
		
		return value;
	}
}
