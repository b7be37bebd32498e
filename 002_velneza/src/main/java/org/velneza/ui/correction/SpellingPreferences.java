/*
 * Lists the dictionary files in the plug-in bundle's dictionaries folder as language names in a
 * read-only combo, and selects the language stored in the plug-in preferences. createControl must
 * run first, because the other methods read the combo it creates.
 */
package org.velneza.ui.correction;

import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.preferences.PreferenceConstants;

/**
 * The spelling settings block: a choice of the dictionary languages that the bundle holds.
 */
public class SpellingPreferences {

	/**
	 * Holds the language names in sorted order; set only by createControl.
	 */
	private Combo languages;

	public Control createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText("Dictionary language:");
		languages = new Combo(composite, SWT.READ_ONLY);
		languages.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// A TreeSet keeps the combo's items sorted and drops duplicate names.
		TreeSet<String> names = new TreeSet<String>();
		// With recursion off, only files directly in the folder are found; findEntries can return
		// null when none match, so the loop checks for it.
		Enumeration<URL> files = VelneZaUIPlugin.getDefault().getBundle().findEntries(
				SpellCheckEngine.DICTIONARIES_FOLDER, "*" + SpellCheckEngine.DICTIONARY_EXTENSION, false);
		while (files != null && files.hasMoreElements()) {
			String path = files.nextElement().getPath();
			// Keeps the text after the last slash and drops the extension: a path ending in "/de"
			// plus the extension yields "de".
			names.add(path.substring(path.lastIndexOf('/') + 1, path.length() - SpellCheckEngine.DICTIONARY_EXTENSION.length()));
		}
		languages.setItems(names.toArray(new String[names.size()]));
		// Shows the language that applies while a project has none of its own.
		performCurrentSettings();
		return composite;
	}

	/**
	 * Selects the language of the plug-in's preferences.
	 */
	public void performCurrentSettings() {
		setSelectedDictionaryLanguageFile(VelneZaUIPlugin.getDefault().getPreferenceStore()
				.getString(PreferenceConstants.PREF_SPELLING_DICTIONARY_LANGUAGE));
	}

	public void setSelectedDictionaryLanguageFile(String language) {
		// A language not among the items gives index -1, which SWT's select ignores, so the
		// current selection stays unchanged.
		languages.select(languages.indexOf(language));
	}

	public String getSelectedDictionaryLanguageFile() {
		// Returns an empty string while no item is selected.
		return languages.getText();
	}
}
