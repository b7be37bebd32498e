/*
 * Tests the UC Navigator view, the UC Authoring perspective and the Clean project action against
 * the running workbench. Model files are written into fresh projects with the Ui helpers,
 * hierarchical switches the navigator to its hierarchical view, and item finds tree nodes by a
 * path of labels, expanding each level on the way. Builds, markers and decorations finish in the
 * background, so the tests poll for them with Ui.waitFor instead of assuming they are done. The
 * clean test turns auto-building on and restores the earlier setting in a finally block.
 */
package org.velneza.tests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;
import org.velneza.model.iobj.impl.InformationObject;
import org.velneza.tests.Workbench;
import org.velneza.ui.views.UCNavigator;
import org.velneza.util.ResourceUtils;

/** The UC Navigator, the UC Authoring perspective and Clean project. */
public class NavigatorTest {

	/**
	 * Format arguments are the ID, the title and the text of step 1; the step's bracketed
	 * identifier is fixed, so every use case built from this template shares it.
	 */
	static final String UC = "Properties: \n\tID: %s\n\tTitle: %s\n\tLevel: User\n\tPrimary Actor: Clerk\n\n"
			+ "Summary:\n\nMain Scenario:\n1.{[0f8fad5b-d9cb-469f-a165-70867728950e]} %s\nExtensions:\n";

	/**
	 * A well-formed actor file; the overlay test breaks it and then writes this text back.
	 */
	static final String ACTOR = "Properties:\n\tName: Clerk\n\tAliases: Teller\n\nDescription:\nServes customers.\n";

	@Test
	public void theUCAuthoringPerspectiveOpensWithTheNavigator() throws Exception {
		// showPerspective needs the window to show the perspective in, here the active one.
		Workbench.ui(() -> PlatformUI.getWorkbench().showPerspective("org.velneza.ui.UCAuthoring",
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()));
		assertEquals("org.velneza.ui.UCAuthoring", Workbench.ui(() -> Workbench.page().getPerspective().getId()));
		assertTrue(Workbench.ui(() -> Workbench.page().findView(UCNavigator.ID) instanceof UCNavigator));
	}

	@Test
	public void theRequirementsFolderShowsVirtualFoldersWithModelLabelsAndProblemOverlays() throws Exception {
		IProject project = Ui.velnezaProject("UiNav");
		// UC1's step names [UC2], and UC2 names no other use case.
		Ui.write(project.getFile("Requirements/UC1.uc"), String.format(UC, "UC1", "Buy a book", "Customer pays, see [UC2]."));
		Ui.write(project.getFile("Requirements/UC2.uc"), String.format(UC, "UC2", "Pay", "Customer pays."));
		IFile actor = Ui.write(project.getFile("Requirements/Clerk.ac"), ACTOR);
		IFile iob = project.getFile("Requirements/Order.iob");
		new InformationObject(iob.getFullPath(), iob).save();

		UCNavigator view = hierarchical(project);
		// Nodes sit under virtual folders by kind and carry model labels, such as the actor's
		// name, and "ID: Title" for use cases.
		assertNotNull(Workbench.ui(() -> item(view, "UiNav", "Requirements", "Actors", "Clerk")));
		assertNotNull(Workbench.ui(() -> item(view, "UiNav", "Requirements", "Information Objects", "Order")));
		// by reference: UC2 hangs below UC1 and is no root
		assertNotNull(Workbench.ui(() -> item(view, "UiNav", "Requirements", "Use Cases", "UC1: Buy a book", "UC2: Pay")));
		// assertEquals with null checks that no such node exists at the top of Use Cases.
		assertEquals(null, Workbench.ui(() -> item(view, "UiNav", "Requirements", "Use Cases", "UC2: Pay")));

		// The undecorated image is kept so it can be compared by identity; an overlay shows up as
		// a different Image object.
		Image plain = Workbench.ui(() -> item(view, "UiNav", "Requirements", "Actors", "Clerk").getImage());
		// The changed header is what the test expects to raise a problem marker on the actor file.
		Ui.write(actor, "Properties: extra\n\tName: Clerk\n\nDescription:\nServes customers.\n");
		// The marker is awaited first, because the overlay follows the marker.
		Ui.waitFor("a problem marker", () -> actor.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO).length > 0);
		Ui.waitFor("the error overlay", () -> {
			TreeItem item = item(view, "UiNav", "Requirements", "Actors", "Clerk");
			return item != null && item.getImage() != plain;
		});
		// Restoring the well-formed text must clear the marker and bring back the very same plain
		// image.
		Ui.write(actor, ACTOR);
		Ui.waitFor("the problem to go", () -> actor.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO).length == 0);
		Ui.waitFor("the plain image", () -> {
			TreeItem item = item(view, "UiNav", "Requirements", "Actors", "Clerk");
			return item != null && item.getImage() == plain;
		});
	}

	@Test
	public void doubleClickOrEnterOnANodeOfTheHierarchicalViewOpensItsEditor() throws Exception {
		IProject project = Ui.velnezaProject("UiOpen");
		IFile uc = Ui.write(project.getFile("Requirements/UC1.uc"), String.format(UC, "UC1", "Buy a book", "Customer pays."));
		IFile actor = Ui.write(project.getFile("Requirements/Clerk.ac"), ACTOR);
		IFile iob = project.getFile("Requirements/Order.iob");
		new InformationObject(iob.getFullPath(), iob).save();
		UCNavigator view = hierarchical(project);
		// paths and files are parallel: entry i names the node whose editor should show files[i].
		String[][] paths = { { "Use Cases", "UC1: Buy a book" }, { "Actors", "Clerk" }, { "Information Objects", "Order" } };
		IFile[] files = { uc, actor, iob };
		for (int i = 0; i < files.length; i++) {
			String[] path = paths[i];
			// Each node is awaited because the tree may fill in after the files are written.
			Ui.waitFor(path[1], () -> item(view, "UiOpen", "Requirements", path[0], path[1]) != null);
			IFile opened = Workbench.ui(() -> {
				// Closing every editor first ensures the active editor afterwards is the one this
				// node opened, not a leftover.
				Workbench.page().closeAllEditors(false);
				Tree tree = view.getViewer().getTree();
				tree.setSelection(item(view, "UiOpen", "Requirements", path[0], path[1]));
				// what the tree sends on a double-click and on Enter
				tree.notifyListeners(SWT.DefaultSelection, new Event());
				IEditorPart editor = Workbench.page().getActiveEditor();
				// A missing editor yields null, so the assertEquals below fails rather than the
				// lambda throwing.
				return editor == null ? null : editor.getEditorInput().getAdapter(IFile.class);
			});
			assertEquals(files[i], opened);
		}
	}

	/** The navigator in its hierarchical view, the project's virtual folders expanded. */
	private static UCNavigator hierarchical(IProject project) throws Exception {
		UCNavigator view = Workbench.ui(() -> (UCNavigator) Workbench.page().showView(UCNavigator.ID));
		Workbench.ui(() -> {
			// the view's toggle, as the toolbar button runs it
			IAction toggle = ((ActionContributionItem) view.getViewSite().getActionBars().getToolBarManager()
					.find("org.velneza.ui.actions.hierarchicalRequirements")).getAction();
			// A toolbar toggle flips its checked state before running, so it is set to checked
			// first to select the hierarchical mode.
			toggle.setChecked(true);
			toggle.run();
			// Expanding three levels below Requirements creates the virtual folders and their
			// children as tree items.
			view.getViewer().expandToLevel(project.getFolder("Requirements"), 3);
			return null;
		});
		// The virtual folders are awaited because the content may arrive after the toggle returns.
		Ui.waitFor("the virtual folders", () -> item(view, project.getName(), "Requirements", "Use Cases") != null);
		return view;
	}

	@Test
	public void cleanProjectRemovesTheGeneratedDocumentsAndTheBuildWritesThemAgain() throws Exception {
		// The earlier auto-build setting is kept so the finally block can restore it.
		IWorkspaceDescription description = ResourcesPlugin.getWorkspace().getDescription();
		boolean autoBuilding = description.isAutoBuilding();
		// With auto-build on, the clean is followed by a rebuild, which the test waits for.
		description.setAutoBuilding(true);
		ResourcesPlugin.getWorkspace().setDescription(description);
		try {
			IProject project = Ui.velnezaProject("UiClean");
			Ui.write(project.getFile("Requirements/UC1.uc"), String.format(UC, "UC1", "Buy a book", "Customer pays."));
			// Copies the SRS templates into Templates/T; the full build then has to produce
			// UC1.tex, as asserted below.
			ResourceUtils.copyResources("org.velneza.ui", new Path("templates/SRS"), "*.*", true, project, new Path("Templates/T"), null);
			project.build(IncrementalProjectBuilder.FULL_BUILD, null);
			IFile doc = project.getFile("Documents/SRS/UseCases/UC1.tex");
			assertTrue(doc.exists());
			// Records, in order, the kind of every delta that touches the generated document.
			List<Integer> kinds = new ArrayList<Integer>();
			IResourceChangeListener listener = event -> {
				// Some events carry no delta, and findMember returns null when the document is not
				// affected, so both cases are skipped.
				IResourceDelta delta = event.getDelta() == null ? null : event.getDelta().findMember(doc.getFullPath());
				if (delta != null) {
					kinds.add(delta.getKind());
				}
			};
			ResourcesPlugin.getWorkspace().addResourceChangeListener(listener);
			try {
				Workbench.ui(() -> {
					// the action set's entry, created as the workbench creates it
					IWorkbenchWindowActionDelegate clean = (IWorkbenchWindowActionDelegate) delegate(
							"org.eclipse.ui.actionSets", "org.velneza.ui.actions.cleanProject");
					clean.init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
					// An empty Action is enough to stand for the IAction the delegate's methods
					// take.
					Action action = new Action() {
					};
					// The delegate gets the selection a user would have, a file inside the project
					// to clean.
					clean.selectionChanged(action, new StructuredSelection(project.getFile("Requirements/UC1.uc")));
					clean.run(action);
					return null;
				});
				// Waits both for a removal to be recorded and for the document to be back.
				Ui.waitFor("the clean and the rebuild", () -> kinds.contains(IResourceDelta.REMOVED) && doc.exists());
				// Joining the auto-build family lets any build still running finish before the
				// listener is removed and the asserts run.
				Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			} finally {
				ResourcesPlugin.getWorkspace().removeResourceChangeListener(listener);
			}
			assertTrue(doc.exists());
			// The first removal comes before the last addition: the document was deleted by the
			// clean and then written again.
			assertTrue(kinds.indexOf(IResourceDelta.REMOVED) < kinds.lastIndexOf(IResourceDelta.ADDED));
		} finally {
			description.setAutoBuilding(autoBuilding);
			ResourcesPlugin.getWorkspace().setDescription(description);
		}
	}

	/** The class of the action with that id under the extension point, made as the workbench makes it. */
	static Object delegate(String point, String actionId) throws Exception {
		// Walks every extension of the point and its child elements and takes the first "action"
		// whose id matches; createExecutableExtension instantiates its class attribute.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(point)) {
			for (IConfigurationElement child : element.getChildren()) {
				if ("action".equals(child.getName()) && actionId.equals(child.getAttribute("id"))) {
					return child.createExecutableExtension("class");
				}
			}
		}
		// No matching action fails the test with the id in the message.
		throw new AssertionError("no action " + actionId);
	}

	/** The tree item at that path of labels (the project label may carry decorations), or null. */
	static TreeItem item(UCNavigator view, String... path) {
		TreeViewer viewer = view.getViewer();
		TreeItem[] items = viewer.getTree().getItems();
		TreeItem found = null;
		// Each loop step matches one path label among the current level's items and then moves
		// down to that item's children.
		for (int i = 0; i < path.length; i++) {
			found = null;
			for (TreeItem item : items) {
				String text = item.getText();
				// Only the first label, the project, is matched with contains because decorations
				// can add text; the others must match exactly.
				if (i == 0 ? text.contains(path[0]) : text.equals(path[i])) {
					found = item;
					break;
				}
			}
			if (found == null) {
				return null;
			}
			if (i < path.length - 1) {
				// Collapsed items are expanded through the viewer so their child items exist
				// before getItems reads them.
				if (!found.getExpanded()) {
					viewer.expandToLevel(found.getData(), 1);
				}
				items = found.getItems();
			}
		}
		// For the path project, Requirements, Actors, Clerk this is the Clerk item; any level
		// without a match returned null above.
		return found;
	}
}
