/*
 * Declares the four use case section partition types, their heading tokens and which sections are
 * optional, for the shared model partition scanner. The arrays line up by index, so TYPES[i],
 * getTextTokens()[i] and getOptionalSections()[i] describe the same section.
 */
package org.velneza.ui.editors.usecase;

import org.velneza.ui.editors.ModelEditorPartitionScanner;

public class UCEditorPartitionScanner extends ModelEditorPartitionScanner {
	
	public static final String PROPERTIES_SECTION = "PROPERTIES_SECTION";
	public static final String SUMMARY_SECTION = "SUMMARY_SECTION";
	public static final String MAIN_SCENARIO_SECTION = "MAIN_SCENARIO_SECTION";
	public static final String EXTENSIONS_SECTION = "EXTENSIONS_SECTION";

	public static final String[] TYPES = { 
		PROPERTIES_SECTION, 
		SUMMARY_SECTION, 
		MAIN_SCENARIO_SECTION, 
		EXTENSIONS_SECTION 
		};
	
	@Override
	protected String[] getSectionsTypes() {
		return TYPES;
	}
	
	/**
	 * Returns for each section whether it is optional; only the extensions section is
	 */
	@Override
	protected boolean[] getOptionalSections() {
		// A new boolean array starts all false, so only index 3, the extensions section, is marked
		// optional.
		boolean[] sections = new boolean[4];
		sections[3] = true;
		return sections;
	}
	
	@Override
	protected String[] getTextTokens() {
		return new String[] {
			 "Properties:" ,
			 "Summary:", 
			 "Main Scenario:", 
			 "Extensions:"			
		};
	}
}
