/*
 * Plugs the use case partition scanner and its section types into the shared model document
 * provider.
 */
package org.velneza.ui.editors.usecase;

import org.velneza.ui.editors.ModelEditorDocumentProvider;

public class UCEditorDocumentProvider extends ModelEditorDocumentProvider {

	private static UCEditorPartitionScanner scanner = null;

	public UCEditorDocumentProvider() {
		super();
	}
	
	@Override
	protected UCEditorPartitionScanner getEditorPartitionScanner() {
		// The scanner is built on first request and then shared by every instance through the
		// static field.
		if (scanner == null)
			scanner = new UCEditorPartitionScanner();
		
		return scanner;
	}
	
	@Override
	protected String[] getPartitionTypes() {
		return	UCEditorPartitionScanner.TYPES;
	}

}
