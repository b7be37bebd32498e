/*
 * A section interface that only exposes its description as referenced text.
 */
package org.velneza.model.actor;

import org.velneza.model.ISection;
import org.velneza.model.ITextWithReferences;

public interface IDescriptionSection extends ISection {
	
	public ITextWithReferences getDescription();
	
}
