/*
 * Text model element whose title is text with references, read and replaced as a whole.
 */
package org.velneza.model.usecase.supporting;

import org.velneza.model.ITextModel;
import org.velneza.model.ITextWithReferences;

public interface ITitleable extends ITextModel
{
	ITextWithReferences getTitle();
	
	void setTitle(ITextWithReferences title);

}
