/*
 * Describes a span by its start offset and its length.
 */
package org.velneza.model.supporting;

public interface IRegion {

	public int getOffset();
	public int getLength();
			
}
