/*
 * Predicate deciding whether one element is kept, as CollectionFilter uses it.
 */
package org.velneza.model.tools;

public interface IUCElementFilter<E> {
    public boolean accept(E element);
}
