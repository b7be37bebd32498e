/*
 * Builds the text of a new use case document in four sections: Properties, Summary, Main Scenario
 * and Extensions. A null title, ID, level or primary actor is replaced by a default, with the ID a
 * random UUID. Every step, extension header and extension step gets its own fresh {[uuid]} tag.
 * The short overloads delegate to the full method with three steps and the value 3 for extensions.
 */
package org.velneza.model;

import java.util.UUID;

/**
 * Creates basic use case with required and some title
 * and ID. Basic uca case contains additional set of step
 * and basic extensions.
 * 
 *       
 */

public class UseCaseFactory {
	
	public static String createUseCase(String ID, String title) {
		return createUseCase(ID, title, null, null, null, 3, 3);
	}
	
	public static String createUseCase(String ID) {
		return createUseCase(ID, null, null, null, null, 3, 3);
	}
	
	public static String createUseCase(String ID, String title, String level, String primaryActor, String summary, int numbers, int extensions) {
		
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
		// A null summary leaves the Summary section as one empty line.
		if (summary != null) {
			result.append(summary);
		}
		result.append("\n");
		
		result.append("Main Scenario:\n");
		for (int i = 1; i <= numbers; i++) {
			result.append(i);
			result.append(".");
			result.append("{[").append(UUID.randomUUID().toString()).append("]} ");
			result.append("Krok ");
			result.append(i);
			result.append("\n");
		}
		
		result.append("Extensions:\n");
		// Writes extensions minus one blocks, lettered from 64+i, so 3 gives 1.A. and 1.B., each
		// with one tab-indented child step such as 1.A.1.
		for (int i = 1; i < extensions; i++) {
			char c = (char)(64 + i);

			String parentName = "1." + c + ".";
			
			result.append(parentName);
			result.append("{[").append(UUID.randomUUID().toString()).append("]}");
			result.append(" ");
			result.append("Extension ");
			result.append(i);
			result.append("\n");
			
			result.append("\t");
			result.append(parentName);
			result.append("1.");
			result.append("{[").append(UUID.randomUUID().toString()).append("]}");
			result.append(" Extension step 1\n");
		}
		
		return result.toString();		 		
	}

	/**
	 * Appends property and value to buffer.
	 * @param property
	 * @param value
	 * @param sb
	 */
	protected static void appendProperty(String property, String value, StringBuffer sb) {
		// Writes one line, for example "Title: My title".
		sb.append(property);
		sb.append(": ");
		sb.append(value);
		sb.append("\n");
		
	}
	
}
