/*
 * Names the preference node and the key for the spelling dictionary language.
 */
package org.velneza.ui.preferences;

public class PreferenceConstants {

	public static final String CORRECTION_PREFERENCES_NODE = "org.velneza.ui";

	public static final String PREF_SPELLING_DICTIONARY_LANGUAGE = "org.velneza.spelling.dictionaryLanguage";
}
