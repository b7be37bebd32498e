/*
 * Supplies the actor partition scanner and the two actor section types to the generic model
 * document provider base class.
 */
package org.velneza.ui.editors.actor;

import org.velneza.ui.editors.ModelEditorDocumentProvider;

public class ActorEditorDocumentProvider extends ModelEditorDocumentProvider {

	// Shared partition scanner for the actor editor, created lazily
	private static ActorEditorPartitionScanner scanner = null;
	
	@Override
	protected ActorEditorPartitionScanner getEditorPartitionScanner() {
		if (scanner == null) {
			scanner = new ActorEditorPartitionScanner();
		}
		return scanner;
	}
	
	
	@Override
	protected String[] getPartitionTypes() {
		// Same TYPES array that the scanner reports, so provider and scanner agree on partition
		// names.
		return ActorEditorPartitionScanner.TYPES;
	}

}
