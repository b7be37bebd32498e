/*
 * Declares a single alphabetic or numeric number element with an integer value and adjacency test.
 */
package org.velneza.model.usecase;

import org.velneza.model.ITextModel;

public interface INumberElement extends ITextModel, IUseCaseElement {

    public abstract boolean isAlpha();

    public abstract int getValue();

    public abstract boolean isOneBefore(INumberElement another);

}
