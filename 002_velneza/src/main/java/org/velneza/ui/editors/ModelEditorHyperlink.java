package org.velneza.ui.editors;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.hyperlink.IHyperlink;

/**
 * A link in an IEE editor to a step or to the file of an alias; the editor
 * resolves it.
 *
 */

public class ModelEditorHyperlink implements IHyperlink {

	private ModelEditor editor;
	private IRegion region;
	
	public ModelEditorHyperlink(ModelEditor editor, IRegion region) {
		this.editor = editor;
		this.region = region;
	}
	
	public IRegion getHyperlinkRegion() {
		return region;
	}
	
	public String getTypeLabel() {
		return null;
	}
	
	public String getHyperlinkText() {
		return null;
	}
	
	public void open() {
		editor.openTarget(region);
	}
}
