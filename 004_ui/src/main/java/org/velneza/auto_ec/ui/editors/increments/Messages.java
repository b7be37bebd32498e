/*
 * Holds the translatable texts for the increments editor, its page and its section delegates. Each
 * public static String field is filled once, when the class is loaded, from the key with the same
 * name in the messages properties bundle.
 */
package org.velneza.auto_ec.ui.editors.increments;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved against the class loader of this class, so the
	 * field names below must match its keys.
	 */
	private static final String BUNDLE_NAME = "org.velneza.auto_ec.ui.editors.increments.messages"; //$NON-NLS-1$
	
	public static String IncrementSectionDelegate_availableWorkingHours;
	public static String IncrementSectionDelegate_doYouWishToRemoveIncrement;
	public static String IncrementSectionDelegate_dragToolTip;
	public static String IncrementSectionDelegate_estimatedWorkingHours;
	public static String IncrementSectionDelegate_remove;
	public static String IncrementSectionDelegate_removeIncrement;
	public static String IncrementsEditor_planningGameIncrements;
	public static String IncrementsPage_addIncrement;
	public static String IncrementsPage_addNewIncrement;
	public static String IncrementsPage_createPDFReport;
	public static String IncrementsPage_enterIncrementName;
	public static String IncrementsPage_incrementAlreadyExists;
	public static String IncrementsPage_incrementNameIsObligatory;
	public static String IncrementsPage_increments;
	public static String IncrementsPage_planningGameIncrements;
	public static String IncrementsPage_totalAvailableHours;
	public static String IncrementsPage_totalEstimatedHours;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * There is no instance; the texts are read only through the static fields.
	 */
	private Messages() {}
}
