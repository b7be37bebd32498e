/*
 * Copies the elements that a filter accepts into a new linked list, keeping iteration order and
 * leaving the source collection unchanged.
 */
package org.velneza.model.tools;

import java.util.Collection;
import java.util.LinkedList;

public class CollectionFilter<E> {
    
    public Collection<E> filter(Collection<E> sourceCollection, IUCElementFilter<E> filter) {
        Collection<E> result = new LinkedList<E>();
        for (E eachElement: sourceCollection) {   
            if (filter.accept(eachElement)) {
                result.add(eachElement);
            }
        }
        return result;
    }

}
