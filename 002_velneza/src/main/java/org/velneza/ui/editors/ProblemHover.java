package org.velneza.ui.editors;

import java.util.Iterator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * Ruler hover of the IEE editors showing the messages of the problems on a
 * line.
 *
 */

public class ProblemHover implements IAnnotationHover {

	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		IAnnotationModel model = sourceViewer.getAnnotationModel();
		IDocument document = sourceViewer.getDocument();
		if (model == null || document == null)
			return null;
		
		StringBuilder info = new StringBuilder();
		Iterator<?> e = model.getAnnotationIterator();
		while (e.hasNext()) {
			Annotation annotation = (Annotation) e.next();
			Position position = model.getPosition(annotation);
			if (annotation.getText() == null || position == null || position.isDeleted())
				continue;
			try {
				if (document.getLineOfOffset(position.getOffset()) == lineNumber) {
					if (info.length() > 0)
						info.append('\n');
					info.append(annotation.getText());
				}
			} catch (BadLocationException x) {
				// a position behind the end of the document is not on the line
			}
		}
		return info.length() > 0 ? info.toString() : null;
	}
}
