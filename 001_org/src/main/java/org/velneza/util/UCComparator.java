/*
 * Orders use cases by ID, putting shorter IDs first and comparing equal-length IDs
 * lexicographically, so "UC2" precedes "UC10".
 */
package org.velneza.util;

import java.util.Comparator;

import org.velneza.model.usecase.IUseCase;

public class UCComparator implements Comparator<IUseCase> {

	@Override
	public int compare(final IUseCase o1, final IUseCase o2) {
		return compare(o1.getID(), o2.getID());
	}
	
	protected int compare(final String id1, final String id2) {
		if(id1.length() == id2.length()) {
			return id1.compareTo(id2);
		} else {
			return id1.length() - id2.length();
		}
	}
}
