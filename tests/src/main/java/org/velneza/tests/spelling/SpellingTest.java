/*
 * Checks spell checking of use case and actor files through open editors, marker resolutions, the
 * editor context menu and the spelling property page. The open helper creates a project with an
 * actor file and a use case file from the Editors fixtures and opens the use case. marker waits
 * until a spelling marker covers a given word in the editor document, and fixes asks the IDE
 * marker help registry for resolutions as the Problems view does. Work on widgets or editors goes
 * through Workbench.ui, and all editors are closed after each test.
 */
package org.velneza.tests.spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.dialogs.PropertyPage;
import org.eclipse.ui.ide.IDE;
import org.junit.After;
import org.junit.Test;
import org.velneza.tests.Workbench;
import org.velneza.tests.editors.Editors;
import org.velneza.ui.editors.ModelEditor;
import org.velneza.ui.editors.actor.ActorEditor;
import org.velneza.ui.editors.usecase.UCEditor;
import org.velneza.ui.preferences.SpellingPropertyPage;

/** Spelling of use cases and actors: markers, quick fixes, the project dictionary and language. */
public class SpellingTest {

	private static final String SPELLING = "org.velneza.spellingerror";

	@After
	public void close() throws Exception {
		Editors.closeAll();
	}

	private static UCEditor open(String project, String content) throws Exception {
		IProject p = Editors.project(project);
		Editors.file(p, "Requirements/Customer.ac", Editors.ACTOR);
		return Editors.open(Editors.file(p, "Requirements/UC1.uc", content));
	}

	private static IMarker[] markers(ModelEditor editor) throws Exception {
		// Subtypes are excluded, so only markers of exactly the spelling type are counted and
		// ordinary problem markers are not.
		return editor.getEditorInput().getAdapter(IFile.class).findMarkers(SPELLING, false, IResource.DEPTH_ZERO);
	}

	/** Waits for the spelling marker on the word. */
	private static IMarker marker(ModelEditor editor, String word) throws Exception {
		// A one-element array carries the marker out of the lambda, which can capture only
		// effectively final locals.
		IMarker[] found = new IMarker[1];
		Editors.waitFor(() -> {
			for (IMarker marker : markers(editor)) {
				int start = marker.getAttribute(IMarker.CHAR_START, 0);
				// The marker's range is read from the current editor document, so a marker whose
				// offsets no longer fit the text does not match the word.
				if (word.equals(Editors.document(editor).get(start, marker.getAttribute(IMarker.CHAR_END, 0) - start))) {
					found[0] = marker;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The quick fixes of the marker, as the Problems view gets them. */
	private static IMarkerResolution[] fixes(IMarker marker) throws Exception {
		return Workbench.ui(() -> IDE.getMarkerHelpRegistry().getResolutions(marker));
	}

	private static List<String> labels(IMarkerResolution[] fixes) {
		List<String> labels = new ArrayList<String>();
		for (IMarkerResolution fix : fixes) {
			labels.add(fix.getLabel());
		}
		return labels;
	}

	@Test
	public void misspeltWordGetsMarkerAndQuickFixReplacesIt() throws Exception {
		UCEditor editor = open("SpellingFix", Editors.UC.replace("Customer leaves.", "Customer laeves."));
		IMarker marker = marker(editor, "laeves");
		assertEquals(1, markers(editor).length);
		IMarkerResolution[] fixes = fixes(marker);
		List<String> labels = labels(fixes);
		// The resolution that adds the word to the dictionary is expected last, after the
		// replacement proposals.
		assertTrue(labels.toString(), labels.contains("leaves") && labels.get(labels.size() - 1).startsWith("Add \"laeves\""));
		Workbench.ui(() -> {
			// The resolution is chosen by its label, so the order of the replacement proposals
			// does not matter.
			fixes[labels.indexOf("leaves")].run(marker);
			return null;
		});
		assertTrue(Workbench.ui(() -> Editors.document(editor).get()).contains("} Customer leaves.\n"));
		// Once the word is replaced, the marker has to disappear.
		Editors.waitFor(() -> markers(editor).length == 0);
	}

	@Test
	public void editorContextMenuOffersProposalsForTheWordAtTheCaret() throws Exception {
		UCEditor editor = open("SpellingMenu", Editors.UC.replace("Customer leaves.", "Customer laeves."));
		int start = marker(editor, "laeves").getAttribute(IMarker.CHAR_START, 0);
		Workbench.ui(() -> {
			// The caret is placed two characters into the word, with no selection, so the
			// proposals are for that word.
			editor.selectAndReveal(start + 2, 0);
			Menu menu = ((ITextViewer) editor.getAdapter(ITextOperationTarget.class)).getTextWidget().getMenu();
			// The context menu's items are built on its Show event, so Show is sent before the
			// items are read, and Hide ends the cycle as a real popup would.
			menu.notifyListeners(SWT.Show, new Event());
			for (MenuItem item : menu.getItems()) {
				if (item.getText().equals("leaves")) {
					item.notifyListeners(SWT.Selection, new Event());
				}
			}
			menu.notifyListeners(SWT.Hide, new Event());
			return null;
		});
		assertTrue(Workbench.ui(() -> Editors.document(editor).get()).contains("} Customer leaves.\n"));
	}

	@Test
	public void addToDictionaryRemovesTheMarkerForGood() throws Exception {
		UCEditor editor = open("SpellingAdd", Editors.UC.replace("Customer leaves.", "Customer visits Zorbly taday."));
		IFile file = editor.getEditorInput().getAdapter(IFile.class);
		IMarker marker = marker(editor, "Zorbly");
		IMarkerResolution[] fixes = fixes(marker);
		Workbench.ui(() -> {
			// The last resolution is the one that adds the word to the dictionary, as the first
			// test also expects.
			fixes[fixes.length - 1].run(marker);
			return null;
		});
		Editors.waitFor(() -> !marker.exists());
		Editors.closeAll();
		// After the editors are closed, the remaining markers are deleted, so any marker seen on
		// reopening comes from a new check; one marker on taday shows that Zorbly is no longer
		// flagged.
		file.deleteMarkers(SPELLING, false, IResource.DEPTH_ZERO);
		ModelEditor reopened = Editors.open(file);
		marker(reopened, "taday");
		assertEquals(1, markers(reopened).length);
		// The added word is stored in the project's .settings dictionary file, followed by a
		// newline.
		assertTrue(new String(file.getProject().getFile(".settings/org.velneza.ui.dictionary").getContents().readAllBytes(), "UTF-8")
				.contains("Zorbly\n"));
	}

	@Test
	public void actorDescriptionIsChecked() throws Exception {
		IFile file = Editors.file(Editors.project("SpellingActor"), "Requirements/Customer.ac", Editors.ACTOR.replace("buys", "buyz"));
		ActorEditor editor = Editors.open(file);
		assertTrue(labels(fixes(marker(editor, "buyz"))).contains("buys"));
	}

	@Test
	public void propertyPageStoresTheProjectLanguage() throws Exception {
		IProject project = Editors.project("SpellingLanguage");
		Workbench.ui(() -> {
			PreferenceDialog dialog = PreferencesUtil.createPropertyDialogOn(Workbench.page().getWorkbenchWindow().getShell(),
					project, "org.velneza.ui.spellingPropertyPage", null, null);
			// Opening without blocking lets the same UI task read and press the page; the dialog
			// is closed in finally even when an assertion fails.
			dialog.setBlockOnOpen(false);
			dialog.open();
			try {
				PropertyPage page = (PropertyPage) dialog.getSelectedPage();
				assertTrue(page instanceof SpellingPropertyPage);
				Combo combo = combo(page.getControl());
				assertEquals("English", combo.getText());
				assertTrue(Arrays.asList(combo.getItems()).contains("English"));
				assertTrue(page.performOk());
			} finally {
				dialog.close();
			}
			return null;
		});
		// performOk stores the language in the org.velneza.ui node of the project scope, where it
		// is read back here after the dialog has closed.
		assertEquals("English", new ProjectScope(project).getNode("org.velneza.ui").get("org.velneza.spelling.dictionaryLanguage", ""));
	}

	/**
	 * Returns the first Combo in depth-first order, or null when the tree holds none.
	 */
	private static Combo combo(Control control) {
		if (control instanceof Combo) {
			return (Combo) control;
		}
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
			Combo combo = combo(child);
			if (combo != null) {
				return combo;
			}
		}
		return null;
	}
}
