/*
 * Two callbacks around a text shift, one before and one after, each given the direction.
 */
package org.velneza.ui.editors.usecase.numeration;

public interface ITextShiftListener {
	
	public void textAboutToBeShifted(boolean toRight);

	public void textShifted(boolean toRight);
}
