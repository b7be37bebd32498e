package org.velneza.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.velneza.VelneZaPlugin;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/**
	 * init the preferences for the plugins, default values
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = VelneZaPlugin.getDefault().getPreferenceStore();
		store.setDefault(PreferenceConstants.TEX_PATH, "latex");
	}

}
