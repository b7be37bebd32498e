/*
 * Holds the localized display strings for the node classes. NLS fills each public static field
 * from the key of the same name in the messages bundle when the class is first loaded, so every
 * field name must match its key.
 */
package org.velneza.auto_ec.nodes.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.velneza.auto_ec.nodes.impl.messages"; //$NON-NLS-1$
	public static String AutoECEAbstractNode_actors;
	public static String AutoECEAbstractNode_envFactors;
	public static String AutoECEAbstractNode_none;
	public static String AutoECEAbstractNode_useCases;
	public static String EFactorNode_e1;
	public static String EFactorNode_e2;
	public static String EFactorNode_e3;
	public static String EFactorNode_e4;
	public static String EFactorNode_e5;
	public static String EFactorNode_e6;
	public static String EFactorNode_e7;
	public static String EFactorNode_e8;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
