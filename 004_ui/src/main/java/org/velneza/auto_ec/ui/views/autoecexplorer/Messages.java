/*
 * Looks up strings in a resource bundle loaded once when the class initialises; a missing key
 * returns the key wrapped in exclamation marks, e.g. "title" gives "!title!".
 */
package org.velneza.auto_ec.ui.views.autoecexplorer;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "org.velneza.auto_ec.ui.views.autoecexplorer.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
