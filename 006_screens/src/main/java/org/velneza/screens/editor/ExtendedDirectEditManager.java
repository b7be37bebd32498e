package org.velneza.screens.editor;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Text;

/**
 * Direct edit manager for an editable label. The editor starts with the label's text in the
 * label's font (scaled by the zoom); validation errors go to the viewer's validation handler. The
 * label, hidden while editing, is shown again when the edit ends, whether committed or cancelled.
 */
public class ExtendedDirectEditManager extends DirectEditManager {

	private Font scaledFont;
	protected Label label;
	private ICellEditorValidator validator;

	/**
	 * @param validator may be null, then every text is accepted
	 */
	public ExtendedDirectEditManager(GraphicalEditPart source, Class editorType,
			CellEditorLocator locator, Label label, ICellEditorValidator validator) {
		super(source, editorType, locator);
		this.label = label;
		this.validator = validator;
	}

	protected void initCellEditor() {
		final CellEditor cellEditor = getCellEditor();
		Text text = (Text) cellEditor.getControl();

		cellEditor.setValue(label.getText());

		IFigure figure = getEditPart().getFigure();
		Font font = label.getFont() != null ? label.getFont() : figure.getFont();
		if (font != null) {
			FontData data = font.getFontData()[0];
			Dimension fontSize = new Dimension(0, data.getHeight());
			label.translateToAbsolute(fontSize);
			data.setHeight(fontSize.height);
			scaledFont = new Font(null, data);
			text.setFont(scaledFont);
		}

		cellEditor.setValidator(validator);
		cellEditor.addListener(new ICellEditorListener() {
			public void applyEditorValue() {
				resetMessage();
			}

			public void cancelEditor() {
				resetMessage();
			}

			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
				if (newValidState) {
					resetMessage();
				} else {
					ValidationMessageHandler handler = getValidationHandler();
					if (handler != null) {
						handler.setMessageText(cellEditor.getErrorMessage());
					}
				}
			}
		});
		text.selectAll();
	}

	/**
	 * Shows the label again and disposes the font made for the editor.
	 */
	protected void bringDown() {
		Font disposeFont = scaledFont;
		scaledFont = null;
		super.bringDown();
		label.setVisible(true);
		if (disposeFont != null) {
			disposeFont.dispose();
		}
	}

	private void resetMessage() {
		ValidationMessageHandler handler = getValidationHandler();
		if (handler != null) {
			handler.reset();
		}
	}

	private ValidationMessageHandler getValidationHandler() {
		EditPartViewer viewer = getEditPart().getViewer();
		if (viewer instanceof ValidationEnabledGraphicalViewer) {
			return ((ValidationEnabledGraphicalViewer) viewer).getValidationHandler();
		}
		return null;
	}
}
