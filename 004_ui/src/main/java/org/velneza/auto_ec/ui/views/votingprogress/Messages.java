/*
 * Holds localized text for the voting progress view, loaded from the messages bundle when the
 * class initializes.
 */
package org.velneza.auto_ec.ui.views.votingprogress;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.velneza.auto_ec.ui.views.votingprogress.messages";

	private Messages() {
		// Do not instantiate
	}

	/**
	 * NLS fills this field from the bundle key with the same name.
	 */
	public static String AutoECVotingProgressContentProvider_availableToModeratorOnly;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
