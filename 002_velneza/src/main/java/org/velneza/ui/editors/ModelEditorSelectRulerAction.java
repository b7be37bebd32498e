/*
 * Supplies the ruler action: each request builds a ModelEditorSelectAnnotationRuler with the
 * plug-in's resource bundle and "." as the key prefix.
 */
package org.velneza.ui.editors;

import java.util.ResourceBundle;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.texteditor.AbstractRulerActionDelegate;
import org.eclipse.ui.texteditor.ITextEditor;
import org.velneza.VelneZaPlugin;

/**
 * Class for delegating a select ruler action for the ModelEditor.
 *
 */

public class ModelEditorSelectRulerAction extends AbstractRulerActionDelegate {
	protected IAction createAction(ITextEditor editor,
			IVerticalRulerInfo rulerInfo) {
		ResourceBundle resources = VelneZaPlugin.getDefault().getResourceBundle();
		return new ModelEditorSelectAnnotationRuler(resources, ".", editor, rulerInfo);
	}
}
