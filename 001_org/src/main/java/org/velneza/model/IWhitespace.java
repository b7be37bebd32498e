package org.velneza.model;

/**
 * Simple whitespace interface. Represents one line break.
 *
 * @model creates it automatically if the offset of models
 * do not sum the same as length of some model.
 *
 */

public interface IWhitespace extends ITextModel {

	/**
	 * The whitespace characters this model covers, e.g. a line break.
	 */
	public String getWhitespace();
}
