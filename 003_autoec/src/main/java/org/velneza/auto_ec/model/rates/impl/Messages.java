/*
 * Binds localized labels for the actor and step rates. NLS fills each public static field from the
 * key of the same name in the messages bundle when the class is first used.
 */
package org.velneza.auto_ec.model.rates.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Messages
 */
public class Messages extends NLS {
	// messages bundle name
	private static final String BUNDLE_NAME = "org.velneza.auto_ec.model.rates.impl.messages"; //$NON-NLS-1$
	
	/* messages */
	public static String ActorRate_average;
	public static String ActorRate_complex;
	public static String ActorRate_null;
	public static String ActorRate_simple;
	public static String StepRate_notTransaction;
	public static String StepRate_null;
	public static String StepRate_transaction;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instances; only the static fields are used.
	 */
	private Messages() {
	}
}
