/*
 * Tests the File > New wizards by creating each one from the registry with Ui.dialog, filling its
 * pages through their Text and Tree widgets and pressing Finish, each wizard run inside one
 * Workbench.ui call. The project wizard test checks the nature, the folders, the XML escaping in
 * projectInfo.xml and the switch of perspective. The file wizard tests go through runFileWizard,
 * which watches the platform log and checks the created file's folder and charset. It calls
 * finishWizard, which also checks that an empty name and an existing name are refused.
 */
package org.velneza.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;
import org.velneza.model.IUCProject;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;
import org.velneza.ui.views.UCNavigator;

/** File > New > VelneZa Project, Use Case, Actor, Information Object. */
public class NewWizardsTest {

	@Test
	public void theProjectWizardCreatesTheProjectWithItsPropertiesNatureAndFolders() throws Exception {
		// A project left from an earlier run is deleted so the wizard can create the name anew.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("UiWizPrj");
		if (project.exists()) {
			project.delete(true, true, null);
		}
		// switch to the wizard's final perspective without asking
		InstanceScope.INSTANCE.getNode("org.eclipse.ui.ide").put("SWITCH_PERSPECTIVE_ON_PROJECT_CREATION", "always");
		Workbench.ui(() -> {
			// Starting from the Resource perspective lets the last assertion show that the wizard
			// switched to UC Authoring.
			Workbench.page().setPerspective(org.eclipse.ui.PlatformUI.getWorkbench().getPerspectiveRegistry()
					.findPerspectiveWithId("org.eclipse.ui.resourcePerspective"));
			WizardDialog dialog = Ui.dialog("org.velneza.ui.newProjectWizard", ResourcesPlugin.getWorkspace().getRoot());
			IWizardPage first = dialog.getCurrentPage();
			List<Text> texts = Ui.widgets(first.getControl(), Text.class);
			// The first Text on the page is the project name.
			texts.get(0).setText("UiWizPrj");
			// name, location, then the requirements, screens and templates folders
			texts.get(texts.size() - 3).setText("Reqs");
			// Reqs alone is accepted; giving the screens folder the same name makes the page
			// incomplete, and Screens makes it valid again.
			assertTrue(first.isPageComplete());
			texts.get(texts.size() - 2).setText("Reqs");
			assertFalse(first.isPageComplete());
			texts.get(texts.size() - 2).setText("Screens");
			IWizardPage second = first.getNextPage();
			// Six values for the six property boxes in walk order; the ampersand and apostrophe
			// test the XML escaping checked below.
			String[] values = { "Shop", "ACME", "Dev & Co", "http://dev", "1.0", "A shop's requirements" };
			List<Text> props = Ui.widgets(second.getControl(), Text.class);
			for (int i = 0; i < values.length; i++) {
				props.get(i).setText(values[i]);
			}
			assertTrue(second.isPageComplete());
			Ui.press(Ui.button(dialog.getShell(), "Finish"));
			return null;
		});
		assertTrue(project.hasNature(VelneZaProjectNature.NATURE_ID));
		// Tests is not typed on the page, yet it is expected among the folders too.
		for (String folder : new String[] { "Reqs", "Tests", "Screens", "Templates" }) {
			assertTrue(folder, project.getFolder(folder).exists());
		}
		String info = Ui.read(project.getFile("projectInfo.xml"));
		// Values are written single-quoted, with & escaped as &amp; and the apostrophe as &apos;.
		assertTrue(info, info.contains("'Shop'") && info.contains("'Dev &amp; Co'") && info.contains("'A shop&apos;s requirements'"));
		IUCProject model = project.getAdapter(IUCProject.class);
		// The model's requirements folder follows the name chosen on the page, Reqs.
		assertEquals(project.getFolder("Reqs"), model.getRequirementsFolder().getUnderlyingResource());
		assertEquals("org.velneza.ui.UCAuthoring", Workbench.ui(() -> Workbench.page().getPerspective().getId()));
	}

	@Test
	public void theUseCaseWizardCreatesTheSkeletonAndOpensIt() throws Exception {
		IProject project = Ui.velnezaProject("UiWizUc");
		IFile file = runFileWizard("org.velneza.ui.newUseCaseWizard", project.getFolder("Requirements"), "Buy");
		String text = Ui.read(file);
		// The ID comes from the typed name, and step 1 holds a 36-character identifier of hex
		// digits and dashes inside {[ ]}, then a space and a line end.
		assertTrue(text, text.startsWith("Properties: \n\tID: Buy\n"));
		assertTrue(text, text.matches("(?s).*Main Scenario:\n1\\.\\{\\[[0-9a-f-]{36}\\]\\} \n.*"));
	}

	@Test
	public void theActorWizardCreatesAnActorTheModelReads() throws Exception {
		IProject project = Ui.velnezaProject("UiWizAc");
		IFolder sub = project.getFolder("Requirements/People");
		// A nested folder checks that the actor is created where chosen and that the model still
		// finds it there.
		sub.create(true, true, null);
		IFile file = runFileWizard("org.velneza.ui.newActorWizard", sub, "Clerk");
		assertEquals("Clerk.ac", file.getName());
		IUCProject model = project.getAdapter(IUCProject.class);
		assertEquals("Clerk", model.getRequirementsFolder().getActors().iterator().next().getName());
	}

	@Test
	public void theInformationObjectWizardCreatesAnObjectTheModelReads() throws Exception {
		IProject project = Ui.velnezaProject("UiWizIob");
		// Two objects in one project, so the second is created while the first already exists.
		for (String name : new String[] { "Order", "Book" }) {
			IFile file = runFileWizard("org.velneza.ui.newInformationObject", project.getFolder("Requirements"), name);
			IUCWorkbenchModelFile element = file.getAdapter(IUCWorkbenchModelFile.class);
			assertEquals(name, ((IInformationObject) element.getCorrespondingModel()).getName());
		}
	}

	@Test
	public void withAScreenShapeSelectedTheFileWizardsCreateInTheFolderChosenOnTheirPage() throws Exception {
		IProject project = Ui.velnezaProject("UiWizShape");
		Object shape = new Object(); // the screen editor's selection holds edit parts, no resource
		// A selection without a resource, so the folder can only come from the page's tree.
		runFileWizard("org.velneza.ui.newUseCaseWizard", shape, project.getFolder("Requirements"), "Pay");
		runFileWizard("org.velneza.ui.newActorWizard", shape, project.getFolder("Requirements"), "Clerk");
		runFileWizard("org.velneza.ui.newInformationObject", shape, project.getFolder("Requirements"), "Bill");
	}

	/**
	 * Runs the wizard on the selection, picks the folder in its tree, checks that empty and taken names are refused
	 * and that nothing is logged meanwhile, with the navigator showing the folder.
	 */
	private static IFile runFileWizard(String id, IFolder folder, String name) throws Exception {
		// The selection is the target folder itself.
		return runFileWizard(id, folder, folder, name);
	}

	private static IFile runFileWizard(String id, Object selected, IFolder folder, String name) throws Exception {
		IFile created;
		// Every status logged while the wizard runs is collected; the listener is removed in
		// finally even if the wizard fails.
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		try {
			created = finishWizard(id, selected, folder, name);
		} finally {
			Platform.removeLogListener(listener);
		}
		// Comparing with an empty list shows the logged statuses in the failure message.
		assertEquals(new ArrayList<IStatus>(), logged);
		assertTrue(created.exists());
		assertEquals(folder, created.getParent());
		assertEquals("UTF-8", created.getCharset());
		return created;
	}

	private static IFile finishWizard(String id, Object selected, IFolder folder, String name) throws Exception {
		return Workbench.ui(() -> {
			Workbench.page().showView(UCNavigator.ID);
			WizardDialog dialog = Ui.dialog(id, selected);
			IWizardPage page = dialog.getCurrentPage();
			Tree tree = Ui.widgets(page.getControl(), Tree.class).get(0);
			// setSelection sends no event, so Selection is sent by hand to let the page take the
			// folder.
			tree.setSelection(item(tree.getItems(), folder));
			tree.notifyListeners(SWT.Selection, new Event());
			Text nameText = Ui.widgets(page.getControl(), Text.class).get(0);
			nameText.setText(name);
			assertTrue(page.isPageComplete());
			// An empty name must make the page incomplete; the name is then typed again before
			// Finish.
			nameText.setText("");
			assertFalse(page.isPageComplete());
			nameText.setText(name);
			Ui.press(Ui.button(dialog.getShell(), "Finish"));
			// Finish is expected to open the new file in an editor, whose input gives the created
			// file.
			IEditorPart editor = Workbench.page().getActiveEditor();
			assertNotNull(editor);
			IFile created = editor.getEditorInput().getAdapter(IFile.class);
			// the name is taken now
			WizardDialog again = Ui.dialog(id, folder);
			Ui.widgets(again.getCurrentPage().getControl(), Text.class).get(0).setText(name);
			assertFalse(again.getCurrentPage().isPageComplete());
			assertEquals("The same name already exists.", again.getCurrentPage().getErrorMessage());
			again.close();
			return created;
		});
	}

	/**
	 * Depth-first search by item data over the items already created; returns null when no item
	 * holds it.
	 */
	private static TreeItem item(TreeItem[] items, Object data) {
		for (TreeItem item : items) {
			TreeItem found = data.equals(item.getData()) ? item : item(item.getItems(), data);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
