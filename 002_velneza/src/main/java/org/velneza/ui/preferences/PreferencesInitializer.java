/*
 * Registers "English" as the default spelling dictionary language in the UI plugin's preference
 * store, used wherever no value has been set.
 */
package org.velneza.ui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.velneza.ui.VelneZaUIPlugin;

public class PreferencesInitializer extends AbstractPreferenceInitializer {

	public PreferencesInitializer() {
	}

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = VelneZaUIPlugin.getDefault().getPreferenceStore();
		store.setDefault(PreferenceConstants.PREF_SPELLING_DICTIONARY_LANGUAGE, "English");
	}

}
