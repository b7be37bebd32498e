/*
 * Declares one callback, doChanges, that takes and returns nothing.
 */
package org.velneza.ui.editors.usecase.numeration;

public interface IPostChangesListener {
	
	void doChanges();
}
