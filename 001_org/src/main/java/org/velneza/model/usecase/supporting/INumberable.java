/*
 * Text model element whose number is read as INumber but set as the concrete Number class.
 */
package org.velneza.model.usecase.supporting;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.INumber;

public interface INumberable extends ITextModel
{

	INumber getNumber();
	
	void setNumber(org.velneza.model.usecase.impl.Number number);

}
