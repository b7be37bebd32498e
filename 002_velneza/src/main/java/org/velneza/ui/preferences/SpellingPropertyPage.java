/*
 * A per-project property page for the spelling dictionary language. createContents builds the
 * SpellingPreferences control and then loads the project's stored value into it. performOk writes
 * the control's selection back to the project-scope node under the same key and flushes it.
 */
package org.velneza.ui.preferences;

import org.eclipse.core.internal.resources.ProjectPreferences;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;
import org.osgi.service.prefs.BackingStoreException;
import org.velneza.ui.correction.SpellingPreferences;

public class SpellingPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {

	private SpellingPreferences preferences;

	public SpellingPropertyPage() {
		super();
	}

	@Override
	protected Control createContents(Composite parent) {
		preferences = new SpellingPreferences();
		Control controls = preferences.createControl(parent);
		// This must come after preferences is assigned, because it writes the stored language into
		// that object.
		performCurrentSettings();
		return controls;
	}

	@Override
	protected void performDefaults() {
		preferences.performCurrentSettings();
		super.performDefaults();
	}

	private void performCurrentSettings() {
		// getElement is cast to a project, so the page works only when opened on a project.
		IProject project = (IProject)this.getElement();
		IScopeContext projectScope = new ProjectScope(project);
		ProjectPreferences prefs = (ProjectPreferences)projectScope.getNode(PreferenceConstants.CORRECTION_PREFERENCES_NODE);
		if (prefs != null) {
			// An empty default stands for "nothing stored", and then the control keeps its own
			// starting selection.
			String val = prefs.get(PreferenceConstants.PREF_SPELLING_DICTIONARY_LANGUAGE, "");
			if (!val.equals("")) {
				preferences.setSelectedDictionaryLanguageFile(val);
			}
		}
	}

	@Override
	public boolean performOk() {
		IScopeContext projectScope = new ProjectScope((IProject)this.getElement());
		ProjectPreferences prefs = (ProjectPreferences)projectScope.getNode(PreferenceConstants.CORRECTION_PREFERENCES_NODE);
		// Writes whatever getSelectedDictionaryLanguageFile returns into the project node,
		// replacing any earlier value.
		prefs.put(PreferenceConstants.PREF_SPELLING_DICTIONARY_LANGUAGE, preferences.getSelectedDictionaryLanguageFile());
		try {
			// flush writes the node to the project's settings storage. On failure the trace is
			// printed and the page still returns super.performOk's result.
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		return super.performOk();
	}

}
