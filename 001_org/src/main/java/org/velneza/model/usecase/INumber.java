/*
 * Declares a hierarchical number made of elements: it links to a parent number and a sub-number,
 * reports its level and last element, and compares itself with parents, first children and
 * same-level neighbours.
 */
package org.velneza.model.usecase;

import org.velneza.model.ITextModel;
import org.velneza.model.usecase.supporting.INumberable;

public interface INumber extends ITextModel, INumberable, IUseCaseElement {

    public INumber getParentNumber();

    public INumberElement getLastElement();

    public int getLevel();

    public boolean isProperFirstChildOf(INumber parent);

    public boolean isParentOf(INumber child);

    public boolean isPredecessorAtTheSameLevel(org.velneza.model.usecase.impl.Number predecessor);

    public boolean isSuccesorAtTheSameLevel(INumber predecessor);

    public INumber getSubNumber();

    boolean isExtensionNumber();

}
