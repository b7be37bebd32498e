package org.velneza;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "org.velneza.messages"; //$NON-NLS-1$

	/**
	 * Filled from the org.velneza.messages bundle by the static initializer below.
	 */
	public static String VelneZaFolderFactory_RetrievingFolder;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
