package org.velneza.ui.editors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * Document provider of the IEE editors: a file document divided into the
 * sections of the model by the editor's partition scanner.
 *
 */

public abstract class ModelEditorDocumentProvider extends FileDocumentProvider {

	protected abstract ModelEditorPartitionScanner getEditorPartitionScanner();
	
	protected abstract String[] getPartitionTypes();
	
	protected IDocument createDocument(Object element) throws CoreException {
		IDocument document = super.createDocument(element);
		if (document != null) {
			// the default partitioning, which the editors query without naming one
			IDocumentPartitioner partitioner = new FastPartitioner(getEditorPartitionScanner(), getPartitionTypes());
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		return document;
	}
}
