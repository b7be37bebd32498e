/*
 * Declares an element that can report a string identifier through getID.
 */
package org.velneza.model;

public interface IIdentifiable extends IUCElement {

	public String getID();

}
