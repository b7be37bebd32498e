/*
 * Each test builds its own project through AutoEc.project under a name of its own, logs in as
 * moderator or expert where the UI needs a user, and works through the explorer, pending and votes
 * progress views, the rates and increments editors, or the estimations manager directly. Results
 * are checked both in the model, through the manager, and in the XML and PDF files that saves
 * write under Estimations, Increments and the project root. All editors are closed without saving
 * after each test, so a dirty editor of one test cannot carry over into the next.
 */
package org.velneza.tests.autoec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.velneza.tests.autoec.AutoEc.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.ide.IDE;
import org.junit.After;
import org.junit.Test;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.votes.impl.ExpertVotes;
import org.velneza.auto_ec.nodes.IAutoECBaseNode;
import org.velneza.auto_ec.nodes.impl.ActorNode;
import org.velneza.auto_ec.nodes.impl.EFactorNode;
import org.velneza.auto_ec.nodes.impl.StepNode;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.auto_ec.ui.editors.increments.IncrementsEditor;
import org.velneza.auto_ec.ui.editors.rates.RateEditorInput;
import org.velneza.auto_ec.ui.editors.rates.RatesEditor;
import org.velneza.auto_ec.ui.views.autoecexplorer.AutoECExplorerView;
import org.velneza.auto_ec.ui.views.pending.AutoECPendingView;
import org.velneza.auto_ec.ui.views.votingprogress.AutoECVotesProgressView;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.tests.Workbench;
import org.velneza.users.IUCUser;

/** The jobs of effort estimation: sessions, votes, final rates, planning, the PDF report. */
public class EffortEstimationTest {

	@After
	public void closeEditors() throws Exception {
		Workbench.ui(() -> Workbench.page().closeAllEditors(false));
		settle();
	}

	/**
	 * The fixture project holds one actor, so the first one found is Customer.
	 */
	private static IActor customer(IUCProject project) {
		return project.getRequirementsFolder().getActors().iterator().next();
	}

	/**
	 * Keeps only the step items, in scenario order, so index 0 is the first step.
	 */
	private static List<IStep> steps(IUseCase useCase) {
		List<IStep> steps = new ArrayList<IStep>();
		for (Object item : useCase.getScenarioItems())
			if (item instanceof IStep)
				steps.add((IStep) item);
		return steps;
	}

	/**
	 * Logs in on the UI thread with the fixture password; the settle lets jobs started by the
	 * login finish before the test goes on.
	 */
	private static IUCUser login(IUCProject project, String name) throws Exception {
		IUCUser user = Workbench.ui(() -> project.getUsersManager().loginUser(name, "pw"));
		settle();
		return user;
	}

	/** UC1's three steps voted "transaction", the actor voted 1 and 3: final rates 1 and 2. */
	private static void estimate(IUCProject project) throws Exception {
		IProjectEstimationsManager manager = manager(project);
		// Each step gets its own opened and closed session with a single vote from anna.
		for (IStep step : steps(project.getUseCaseByID("UC1")))
			voteInClosedSession(project, () -> manager.getStepRate(step), 1);
		voteInClosedSession(project, () -> manager.getActorRate(customer(project)), 1, 3);
	}

	@Test
	public void aModeratorOpensSessionsInTheExplorer() throws Exception {
		// The moderator opens sessions from the explorer's context menu, first on the actor and
		// then on the use case.
		IUCProject project = project("AutoEC_Open");
		login(project, "mod");
		TreeViewer viewer = viewer(showView(AutoECExplorerView.ID));
		selectProject(project);
		waitFor(() -> shows(viewer, project), "the explorer to show the project");

		select(viewer, "Customer");
		runMenu(viewer.getControl(), "Open session");
		select(viewer, "UC1: Buy a book");
		runMenu(viewer.getControl(), "Open session");

		IProjectEstimationsManager manager = manager(project);
		assertTrue(manager.getActorRate(customer(project)).getSession().isOpen());
		// Only the use case's session was opened from the menu, yet its second step's session is
		// expected open with that step's text, so opening on a use case has to reach its steps.
		IStep step = steps(project.getUseCaseByID("UC1")).get(1);
		assertTrue(manager.getStepRate(step).getSession().isOpen());
		assertTrue(manager.getStepRate(step).getSession().getElementText().endsWith("System shows the price."));
		// The open state must also reach sessions.xml on disk, with the actor's name stored as a
		// string.
		String sessions = read(project.getIProject().getFile("Estimations/sessions.xml"));
		assertTrue(sessions, sessions.contains("<string>Customer</string>") && sessions.contains("<open>true</open>"));
	}

	@Test
	public void twoExpertsVoteOncePerSessionInTheRatesEditor() throws Exception {
		IUCProject project = project("AutoEC_Vote");
		IProjectEstimationsManager manager = manager(project);
		IActor actor = customer(project);
		IUseCase useCase = project.getUseCaseByID("UC1");
		IStep step = steps(useCase).get(0);
		// Sessions are opened on the model directly, one each for the actor, the first step of UC1
		// under its trimmed text, and the factor E1.
		manager.getActorRate(actor).getSession().open();
		manager.getStepRate(step).getSession().open(step.getAsText().trim());
		manager.getEFactorsRate().getRateForFactor("E1").getSession().open();
		settle();
		// The rates editor shows these three nodes in this order; get(0) below takes the first
		// button of a label in widget order, and the checks at the end tie complex to 3 for the
		// actor, transaction to 1 for the step and 4 to 4 for E1.
		List<IAutoECBaseNode> nodes = Arrays.asList(new ActorNode(actor), new StepNode(step, new UseCaseNode(useCase)),
				new EFactorNode(project, "E1"));

		IUCUser anna = login(project, "anna");
		IEditorPart editor = Workbench.ui(() -> IDE.openEditor(Workbench.page(), new RateEditorInput(nodes, "Votes", project), RatesEditor.ID));
		settle();
		Workbench.ui(() -> {
			Composite body = ((FormEditor) editor).getActivePageInstance().getManagedForm().getForm().getBody();
			click(buttons(body, "complex").get(0));
			click(buttons(body, "transaction").get(0));
			click(buttons(body, "4").get(0));
			click(buttons(body, "simple").get(0)); // a second vote in the same session
			// The clicks alone must make the editor dirty; saving writes anna's votes into
			// Estimations/anna.
			assertTrue(editor.isDirty());
			editor.doSave(null);
			return null;
		});
		settle();
		assertTrue(read(project.getIProject().getFile("Estimations/anna/anna.xml")).contains("<rate>3</rate>"));
		// A new ExpertVotes for anna, built apart from the manager, must also see the actor's
		// current vote as 3, so the later click on simple did not replace it.
		assertEquals(3, new ExpertVotes("anna", project).getVotesForElement(actor.getID()).getCurrentVote().getRate());

		// Ben logs in while anna's editor stays open; the same editor now records his click on
		// average, which the checks read as rate 2.
		IUCUser ben = login(project, "ben");
		Workbench.ui(() -> {
			Composite body = ((FormEditor) editor).getActivePageInstance().getManagedForm().getForm().getBody();
			click(buttons(body, "average").get(0));
			editor.doSave(null);
			return null;
		});
		settle();

		assertEquals(3, manager.getActorRate(actor).getExpertCurrentVote(anna).getRate());
		// No last vote for anna means her second click in the same session left no earlier vote
		// behind.
		assertNull(manager.getActorRate(actor).getExpertLastVote(anna));
		assertEquals(2, manager.getActorRate(actor).getExpertCurrentVote(ben).getRate());
		assertEquals(1, manager.getStepRate(step).getExpertCurrentVote(anna).getRate());
		assertEquals(4, manager.getEFactorsRate().getRateForFactor("E1").getExpertCurrentVote(anna).getRate());
	}

	@Test
	public void afterClosedRatesEditorsTheExpertsLogInAndOutWithoutErrors() throws Exception {
		IUCProject project = project("AutoEC_Switch");
		IActor actor = customer(project);
		// Only the actor's session is open; the four editors below all show the actor, under
		// different titles.
		manager(project).getActorRate(actor).getSession().open();
		settle();
		login(project, "anna");
		Workbench.ui(() -> {
			// rates editors of four selections, closed in the order they were opened
			List<IEditorPart> editors = new ArrayList<IEditorPart>();
			for (int i = 1; i <= 4; i++)
				editors.add(IDE.openEditor(Workbench.page(),
						new RateEditorInput(Arrays.asList(new ActorNode(actor)), "Votes " + i, project), RatesEditor.ID));
			for (IEditorPart editor : editors)
				Workbench.page().closeEditor(editor, false);
			return null;
		});
		settle();
		// The experts log out and in alternately, ben first; the test passes when each login
		// returns that user and nothing throws.
		for (String expert : new String[] { "ben", "anna" }) {
			Workbench.ui(() -> {
				project.getUsersManager().logoutUser();
				return null;
			});
			assertEquals(expert, login(project, expert).getUserName());
		}
	}

	@Test
	public void removedExpertsLeaveNoVotesFolderWhetherTheyVotedOrNot() throws Exception {
		IUCProject project = project("AutoEC_Remove");
		// Anna and ben vote on the actor before cleo exists; cleo is added as an expert but never
		// votes, so she has no folder under Estimations.
		voteInClosedSession(project, () -> manager(project).getActorRate(customer(project)), 1, 3);
		project.getUsersManager().addUser(user("cleo", AutoECPlugin.EXPERT_ROLE_NAME));
		IFolder estimations = project.getIProject().getFolder("Estimations");
		assertFalse(estimations.getFolder("cleo").exists());
		// Every status logged while the two experts are removed is collected and must come to an
		// empty list; removing the listener in finally keeps it from outliving a failed assertion.
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		try {
			project.getUsersManager().removeUser("anna");
			project.getUsersManager().removeUser("cleo");
			settle();
		} finally {
			Platform.removeLogListener(listener);
		}
		assertEquals(new ArrayList<IStatus>(), logged);
		// Both removed experts' folders must be gone, while ben's saved vote of 3 is still read
		// back.
		assertFalse(estimations.getFolder("anna").exists());
		assertFalse(estimations.getFolder("cleo").exists());
		assertEquals(3, new ExpertVotes("ben", project).getVotesForElement(customer(project).getID()).getCurrentVote().getRate());
	}

	@Test
	public void theVotesProgressViewListsWhoVotedAndClosingGivesTheFinalRate() throws Exception {
		IUCProject project = project("AutoEC_Progress");
		IProjectEstimationsManager manager = manager(project);
		IActor actor = customer(project);
		manager.getActorRate(actor).getSession().open();
		settle();
		// Anna votes before the moderator looks, and only her votes are saved, so the view must
		// list anna and not ben.
		manager.getActorRate(actor).vote(project.getUsersManager().getUser("anna"), 1);
		manager.getExpertVotes("anna").save();
		settle();

		login(project, "mod");
		selectProject(project);
		TreeViewer viewer = viewer(showView(AutoECVotesProgressView.ID));
		waitFor(() -> shows(viewer, project), "the votes progress view to show the project");
		List<String> labels = labels(viewer);
		assertTrue(labels.toString(), labels.contains("anna"));
		assertFalse(labels.toString(), labels.contains("ben"));

		// Ben votes only after the view is built, straight on the model; closing from the view's
		// menu then counts both votes.
		manager.getActorRate(actor).vote(project.getUsersManager().getUser("ben"), 3);
		Thread.sleep(5);
		select(viewer, "Customer");
		runMenu(viewer.getControl(), "Close session");

		assertFalse(manager.getActorRate(actor).getSession().isOpen());
		// Votes 1 and 3 must give the final rate 2.
		assertEquals(2, manager.getActorRate(actor).getFinalRate());
	}

	@Test
	public void implementationProvidedTakesAStepOutOfTheEffort() throws Exception {
		IUCProject project = project("AutoEC_Framework");
		estimate(project);
		// Worked through, e^(-3/5) is about 0.549, so the steps give about 6.02 * 21 = 126.5 hours
		// and the actor 2 * 21 = 42, about 168.5 in all, which is checked as 168.
		UseCaseNode node = new UseCaseNode(project.getUseCaseByID("UC1"));
		// steps 3 x transaction, ECF 1.4: (17 - 20 e^(-3/5)) * 1.4 * 15; actor 2 * 1.4 * 15
		assertEquals(168, node.calculateEffortForNotAssignedPartInHours());

		login(project, "anna");
		TreeViewer viewer = viewer(showView(AutoECExplorerView.ID));
		selectProject(project);
		waitFor(() -> shows(viewer, project), "the explorer to show the project");
		// The last step of UC1 is marked through the menu, whose entry must be enabled for anna as
		// an expert.
		select(viewer, "Customer pays.");
		runMenu(viewer.getControl(), "Implementation provided");

		// two steps left: (17 - 20 e^(-2/5)) * 1.4 * 15 + 42
		assertEquals(117, node.calculateEffortForNotAssignedPartInHours());
		assertTrue(read(project.getIProject().getFile("Estimations/progress.xml")).contains("<implByFramework>true</implByFramework>"));
	}

	@Test
	public void aPendingUseCaseIsDraggedIntoAnIncrementAndSaved() throws Exception {
		IUCProject project = project("AutoEC_Plan");
		estimate(project);
		// One increment with 100 available hours is saved before the pending view opens.
		IIncrementsControler increments = manager(project).getIncrementsControlerProxy().getControler();
		increments.addIncrement("Increment 1");
		increments.getIncrement("Increment 1").setAvailableHours(100);
		increments.save();
		settle();

		selectProject(project);
		AutoECPendingView pending = (AutoECPendingView) showView(AutoECPendingView.ID);
		waitFor(() -> shows(pending.getViewer(), project), "the pending view to show the project");
		// The pending view must list UC1 with its 168 hours and UC2, but not UC3, the fixture's
		// one Business-level use case.
		List<String> labels = labels(pending.getViewer());
		assertTrue(labels.toString(), labels.stream().anyMatch(l -> l.startsWith("[ 168.0h ]") && l.contains("UC1")));
		assertTrue(labels.toString(), labels.stream().anyMatch(l -> l.endsWith("UC2: Return a book")));
		assertFalse(labels.toString(), labels.stream().anyMatch(l -> l.contains("UC3")));

		IFile file = project.getIProject().getFile("Increments/increments.incrm");
		IEditorPart editor = Workbench.ui(() -> IDE.openEditor(Workbench.page(), file));
		settle();
		assertTrue(editor instanceof IncrementsEditor);
		// UC1 is selected in the pending view, then dragged to the first tree in the increments
		// editor's form.
		select(pending.getViewer(), "[ 168.0h ]");
		Composite body = Workbench.ui(() -> ((FormEditor) editor).getActivePageInstance().getManagedForm().getForm().getBody());
		assertTrue(dragAndDrop(pending.getViewer().getControl(), Workbench.ui(() -> controls(body, Tree.class).get(0))));
		settle();

		// 168 estimated hours stand against the 100 available set above; the matching label must
		// show in dark red.
		Workbench.ui(() -> {
			// the increment's estimated hours (the total above them keeps its colour)
			assertTrue(controls(body, Label.class).stream().anyMatch(l -> l.getText().equals("168")
					&& l.getForeground().equals(Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED))));
			return null;
		});
		// After the drop UC1 leaves the pending view and the editor turns dirty; only saving
		// clears that and writes UC1 into the file.
		assertFalse(labels(pending.getViewer()).toString(), labels(pending.getViewer()).stream().anyMatch(l -> l.contains("UC1")));
		assertTrue(Workbench.ui(() -> editor.isDirty()));
		Workbench.ui(() -> {
			editor.doSave(null);
			return null;
		});
		settle();
		assertFalse(Workbench.ui(() -> editor.isDirty()));
		assertTrue(read(file).contains("<string>UC1</string>"));
	}

	@Test
	public void anIncrementsFileThatCannotBeReadIsNotOverwrittenBySave() throws Exception {
		IUCProject project = project("AutoEC_Unreadable");
		IIncrementsControler increments = manager(project).getIncrementsControlerProxy().getControler();
		IFile file = project.getIProject().getFile("Increments/increments.incrm");
		// The XML is cut off after an increment's opening tag, so it cannot be read; the save
		// after adding an increment must leave these bytes unchanged.
		String broken = "<list>\n  <org.velneza.auto_ec.model.increments.impl.Increment>\n";
		file.setContents(new ByteArrayInputStream(broken.getBytes("UTF-8")), true, false, null);
		settle();
		increments.addIncrement("Increment 1");
		increments.save();
		settle();
		assertEquals(broken, read(file));
	}

	@Test
	public void thePdfReportHasOneRowPerIncrement() throws Exception {
		IUCProject project = project("AutoEC_Report");
		estimate(project);
		IIncrementsControler increments = manager(project).getIncrementsControlerProxy().getControler();
		increments.addIncrement("Increment 1");
		increments.addIncrement("Increment 2");
		increments.getIncrement("Increment 1").addUseCase(project.getUseCaseByID("UC1")); // not saved

		IFile file = project.getIProject().getFile("Increments/increments.incrm");
		// The editor is opened after UC1 was put into Increment 1, and the report is expected to
		// contain 168, UC1's hours, although that assignment was never saved.
		IEditorPart editor = Workbench.ui(() -> IDE.openEditor(Workbench.page(), file));
		settle();
		Workbench.ui(() -> {
			Composite body = ((FormEditor) editor).getActivePageInstance().getManagedForm().getForm().getBody();
			click(buttons(body, "Create PDF report").get(0));
			return null;
		});
		settle();

		IFile report = project.getIProject().getFile("project_effort_report.pdf");
		assertTrue(report.exists());
		byte[] pdf = report.getContents().readAllBytes();
		// A PDF starts with the bytes %PDF, read here as single-byte text.
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		String text = pageText(pdf);
		// Splitting with limit -1 keeps trailing empty parts, so the part count is one more than
		// the number of "(Increment " matches; e.g. "x(Increment 1)y(Increment 2)" gives three
		// parts, hence 2. Parentheses delimit PDF literal strings, so each match is one written
		// string.
		assertEquals(text, 2, text.split("\\(Increment ", -1).length - 1);
		assertTrue(text, text.contains("(Increment 1)") && text.contains("(Increment 2)") && text.contains("(168)"));

		// a report that cannot be written is logged, not passed over
		report.delete(true, null);
		// A directory created at the report's path makes the second write fail; the logged
		// status's exception text must name the report file.
		assertTrue(report.getLocation().toFile().mkdir());
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		try {
			Workbench.ui(() -> {
				Composite body = ((FormEditor) editor).getActivePageInstance().getManagedForm().getForm().getBody();
				click(buttons(body, "Create PDF report").get(0));
				return null;
			});
			settle();
		} finally {
			Platform.removeLogListener(listener);
		}
		assertTrue(logged.toString(), logged.stream().anyMatch(status -> String.valueOf(status.getException()).contains(report.getName())));
	}

	/** The inflated content streams of the PDF. */
	private static String pageText(byte[] pdf) throws Exception {
		// ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets into pdf and
		// the found positions can go straight to the Inflater.
		String raw = new String(pdf, "ISO-8859-1");
		StringBuilder text = new StringBuilder();
		int at = 0;
		while ((at = raw.indexOf("stream\n", at)) >= 0) {
			// Data starts right after "stream\n", 7 characters, and ends where "endstream" begins;
			// a line break before endstream is fed in too, but inflating stops once the deflate
			// data is finished.
			int start = at + 7, end = raw.indexOf("endstream", start);
			Inflater inflater = new Inflater();
			inflater.setInput(pdf, start, end - start);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			try {
				// Inflating stops when the stream ends or the input runs out; on a
				// DataFormatException whatever was inflated before it, often nothing, is still
				// appended.
				while (!inflater.finished() && !inflater.needsInput())
					out.write(buffer, 0, inflater.inflate(buffer));
			} catch (DataFormatException e) {
				// not a deflated stream
			}
			text.append(out.toString("ISO-8859-1"));
			// Resuming after endstream keeps the search from matching the "stream\n" inside
			// "endstream\n".
			at = end + "endstream".length();
		}
		return text.toString();
	}
}
