/*
 * Builds the text of a new use case document like UseCaseFactory, but takes the main-scenario step
 * texts from a caller array. Properties go through the inherited appendProperty, and a missing
 * title, ID, level or primary actor gets a default. Each step gets a fresh {[uuid]} tag unless it
 * already starts with one, as checked by postfixRegexp, and each extension step always gets one.
 */
package org.velneza.model;

import java.util.UUID;

/**
 * Creates basic use case with required and some title
 * and ID. Basic uca case contains additional set of step
 * and basic extensions.
 *
 *
 *
 */

public class UseCaseExtendedFactory extends UseCaseFactory {
		
	/** used to check whether the step is auto generated */
	public static  String postfixRegexp = "\\{\\[[a-z0-9-]*\\]\\}[ \t]";
	
	/**
	 * Writes one scenario step per stepDefs entry; numbers only sizes the extensions, so numbers 3
	 * yields headers 1.A. and 1.B.
	 */
	public static String createUseCase(String ID, String title, String level, String primaryActor, String summary, int numbers, String[] stepDefs) {
		
		StringBuffer result = new StringBuffer();
				
		result.append("Properties:\n");
		if (title == null) {
			title = "My title";
		}
		appendProperty("Title", title, result);
		
		if (ID == null) {
			ID = UUID.randomUUID().toString();
		}
		appendProperty("ID", ID, result);
		
		if (level == null) {
			level = "User";
		}
		appendProperty("Level", level, result);
		
		if (primaryActor == null) {
			primaryActor = "Customer";
		}
		appendProperty("Primary actor", primaryActor, result);
		
		result.append("\n");
		
		result.append("Summary:\n");
		result.append(summary);
		result.append("\n");
		
		result.append("Main Scenario:\n");
		
		for(int i = 0; i < stepDefs.length; i++) {
			addStep(i, result, stepDefs);
		}
		
		
		result.append("Extensions:\n");
		for (int i = 1; i < numbers; i++) {
			char c = (char)(64 + i);

			String parentName = "1." + c + ".";
			
			result.append(parentName);
			result.append(" ");
			result.append("Extension ");
			result.append(i);
			result.append("\n");
			
			result.append("\t");
			result.append(parentName);
			result.append("1.");
			inlineUUID(result).append(" Extension step 1\n");
		}
		
		return result.toString();		 
		
	}

	
	
	
	
	protected static void addStep(int i, StringBuffer result, String[] steps) {
		
		String content = null;
		
		// Falls back to "Krok" plus the zero-based index, such as Krok0, when steps is null or
		// shorter than i.
		if (steps == null || i >= steps.length)
			content = "Krok" + i;
		else 
			content = steps[i];
					
		result.append(i + 1);
		result.append(". ");
		
		// A step such as "{[ab-12]} Pay" already carries a tag and is copied as is, while "Pay" at
		// index 0 becomes "1. {[uuid]} Pay".
		if (!content.matches(postfixRegexp + ".*")) {
			inlineUUID(result);
		}
		
		result.append(content);
		result.append("\n");
	}

	
	/**
	 * Add UUID inline after. 
	 *  
	 * @param result
	 * @return
	 */
	private static StringBuffer inlineUUID(StringBuffer result) {
		result.append("{[");
		result.append(UUID.randomUUID().toString());
		result.append("]} ");
		return result;
	}
	
	
	
}
