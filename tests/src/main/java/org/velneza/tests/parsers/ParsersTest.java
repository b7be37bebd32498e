/*
 * Checks the use case and actor parsers that ParserFactory returns, on text held in memory: the
 * model they build, the problems they report and how they recover from bad lines. USE_CASE is a
 * well-formed use case with step ids, nested steps, extensions and references. FAULTY_USE_CASE
 * gathers several line errors in one text. assertProblems turns each problem back into the slice
 * of source it covers, so offsets and lengths are checked along with the messages. The last test
 * writes a faulty file into a new project and polls for the problem marker that appears once the
 * project model loads it.
 */
package org.velneza.tests.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.Test;
import org.velneza.model.IFileModel;
import org.velneza.model.IReference;
import org.velneza.model.IText;
import org.velneza.model.IUCProject;
import org.velneza.model.UCElementType;
import org.velneza.model.actor.IActor;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.project.ProjectInfo;
import org.velneza.model.tools.IModelParser;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.impl.UseCase;
import org.velneza.nature.VelneZaProjectNature;

/** The use case (.uc) and actor (.ac) parsers as ParserFactory hands them out. */
public class ParsersTest {

	/**
	 * Steps carry {[uuid]} ids; 2.1. and 2.2. are indented under step 2, 2.A. and 3.A. are
	 * extensions of steps 2 and 3, and [Shop], [UC2] and [3.] are references. Together these give
	 * the ten step numbers asserted in aUseCaseParsesIntoTheModel.
	 */
	static final String USE_CASE = "Properties: \n\tID: UC1\n\tTitle: Buy a book\n\tLevel: User\n\tPrimary Actor: Customer\n"
			+ "\tSecondary Actors: Clerk, Bank\n\nSummary:\nThe customer buys a book in the [Shop].\n"
			+ "Payment is handled by the Bank.\n\nMain Scenario:\n"
			+ "1.{[0f8fad5b-d9cb-469f-a165-70867728950e]} Customer selects a book.\n"
			+ "2.{[7c9e6679-7425-40de-944b-e07fc1f90ae7]} System shows the price: 10 EUR.\n"
			+ "\t2.1.{[3f333df6-90a4-4fda-8dd3-9485d27cee36]} System applies the discount.\n"
			+ "\t2.2.{[9b2c1e4e-3e0a-4f5b-8a7d-1c2b3a4d5e6f]} System shows the total.\n"
			+ "3.{[5d3c2b1a-0f9e-4d8c-b7a6-958473625140]} Customer pays, see [UC2].\nExtensions:\n"
			+ "2.A.{[1a2b3c4d-5e6f-4a0b-9c8d-7e6f5a4b3c2d]} Book is out of stock\n"
			+ "\t2.A.1.{[2b3c4d5e-6f7a-4b1c-8d9e-0f1a2b3c4d5e]} System informs the customer.\n"
			+ "\t2.A.2.{[3c4d5e6f-7a8b-4c2d-9e0f-1a2b3c4d5e6f]} Use case ends.\n"
			+ "3.A.{[4d5e6f7a-8b9c-4d3e-8f0a-2b3c4d5e6f7a]} Payment fails\n"
			+ "\t3.A.1.{[5e6f7a8b-9c0d-4e4f-9a1b-3c4d5e6f7a8b]} Go to step [3.].\n";

	/**
	 * The text before Properties, the Title line without a colon, the bad id and the unnumbered
	 * line each give one of the problems asserted in lineErrorsAreRecoveredWithTheirOffsets; the
	 * last step shows that parsing goes on past them.
	 */
	static final String FAULTY_USE_CASE = "Hello there\nProperties:\n\tID: UC9\n\tTitle No colon here\nMain Scenario:\n"
			+ "1.{[not-a-uuid]} First step\nthis line has no number\n2. Second step\n";

	private static IModelParser parser(UCElementType type) {
		// Problems are read from the parser object after parse, so tests keep the same instance
		// for parse and assertProblems.
		return ParserFactory.getParser(type, null);
	}

	/** The problems, in order, each as "text it covers: start of its message". */
	private static void assertProblems(IModelParser parser, String text, String... expected) {
		List<String> actual = new ArrayList<String>();
		for (IModelProblem p : parser.getProblems()) {
			// Offset and length index into the parsed text; a problem at offset 0 with length 5 in
			// FAULTY_USE_CASE gives an entry that starts "Hello: ".
			actual.add(text.substring(p.getOffset(), p.getOffset() + p.getLength()) + ": " + p.getMessage());
		}
		// The count is checked first, with the full list as the failure message; after that each
		// entry only has to start with its expected prefix, so the tail of a message may vary.
		assertEquals(actual.toString(), expected.length, actual.size());
		for (int i = 0; i < expected.length; i++) {
			assertTrue(actual.toString(), actual.get(i).startsWith(expected[i]));
		}
	}

	@Test
	public void aUseCaseParsesIntoTheModel() throws Exception {
		IModelParser parser = parser(UCElementType.UseCaseFile);
		UseCase useCase = (UseCase) parser.parse(new StringReader(USE_CASE), null, false);
		assertProblems(parser, USE_CASE);
		assertEquals("UC1", useCase.getID());
		assertEquals("Buy a book", useCase.getTitle());
		assertEquals("Customer", useCase.getPrimaryActorName());
		assertEquals("[Shop]", useCase.getSummary().getTexts().stream().filter(t -> t instanceof IReference)
				.findFirst().get().getAsText());
		// The keys go through a TreeSet so that map order does not matter; string order puts 2.A.
		// after 2.2. and before 3..
		assertEquals("[1., 2., 2.1., 2.2., 2.A., 2.A.1., 2.A.2., 3., 3.A., 3.A.1.]",
				new TreeSet<String>(useCase.getStepsByNumbers().keySet()).toString());

		// Index 1 of the main scenario is step 2, whose own scenario holds 2.1. and 2.2. and whose
		// first extension is 2.A..
		IStep two = useCase.getMainScenario().getSteps().get(1);
		assertEquals("System shows the price: 10 EUR.", two.getTitle().getValue());
		assertEquals("7c9e6679-7425-40de-944b-e07fc1f90ae7", two.getUUID().toString());
		assertEquals("2.2.", two.getScenario().getSteps().get(1).getNumber().toString());
		IExtension outOfStock = two.getExtensions().get(0);
		assertEquals("Book is out of stock", outOfStock.getTitle().getValue());
		assertEquals(two, outOfStock.getParentStepSingle());
		assertEquals("2.A.2.", outOfStock.getScenario().getSteps().get(1).getNumber().toString());

		IStep three = useCase.getMainScenario().getSteps().get(2);
		assertEquals("[UC2]", three.getReferences().get(0).getAsText());
		int at = USE_CASE.indexOf("[UC2]");
		// The reference offset equals the index of "[UC2]" in the whole text, so offsets count
		// from the start of the file, not from the start of the step line.
		assertEquals(at, ((org.velneza.model.ITextModel) three.getReferences().get(0)).getOffset());
	}

	@Test
	public void anOldUseCaseWithoutIdsParses() throws Exception {
		// CRLF line ends, repeated blanks in a section title, a tab after a step number, steps
		// without ids and no final newline are all accepted with no problems.
		String text = "Properties:\r\n\tID: UC3\r\n\tTitle: Return a book\r\nSummary:\r\nMain   Scenario:\r\n"
				+ "1. Customer brings the book.\r\n2.\tClerk scans it.\r\nExtensions:\r\n2.A. Scanner broken\r\n"
				+ "\t2.A.1. Clerk types the code.";
		IModelParser parser = parser(UCElementType.UseCaseFile);
		UseCase useCase = (UseCase) parser.parse(text, null, false);
		assertProblems(parser, text);
		IStep two = useCase.getMainScenario().getSteps().get(1);
		assertEquals("Clerk scans it.", two.getTitle().getValue());
		// A step written without an id has a null UUID rather than a generated one.
		assertNull(two.getUUID());
		assertEquals("Clerk types the code.",
				two.getExtensions().get(0).getScenario().getFirstStep().getTitle().getValue());
	}

	@Test
	public void lineErrorsAreRecoveredWithTheirOffsets() throws Exception {
		IModelParser parser = parser(UCElementType.UseCaseFile);
		UseCase useCase = (UseCase) parser.parse(FAULTY_USE_CASE, null, false);
		// The missing Title problem covers the whole Properties section up to its last newline,
		// while the others cover single tokens, so each span is checked through its text.
		assertProblems(parser, FAULTY_USE_CASE, "Hello: Text outside a section", "\n: Encountered \" \"\\n\"",
				"{[not-a-uuid]}: Malformed step id", "this: A step must start with a number",
				"Properties:\n\tID: UC9\n\tTitle No colon here\n: The use case has no 'Title'");
		// Step 2 still parses after the unnumbered line, so parsing resumes at the next numbered
		// step.
		assertEquals("Second step", useCase.getMainScenario().getSteps().get(1).getTitle().getValue());
	}

	@Test
	public void aBrokenSectionHeaderRejectsTheFile() throws Exception {
		String text = "Properties: draft\n\tID: UC5\n";
		IModelParser parser = parser(UCElementType.UseCaseFile);
		// Text after a section header rejects the file: parse returns null, unlike the line errors
		// above, which still give a model.
		assertNull(parser.parse(text, null, false));
		assertProblems(parser, text, "draft: Encountered \" <PLAIN_TOKEN> \"draft");
	}

	@Test
	public void anActorGivesNameAliasesAndDescriptionReferences() throws Exception {
		String text = "Properties:\n\tName: Clerk\n\tAliases: Teller; Cashier, Shop assistant\n\nDescription:\n"
				+ "A clerk serves customers at the counter of the [Shop].\nWorks with the [Cash register] every day.\n";
		IModelParser parser = parser(UCElementType.ActorFile);
		IActor actor = (IActor) parser.parse(text, null, false);
		assertProblems(parser, text);
		assertEquals("Clerk", actor.getName());
		// The aliases are split on both ';' and ',' with the blanks around them dropped, and the
		// actor's name also appears in the set.
		assertEquals("[Cashier, Clerk, Shop assistant, Teller]", new TreeSet<String>(actor.getAliases()).toString());
		List<IText> texts = actor.getDescription().getTexts();
		// The two description lines give five texts; index 3 is the [Cash register] reference,
		// whose grandparent is the description section.
		assertEquals(5, texts.size());
		assertEquals("[Cash register]", texts.get(3).getAsText());
		assertTrue(texts.get(3).getParent().getParent() instanceof org.velneza.model.actor.IDescriptionSection);

		// With no Description section and no final newline, the actor still parses, with an empty
		// description.
		IFileModel bare = parser.parse("Properties:\n\tName: Bank", null, false);
		assertEquals("Bank", ((IActor) bare).getName());
		assertEquals(0, ((IActor) bare).getDescription().getTexts().size());
	}

	@Test
	public void aFaultyActorGivesItsProblems() throws Exception {
		String text = "Properties: extra\n\tName Bank\n\t: nameless\nDescription: more\nSee [Payment and ] here ] and [unclosed";
		IModelParser parser = parser(UCElementType.ActorFile);
		IActor actor = (IActor) parser.parse(text, null, false);
		assertProblems(parser, text, "extra: Only blanks", "\n: Encountered \" <NEW_LINE_IN_PROPERTY_NAME_VALUE>",
				":: The property has no name", "more: Only blanks", "]: ']' without '['", "[: '[' without ']'");
		// Brackets without partners are reported, yet the trailing "[unclosed" still becomes the
		// fifth description text.
		assertEquals("[unclosed", actor.getDescription().getTexts().get(4).getAsText());

		// Without a Properties header the parser returns null and reports the bad header token at
		// "Name:".
		assertNull(parser.parse("Name: Bank\n", null, false));
		assertProblems(parser, "Name: Bank\n", "Name:: Encountered \" <BAD_TOKEN_IN_PROPERTIES_SECTION_HEADER>");
	}

	@Test
	public void aUseCaseWithAnErrorGetsAProblemMarkerAtItsLine() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("ParsersMarkers");
		if (project.exists()) {
			project.delete(true, true, null);
		}
		ProjectInfo info = new ProjectInfo();
		info.setProjectName("ParsersMarkers");
		// The same ProjectInfo serves as both providers, giving both the project details and the
		// folder list in which Requirements/UC9.uc is created.
		VelneZaProjectNature.createProjectStructureAndNature(null, project, info, info);
		IFile file = project.getFile("Requirements/UC9.uc");
		// Only the Title error is removed, so the other line errors still give markers.
		String text = FAULTY_USE_CASE.replace("Title No colon here", "Title: Broken");
		file.create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, null);

		assertNotNull(project.getAdapter(IUCProject.class).loadCorrespondingModel(file));
		IMarker marker = null;
		// The loop polls up to 100 times and sleeps 100 ms after each try, so the marker has about
		// ten seconds to appear.
		for (int i = 0; i < 100 && marker == null; i++) {
			for (IMarker m : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
				if (m.getAttribute(IMarker.MESSAGE, "").startsWith("A step must start")) {
					marker = m;
				}
			}
			Thread.sleep(100);
		}
		assertNotNull(marker);
		// Marker lines count from 1; "this line has no number" is the seventh line, after Hello
		// there, Properties, ID, Title, Main Scenario and step 1.
		assertEquals(7, marker.getAttribute(IMarker.LINE_NUMBER, -1));
		assertEquals(text.indexOf("this"), marker.getAttribute(IMarker.CHAR_START, -1));
	}
}
