/*
 * Holds the translatable texts for the rates editor, its pages and the rate composite. When the
 * class loads, NLS fills each public static String field from the key with the same name in the
 * messages properties bundle.
 */
package org.velneza.auto_ec.ui.editors.rates;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, so each field name below must match a key in it.
	 */
	private static final String BUNDLE_NAME = "org.velneza.auto_ec.ui.editors.rates.messages"; //$NON-NLS-1$
	public static String LoginAsExpertFormPage_clickToOpenDialog;
	public static String LoginAsExpertFormPage_clickToOpenUserManagement;
	/**
	 * Used as the form page id, not only as display text.
	 */
	public static String LoginAsExpertFormPage_id;
	public static String LoginAsExpertFormPage_loginSectionDescription;
	public static String LoginAsExpertFormPage_name;
	public static String LoginAsExpertFormPage_pleaseLogin;
	public static String LoginAsExpertFormPage_pleaseLogiSection;
	/**
	 * Appended between the section description and the role name when the login section's
	 * description is built.
	 */
	public static String LoginAsExpertFormPage_withRole;
	public static String RateComposite_elementHasChanged;
	public static String RateComposite_elementIsValid;
	public static String RateComposite_implementationProvided;
	public static String RateComposite_lastTimeVoted;
	public static String RateComposite_lastVersion;
	public static String RateComposite_noErrors;
	public static String RateComposite_noPreviousVersionAvailable;
	public static String RateComposite_percent;
	public static String RateComposite_percentVotedOnThis;
	public static String RateComposite_pressToVote;
	public static String RateComposite_sessionIsClosedForVoting;
	public static String RateComposite_sessionIsOpened;
	public static String RateComposite_sessionIsOpenedForVoting;
	public static String RateComposite_unableToComputeEffort;
	public static String RatesEditor_allArtifactsPageName;
	public static String RatesEditor_openedArtifactPageName;
	public static String RatesFormPage_date;
	public static String RatesFormPage_expert;
	public static String RatesFormPage_ratesSectionDescription;
	public static String RatesFormPage_ratesSectionName;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * There is no instance; the texts are read only through the static fields.
	 */
	private Messages() {}
}
