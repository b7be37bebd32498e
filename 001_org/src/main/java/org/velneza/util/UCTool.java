/*
 * Selects the use cases whose level equals one of the fixed strings Business, User or Subfunction.
 * The result is a new list sorted with UCComparator, and the three public filters all delegate to
 * filterLevel.
 */
package org.velneza.util;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.velneza.model.usecase.IUseCase;

public class UCTool {

	public static List<IUseCase> filterBusinessLevel(final Collection<IUseCase> useCases) {
		return filterLevel(useCases, "Business");
	}
	
	public static List<IUseCase> filterUserLevel(final Collection<IUseCase> useCases) {
		return filterLevel(useCases, "User");
	}
	
	public static List<IUseCase> filterSubfunctionLevel(final Collection<IUseCase> useCases) {
		return filterLevel(useCases, "Subfunction");
	}
	
	protected static List<IUseCase> filterLevel(final Collection<IUseCase> useCases, final String level) {
		List<IUseCase> result = new LinkedList<IUseCase>();
		if(level == null) {
			return result;
		}
		for (IUseCase uc : useCases) {
			// Calling equals on level means a null getLevel result is simply not matched.
			if(level.equals(uc.getLevel())) {
				result.add(uc);
			}
		}
		Collections.sort(result, new UCComparator());
		return result;
	}
}
