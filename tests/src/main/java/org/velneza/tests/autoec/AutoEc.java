/*
 * Builds throwaway UC projects in the workspace and drives the workbench the way a user would, but
 * by sending SWT events straight to widgets and listeners on the UI thread through Workbench.ui
 * rather than through the operating system. Most steps that change files or the UI end in settle,
 * which waits for the project's save and refresh jobs and then drains pending UI events, so a
 * test's next assertion sees the finished state. Tree lookups expand the whole tree first and walk
 * it depth-first, and controls are found by type or label in widget order.
 */
package org.velneza.tests.autoec;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.rates.IElementRate;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.model.IUCProject;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;
import org.velneza.users.IUsersManager;
import org.velneza.users.impl.UCUser;

/**
 * Fixture of the effort estimation tests: a UC project with the actor Customer, the User-level
 * use cases UC1 (three steps) and UC2 (one step), the Business-level UC3, a moderator "mod" and
 * the experts "anna" and "ben" (password "pw"); and the few UI moves the tests share.
 */
final class AutoEc {

	private AutoEc() {
	}

	/**
	 * Deletes any project of the same name together with its contents, so each run starts from
	 * empty; the info provider answers only the name and the version "1.0", and the last argument
	 * supplies three folder names.
	 */
	static IUCProject project(String name) throws Exception {
		IProject handle = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (handle.exists())
			handle.delete(true, true, null);
		VelneZaProjectNature.createProjectStructureAndNature(null, handle, new IProjectInfoProvider() {
			public String getProjectDescription() { return ""; }
			public String getDeveloper() { return ""; }
			public String getDeveloperURL() { return ""; }
			public String getProjectName() { return name; }
			public String getVersion() { return "1.0"; }
			public String getClient() { return ""; }
		}, () -> new String[] { "Requirements", "Screens", "Templates" });
		// write uses IFile.create, which fails on a file the workspace already has, so these calls
		// rely on the fresh project holding none of these files.
		write(handle.getFile("Requirements/Customer.ac"), "Properties:\n\tName: Customer\n\nDescription:\nBuys books.\n");
		write(handle.getFile("Requirements/UC1.uc"), useCase("UC1", "Buy a book", "User",
				"Customer selects a book.", "System shows the price.", "Customer pays."));
		write(handle.getFile("Requirements/UC2.uc"), useCase("UC2", "Return a book", "User", "Customer brings the book."));
		write(handle.getFile("Requirements/UC3.uc"), useCase("UC3", "Run the shop", "Business", "Clerk opens the shop."));
		// The IUCProject is reached by adapting the workspace project; its users manager then
		// holds the moderator and both experts added below.
		IUCProject project = (IUCProject) handle.getAdapter(IUCProject.class);
		IUsersManager users = project.getUsersManager();
		users.addUser(user("mod", AutoECPlugin.MODERATOR_ROLE_NAME));
		users.addUser(user("anna", AutoECPlugin.EXPERT_ROLE_NAME));
		users.addUser(user("ben", AutoECPlugin.EXPERT_ROLE_NAME));
		// the estimation files are created on first use; their first save reloads them
		manager(project).getEFactorsRate();
		manager(project).getProgressControler();
		manager(project).getIncrementsControlerProxy().getControler();
		// Waiting here for those first saves means a caller does not start working against objects
		// that the reload is about to replace.
		settle();
		return project;
	}

	/**
	 * Builds the text of a .uc file: a properties block with ID, title, level and the fixed
	 * primary actor Customer, the title again as summary, and one numbered line per step tagged
	 * with a new random UUID in "{[...]}". For steps "A" and "B" the scenario reads "1.{[<uuid>]}
	 * A" then "2.{[<uuid>]} B", followed by an empty Extensions section; with no steps the
	 * scenario is empty, and each call yields fresh ids.
	 */
	private static String useCase(String id, String title, String level, String... steps) {
		StringBuilder text = new StringBuilder("Properties:\n\tID: " + id + "\n\tTitle: " + title + "\n\tLevel: " + level
				+ "\n\tPrimary Actor: Customer\n\nSummary:\n" + title + ".\n\nMain Scenario:\n");
		for (int i = 0; i < steps.length; i++)
			text.append(i + 1).append(".{[").append(java.util.UUID.randomUUID()).append("]} ").append(steps[i]).append('\n');
		return text.append("Extensions:\n").toString();
	}

	/**
	 * Every user gets the password "pw", which the tests' logins depend on, and an address built
	 * from the name; one role is added per call.
	 */
	static UCUser user(String name, String role) {
		UCUser user = new UCUser(name, "", name + "@example.org", "pw", "");
		user.addRole(role);
		return user;
	}

	/**
	 * The text is stored as UTF-8; with force set, a file already on disk but unknown to the
	 * workspace is overwritten, while one the workspace already knows makes create fail.
	 */
	static void write(IFile file, String text) throws Exception {
		file.create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, null);
	}

	/**
	 * Refreshing first picks up content written to disk without the workspace's knowledge, instead
	 * of letting getContents fail on an out-of-sync resource; the bytes are decoded as UTF-8.
	 */
	static String read(IFile file) throws Exception {
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * The estimations manager is a per-project singleton, looked up by its ID through the
	 * project's singleton proxy.
	 */
	static IProjectEstimationsManager manager(IUCProject project) {
		return (IProjectEstimationsManager) project.getProjectSingletonProxy(IProjectEstimationsManager.ID).getSingleton();
	}

	/** Waits until the save jobs and the views' refresh jobs have run. */
	static void settle() throws Exception {
		// A short pause gives jobs scheduled by the caller's last action a moment to show up in
		// the job manager before the check.
		Thread.sleep(50);
		// The wait ends once no job whose name starts with Saving, Removing, Refreshing or
		// Clearing is in any state other than sleeping, so a job parked for later cannot hold it
		// up; jobs with other names are not waited for.
		waitFor(() -> Arrays.stream(Job.getJobManager().find(null)).noneMatch(
				job -> job.getState() != Job.SLEEPING && job.getName().matches("(Saving|Removing|Refreshing|Clearing).*")), "jobs to end");
		// Draining the UI event queue afterwards applies updates posted to the display, for
		// example by refresh jobs, before the test reads any widget.
		Workbench.processEvents();
	}

	/**
	 * Polls every 50 ms for up to 30 seconds; the condition is checked before the deadline, so one
	 * that already holds returns at once, and a timeout fails the test with an AssertionError
	 * naming what was awaited.
	 */
	static void waitFor(BooleanSupplier condition, String what) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(50);
		}
	}

	/**
	 * Sets the experts' votes on an element in one session, opened and closed here: votes[i] is
	 * the vote of the i-th of anna, ben.
	 */
	static void voteInClosedSession(IUCProject project, java.util.function.Supplier<IElementRate> rate, int... votes)
			throws Exception {
		IProjectEstimationsManager manager = manager(project);
		// The rate is fetched through the supplier at every step instead of being kept, so each
		// call works on the object the manager holds at that moment, including after the settle
		// that follows the opening.
		rate.get().getSession().open();
		settle();
		String[] experts = { "anna", "ben" };
		// votes may be shorter than the expert list, so a single vote comes from anna alone; at
		// most two votes can be given.
		for (int i = 0; i < votes.length; i++)
			rate.get().vote(project.getUsersManager().getUser(experts[i]), votes[i]);
		// Keeps the close at least 5 ms after the last vote.
		Thread.sleep(5);
		rate.get().getSession().close();
		// Both the sessions and each expert's votes are saved explicitly; the closing settle then
		// waits for those save jobs.
		manager.getSessionsControlerProxy().getControler().save();
		for (String expert : experts)
			manager.getExpertVotes(expert).save();
		settle();
	}

	/** Selects the project in the Project Explorer, which the effort views follow. */
	static void selectProject(IUCProject project) throws Exception {
		// The Project Explorer must implement ISetSelectionTarget for this cast; selecting and
		// revealing the project there is what the effort views react to during the following
		// settle.
		Workbench.ui(() -> {
			IViewPart explorer = Workbench.page().showView(IPageLayout.ID_PROJECT_EXPLORER);
			((ISetSelectionTarget) explorer).selectReveal(new StructuredSelection(project.getIProject()));
			return null;
		});
		settle();
	}

	static IViewPart showView(String id) throws Exception {
		IViewPart view = Workbench.ui(() -> Workbench.page().showView(id));
		settle();
		return view;
	}

	/** The tree viewer of one of the effort views. */
	static TreeViewer viewer(IViewPart view) throws Exception {
		// Reads the private field named viewer by reflection; getDeclaredField looks only at the
		// view's own class, so a viewer field declared in a superclass would raise
		// NoSuchFieldException.
		Field field = view.getClass().getDeclaredField("viewer");
		field.setAccessible(true);
		return (TreeViewer) field.get(view);
	}

	/** Whether the effort view shows the project. */
	static boolean shows(StructuredViewer viewer, IUCProject project) {
		// Compares the underlying workspace projects, so a view holding another IUCProject object
		// for the same project still counts; a null or other input gives false.
		Object input = viewer.getInput();
		return input instanceof IUCProject && ((IUCProject) input).getIProject().equals(project.getIProject());
	}

	/** Selects the tree element whose label starts or ends with the text, in the expanded tree. */
	static Object select(StructuredViewer viewer, String label) throws Exception {
		// Expanding first makes every level's items exist before the search. The walk is
		// depth-first in display order and the first item whose text starts or ends with the label
		// wins, so "Customer pays." finds a step by the end of its text; that item's data is
		// selected in the viewer and returned, and no match fails with an AssertionError.
		return Workbench.ui(() -> {
			((TreeViewer) viewer).expandAll();
			for (TreeItem item : items(((Tree) viewer.getControl()).getItems()))
				if (item.getText().startsWith(label) || item.getText().endsWith(label)) {
					viewer.setSelection(new StructuredSelection(item.getData()));
					return item.getData();
				}
			throw new AssertionError("no tree item " + label);
		});
	}

	/**
	 * Same expand and walk as select, collecting every item's text in that order.
	 */
	static List<String> labels(StructuredViewer viewer) throws Exception {
		return Workbench.ui(() -> {
			((TreeViewer) viewer).expandAll();
			List<String> labels = new ArrayList<String>();
			for (TreeItem item : items(((Tree) viewer.getControl()).getItems()))
				labels.add(item.getText());
			return labels;
		});
	}

	/**
	 * Pre-order: each item comes before its children, and siblings keep their order.
	 */
	private static List<TreeItem> items(TreeItem[] roots) {
		List<TreeItem> all = new ArrayList<TreeItem>();
		for (TreeItem item : roots) {
			all.add(item);
			all.addAll(items(item.getItems()));
		}
		return all;
	}

	/** Runs the context-menu entry of the control, as a click on it does. */
	static void runMenu(Control control, String label) throws Exception {
		Workbench.ui(() -> {
			// Sending SWT.Show first lets the menu's show listeners fill in and enable the entries
			// as when the menu pops up; only then are the items read. The first entry whose text
			// starts with the label is fired with a selection event, and a disabled or missing
			// entry fails the test.
			Menu menu = control.getMenu();
			menu.notifyListeners(SWT.Show, new Event());
			for (MenuItem item : menu.getItems())
				if (item.getText().startsWith(label)) {
					if (!item.isEnabled())
						throw new AssertionError("menu entry disabled: " + label);
					item.notifyListeners(SWT.Selection, new Event());
					return null;
				}
			throw new AssertionError("no menu entry " + label);
		});
		// Settles outside the UI call, since the chosen action may start save or refresh jobs.
		settle();
	}

	/** The buttons under the composite with that text, in widget order. */
	static List<Button> buttons(Composite parent, String text) {
		// Matches the text exactly, unlike the prefix and suffix matching of the tree and menu
		// lookups.
		return controls(parent, Button.class).stream().filter(b -> text.equals(b.getText())).collect(Collectors.toList());
	}

	/**
	 * Recurses depth-first into every child composite; the parent itself is never included, and a
	 * composite of the wanted type is added before its own children.
	 */
	static <T extends Control> List<T> controls(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				found.addAll(controls((Composite) child, type));
		}
		return found;
	}

	static void click(Button button) {
		// Only the selection listeners run; the button's own selected state is left as it is.
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Drags the selection of the source tree as text and drops it on the target control: the
	 * data comes from the source's drag listener, the drop goes to the target's drop listener.
	 */
	static boolean dragAndDrop(Control source, Control target) throws Exception {
		return Workbench.ui(() -> {
			// The first native type of text transfer serves both for the source's data request and
			// for the drop check.
			TransferData text = TextTransfer.getInstance().getSupportedTypes()[0];
			// SWT's drag-and-drop listeners cast incoming events to its internal DNDEvent class,
			// which has no public constructor, so the events are built through reflection.
			Class<?> dndEventClass = Class.forName("org.eclipse.swt.dnd.DNDEvent");
			Constructor<?> constructor = dndEventClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			Event start = (Event) constructor.newInstance();
			// doit starts true so that a drag-start listener can veto the drag by clearing it, in
			// which case false is returned and nothing is dropped.
			start.doit = true;
			DragSource dragSource = (DragSource) source.getData(DND.DRAG_SOURCE_KEY);
			dragSource.notifyListeners(DND.DragStart, start);
			if (!start.doit)
				return false;
			// The dataType field, set by reflection, tells the source's set-data listener which
			// transfer type to fill; it leaves the dragged text in setData.data.
			Event setData = (Event) constructor.newInstance();
			Field dataType = dndEventClass.getDeclaredField("dataType");
			dataType.setAccessible(true);
			dataType.set(setData, text);
			dragSource.notifyListeners(DND.DragSetData, setData);
			DropTarget dropTarget = (DropTarget) target.getData(DND.DROP_TARGET_KEY);
			// Only the first drop listener is used and it must be a ViewerDropAdapter;
			// validateDrop gets no target object and a copy operation, and performDrop runs only
			// if validation passes, with the text from the source.
			org.eclipse.jface.viewers.ViewerDropAdapter drop = (org.eclipse.jface.viewers.ViewerDropAdapter) dropTarget
					.getDropListeners()[0];
			return drop.validateDrop(null, DND.DROP_COPY, text) && drop.performDrop(setData.data);
		});
	}
}
