/*
 * Looks up localized strings in this package's resource bundle, which is loaded once when the
 * class initializes.
 */
package org.velneza.ui.editors.iobj;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "org.velneza.ui.editors.iobj.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks instead of throwing, for
			// example key "title" gives "!title!".
			return '!' + key + '!';
		}
	}
}
