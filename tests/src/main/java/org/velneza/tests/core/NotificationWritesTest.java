/*
 * Checks the work that starts inside resource change notifications while the navigator shows a
 * project, and that two threads get a single project model. The navigator is opened first with its
 * hierarchical toggle on, then a project or file is created. The expected folders, files or
 * markers are polled with Core.waitFor, since they come from listeners rather than from the
 * creating call.
 */
package org.velneza.tests.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.junit.Test;
import org.velneza.model.IUCProject;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;
import org.velneza.ui.views.UCNavigator;

/**
 * The project model is made, and files are parsed, inside resource change notifications (the
 * navigator adapts the resources of each change), where the workspace is locked.
 */
public class NotificationWritesTest {

	@Test
	public void aProjectMadeWhileTheNavigatorShowsGetsItsUsersFileAndEstimationFolders() throws Exception {
		// The view is opened before the project exists, so the creation of the project reaches it
		// as a change.
		navigator();
		IProject project = Core.project("LocksNew");
		// None of these is made by Core.project itself in the check, so they are awaited.
		assertTrue(Core.waitFor(() -> project.getFile("users.sec").exists() && project.getFolder("Estimations").exists()
				&& project.getFolder("Increments").exists()));
	}

	@Test
	public void aUseCaseWrittenWhileTheNavigatorShowsGetsItsProblemMarkers() throws Exception {
		UCNavigator view = navigator();
		IProject project = Core.project("LocksMarkers");
		Workbench.ui(() -> {
			// Requirements is expanded three levels before the file is created, so the view adapts
			// the new file when the change arrives.
			view.getViewer().expandToLevel(project.getFolder("Requirements"), 3);
			// A line without a step number is put between steps 1 and 2 to make the use case
			// invalid.
			return Core.file(project, "Requirements/UC1.uc", Core.USE_CASE.replace("\n2.{", "\nthis line has no number\n2.{"));
		});
		IFile uc = project.getFile("Requirements/UC1.uc");
		assertTrue(Core.waitFor(() -> {
			try {
				// A failed marker query counts as not yet and polling goes on.
				return uc.findMarkers(IMarker.PROBLEM, true, 0).length > 0;
			} catch (Exception e) {
				return false;
			}
		}));
	}

	@Test
	public void twoThreadsAdaptingAProjectGetOneModel() throws Exception {
		IProject project = Core.project("LocksModel");
		// A separate nature instance is set to the project; both tasks call getProjectModel on it
		// at the same time.
		VelneZaProjectNature nature = new VelneZaProjectNature();
		nature.setProject(project);
		ExecutorService threads = Executors.newFixedThreadPool(2);
		Callable<IUCProject> adapt = nature::getProjectModel;
		Future<IUCProject> first = threads.submit(adapt);
		Future<IUCProject> second = threads.submit(adapt);
		assertSame(first.get(), second.get());
		threads.shutdown();
	}

	/** The navigator, with the requirements shown as model elements (the view's toggle). */
	private static UCNavigator navigator() throws Exception {
		// Runs on the UI thread and finds the toggle by its toolbar id. setChecked alone does not
		// run a JFace action, so run follows it, and only when the toggle is off, so that a second
		// call does not switch it back.
		return Workbench.ui(() -> {
			UCNavigator view = (UCNavigator) Workbench.page().showView(UCNavigator.ID);
			IAction toggle = ((ActionContributionItem) view.getViewSite().getActionBars().getToolBarManager()
					.find("org.velneza.ui.actions.hierarchicalRequirements")).getAction();
			if (!toggle.isChecked()) {
				toggle.setChecked(true);
				toggle.run();
			}
			return view;
		});
	}
}
