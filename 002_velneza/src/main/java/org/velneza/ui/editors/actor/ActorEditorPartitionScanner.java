/*
 * Names the two actor section partitions, properties and description, and lists the header tokens
 * for them in the same order, for the generic model partition scanner.
 */
package org.velneza.ui.editors.actor;

import org.velneza.ui.editors.ModelEditorPartitionScanner;

public class ActorEditorPartitionScanner extends ModelEditorPartitionScanner {

	public static final String PROPERTIES_SECTION = "PROPERTIES_SECTION"; 
	public static final String DESCRIPTION_SECTION = "DESCRIPTION_SECTION"; 
	public static final String[] TYPES = new String[] { PROPERTIES_SECTION, DESCRIPTION_SECTION };

	@Override
	protected String[] getSectionsTypes() {
		return TYPES;
	}

	@Override
	protected boolean[] getOptionalSections() {
		// A new boolean array is all false, so neither of the two sections is flagged optional.
		return new boolean[2];
	}

	@Override
	protected String[] getTextTokens() {
		return new String[]{"Properties:", "Description:"};
	}
}
