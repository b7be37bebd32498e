/*
 * Checks the project model built from a new project: folder names and info, the adapting of
 * resources to model elements, the property page that edits projectInfo.xml, alias observers and
 * the review tree. Resources are made with the Core helpers, and UI steps run on the UI thread
 * through Workbench.ui. The property page test also cuts projectInfo.xml to an unfinished tag and
 * checks that OK does not write over it.
 */
package org.velneza.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.Test;
import org.velneza.model.IModule;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchFile;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.review.INode;
import org.velneza.model.review.NodeFactory;
import org.velneza.properties.PropertyPage;
import org.velneza.tests.Workbench;

public class ProjectModelTest {

	@Test
	public void theNewProjectHasItsFoldersAndInfoUnderTheChosenNames() throws Exception {
		// Three names are passed; Reqs and Tmpl are confirmed below as the requirements and
		// templates folders, and a Tests folder is expected too though it is not named.
		IProject project = Core.project("CoreStructure", "Reqs", "Scr", "Tmpl");
		for (String folder : new String[] { "Reqs", "Tests", "Scr", "Tmpl" }) {
			assertTrue(folder, project.getFolder(folder).exists());
		}
		IUCProject model = Core.model(project);
		// ACME is the client that Core.project puts in the ProjectInfo.
		assertEquals("ACME", model.getProjectInfo().getClient());
		assertEquals(project.getFolder("Reqs"), model.getRequirementsFolder().getIFolder());
		assertEquals(project.getFolder("Tmpl"), model.getTemplatesFolder().getIFolder());
	}

	@Test
	public void resourcesAdaptToTheModel() throws Exception {
		IProject project = Core.project("CoreAdapters");
		// A folder under Requirements becomes a module, which the requirements folder then finds
		// by its name, Shop.
		IFolder module = project.getFolder("Requirements/Shop");
		module.create(true, true, null);
		Core.file(project, "Requirements/Shop/UC1.uc", Core.USE_CASE);
		Core.file(project, "Requirements/Shop/notes.txt", "notes");
		assertTrue(project.getFolder("Requirements").getAdapter(IUCElement.class) instanceof IRequirementsFolder);
		assertTrue(module.getAdapter(IUCElement.class) instanceof IModule);
		assertNotNull(Core.model(project).getRequirementsFolder().getModule("Shop"));
		// The .uc file adapts to a model file, while notes.txt is only checked against the broader
		// IUCWorkbenchFile.
		assertNotNull(module.getFile("UC1.uc").getAdapter(IUCWorkbenchModelFile.class));
		assertNotNull(module.getFile("notes.txt").getAdapter(IUCWorkbenchFile.class));
	}

	@Test
	public void thePropertyPageSavesTheProjectInfo() throws Exception {
		IProject project = Core.project("CoreProperties");
		Workbench.ui(() -> {
			// The dialog does not block on open, so the test goes on within the same UI call and
			// closes it in finally.
			PreferenceDialog dialog = PreferencesUtil.createPropertyDialogOn(
					PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell(), project,
					"org.velneza.properties.projectInfoPage", null, null);
			dialog.setBlockOnOpen(false);
			dialog.open();
			try {
				PropertyPage page = (PropertyPage) dialog.getSelectedPage();
				List<Text> texts = new ArrayList<>();
				collectTexts(page.getControl(), texts);
				// Fields are picked by their position in widget order: index 1 shows the client
				// and index 4 takes the new version.
				assertEquals("ACME", texts.get(1).getText());
				texts.get(4).setText("2.0");
				// performOk must succeed; the model is read afterwards to check that the version
				// changed and the client did not.
				assertTrue(page.performOk());
			} finally {
				dialog.close();
			}
			return null;
		});
		assertEquals("2.0", Core.model(project).getProjectInfo().getVersion());
		assertEquals("ACME", Core.model(project).getProjectInfo().getClient());

		// a projectInfo.xml that cannot be read gives a page without fields, and OK keeps the file
		IFile info = project.getFile("projectInfo.xml");
		// An unfinished tag makes the info file unreadable.
		info.setContents(new ByteArrayInputStream("<project".getBytes(StandardCharsets.UTF_8)), true, false, null);
		Workbench.ui(() -> {
			// The page is built straight on a new Shell, without the dialog, and the shell is
			// disposed in finally.
			Shell shell = new Shell();
			try {
				PropertyPage page = new PropertyPage();
				page.setElement(project);
				page.createControl(shell);
				List<Text> texts = new ArrayList<>();
				collectTexts(page.getControl(), texts);
				assertTrue(texts.isEmpty());
				assertTrue(page.performOk());
			} finally {
				shell.dispose();
			}
			return null;
		});
		assertEquals("<project", Core.read(info));
	}

	@Test
	public void aliasObserversAreToldOfTheAliasesOfANewActor() throws Exception {
		IProject project = Core.project("CoreAliasObservers");
		// The observer records each call; the repository is cast to Observable to attach it.
		List<Object> notified = new ArrayList<>();
		((Observable) Core.model(project).getAliasRepository()).addObserver((repository, argument) -> notified.add(repository));
		IFile actor = Core.file(project, "Requirements/Customer.ac", "Properties:\n\tName: Customer\n\tAliases: Buyer\n\nDescription:\nBuys books.\n");
		// Loading the actor's model is what should reach the observer; since the notice may come
		// later, it is polled.
		actor.getAdapter(IUCWorkbenchModelFile.class).getCorrespondingModel();
		assertTrue(Core.waitFor(() -> !notified.isEmpty()));
	}

	@Test
	public void theReviewTreeHoldsActorsUseCasesStepsAndConnections() throws Exception {
		IProject project = Core.project("CoreReview");
		Core.file(project, "Requirements/Customer.ac", "Properties:\n\tName: Customer\n\tAliases: Buyer\n\nDescription:\nBuys books.\n");
		Core.file(project, "Requirements/UC1.uc", Core.USE_CASE);
		// The children of the root are read by position: index 0 holds the one actor, Customer,
		// and index 1 holds the use cases.
		INode root = new NodeFactory(Core.model(project)).createRootNode();
		assertEquals(1, root.getChildren().get(0).getChildren().size());
		INode useCase = root.getChildren().get(1).getChildren().get(0);
		assertEquals("UC1", useCase.getID());
		// UC1 has two numbered steps, hence two children; one connection is expected, with
		// Customer declared both as primary actor and in Customer.ac.
		assertEquals(2, useCase.getChildren().size());
		assertEquals(1, useCase.getConnections().size());
	}

	/**
	 * Walks depth first in child order, so list indexes follow widget order; controls that are
	 * neither Text nor Composite are skipped.
	 */
	private static void collectTexts(Control control, List<Text> texts) {
		if (control instanceof Text) {
			texts.add((Text) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collectTexts(child, texts);
			}
		}
	}
}
