/*
 * Exercises the use case editor on the shared UC text. Tests cover hidden step ids, colours,
 * folding, outline and formatting. They also cover renumbering on insert, indent, line delete and
 * block delete, refused keys, caret moves, hyperlinks, content assist, problem markers, files
 * without ids and the multi-page editor. Each test builds its own project, with the Customer actor
 * beside the use case, and all editors are closed after it. Edits go through type, which maps
 * model offsets to widget offsets because the widget shows the text without the id markers.
 */
package org.velneza.tests.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.ITextViewerExtension5;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;
import org.junit.After;
import org.junit.Test;
import org.velneza.model.usecase.adornments.BasicStepAdornment;
import org.velneza.model.usecase.adornments.StepAdornmentRepository;
import org.velneza.model.usecase.impl.UseCase;
import org.velneza.tests.Workbench;
import org.velneza.ui.editors.actor.ActorEditor;
import org.velneza.ui.editors.projection.ProjectionViewer;
import org.velneza.ui.editors.usecase.UCEditor;
import org.velneza.ui.editors.usecase.UCEditorHyperLinkDetector;
import org.velneza.ui.editors.usecase.UCEditorSourceViewerConfiguration;
import org.velneza.ui.editors.usecase.UCMultiPageEditor;

/** The use case editor: opening, formatting, renumbering, links and old files. */
public class UCEditorTest {

	/**
	 * Matches one step id marker: braces and brackets around 36 lowercase letters, digits or
	 * hyphens, then a space. Used to check ids the editor generates.
	 */
	private static final String ID = "\\{\\[[a-z0-9-]{36}\\]\\} ";

	@After
	public void close() throws Exception {
		Editors.closeAll();
	}

	private static UCEditor open(String project, String content) throws Exception {
		IProject p = Editors.project(project);
		// The actor file is written before the use case, so Customer already exists when the
		// editor first parses the use case.
		Editors.file(p, "Requirements/Customer.ac", Editors.ACTOR);
		return Editors.open(Editors.file(p, "Requirements/UC1.uc", content));
	}

	/** Replaces model text through the widget, as typing does. */
	private static void type(UCEditor editor, int modelOffset, int modelLength, String text) throws Exception {
		Workbench.ui(() -> {
			ITextViewerExtension5 viewer = (ITextViewerExtension5) Editors.viewer(editor);
			// Model offsets count the id markers that the widget leaves out, so both ends are
			// mapped separately. A model range that spans an id therefore becomes a shorter widget
			// range.
			int start = viewer.modelOffset2WidgetOffset(modelOffset);
			int end = viewer.modelOffset2WidgetOffset(modelOffset + modelLength);
			// Replacing text in the StyledText runs the widget's verify and modify listeners, as a
			// keystroke does, unlike changing the document directly.
			Editors.viewer(editor).getTextWidget().replaceTextRange(start, end - start, text);
			return null;
		});
		Workbench.processEvents();
	}

	@Test
	public void opensWithHiddenIdsColoursFoldsAndOutline() throws Exception {
		UCEditor editor = open("EditorsOpen", Editors.UC);
		StyledText widget = Editors.viewer(editor).getTextWidget();
		// Waits until no id marker remains in the widget text, which only happens once the editor
		// has handled the file.
		Editors.waitFor(() -> !widget.getText().contains("{["));
		Workbench.ui(() -> Workbench.page().showView(IPageLayout.ID_OUTLINE));
		Workbench.processEvents();
		Workbench.ui(() -> {
			// The document keeps each id while the widget shows "1." followed directly by the step
			// text.
			assertTrue(Editors.document(editor).get().contains("1.{[5eade3b6"));
			assertTrue(widget.getText().contains("\n1. Customer logs in.\n2. Customer pays"));
			int header = widget.getText().indexOf("Main Scenario");
			// header + 6 lies inside the "Main Scenario" header.
			assertEquals(SWT.BOLD, widget.getStyleRangeAtOffset(header + 6).fontStyle);
			assertTrue(((ProjectionViewer) Editors.viewer(editor)).getProjectionAnnotationModel().getAnnotationIterator().hasNext());
			assertTrue(((Tree) editor.getOutlinePage().getControl()).getItemCount() > 0);
			return null;
		});
	}

	@Test
	public void formatRenumbersMainScenario() throws Exception {
		// Step 2 is renumbered 5. and step 3 becomes the indented 5.4., so formatting must restore
		// 2. and give the indented step 2.1.
		UCEditor editor = open("EditorsFormat", Editors.UC.replace("2.{[9077", "5.{[9077").replace("3.{[efb4", "\t5.4.{[efb4"));
		Workbench.ui(() -> {
			editor.getAction("ContentFormatProposal").run();
			String text = Editors.document(editor).get();
			assertTrue(text, text.contains("\n2.{[90770a1f") && text.contains("\n\t2.1.{[efb46d4a"));
			return null;
		});
	}

	@Test
	public void enterInsertsStepAndRenumbersLinksAndExtensions() throws Exception {
		UCEditor editor = open("EditorsEnter", Editors.UC);
		IDocument document = Editors.document(editor);
		// The offset just past "logs in.", where 9 is the length of " logs in.", is the end of
		// step 1's line.
		int end = Workbench.ui(() -> document.get().indexOf(" logs in.") + 9);
		type(editor, end, 0, "\n");
		String text = Workbench.ui(() -> document.get());
		// Enter at that point inserts a new step 2 with a fresh id and empty text, and the old
		// step 2 becomes 3.
		assertTrue(text, text.matches("(?s).*logs in\\.\n2\\." + ID + "\n3\\.\\{\\[90770a1f.*"));
		// The renumbering carries through: the link [2.] becomes [3.], step 3 becomes 4, and the
		// extension and its links move from 2.A to 3.A.
		assertTrue(text, text.contains("see [3.]") && text.contains("\n4.{[efb46d4a"));
		assertTrue(text, text.contains("\n3.A.{[6dda") && text.contains("\t3.A.1.{[08fc") && text.contains("Back to [3.] or [3.A.1.]"));
	}

	@Test
	public void tabAndShiftTabChangeTheLevel() throws Exception {
		UCEditor editor = open("EditorsTab", Editors.UC);
		IDocument document = Editors.document(editor);
		// Typing a tab at the start of step 3 makes it a sub-step of step 2, numbered 2.1.
		int line = Workbench.ui(() -> document.get().indexOf("3.{[efb4"));
		type(editor, line, 0, "\t");
		assertTrue(Workbench.ui(() -> document.get()).contains("\n\t2.1.{[efb46d4a"));
		Workbench.ui(() -> {
			// line + 1 is one character past the inserted tab, still on the indented line, so
			// shift left applies to it and it goes back to 3.
			Editors.viewer(editor).setSelectedRange(line + 1, 0);
			Editors.viewer(editor).getTextOperationTarget().doOperation(ITextOperationTarget.SHIFT_LEFT);
			return null;
		});
		assertTrue(Workbench.ui(() -> document.get()).contains("\n3.{[efb46d4a"));
	}

	@Test
	public void deletingStepsRenumbersTheRest() throws Exception {
		UCEditor editor = open("EditorsDelete", Editors.UC);
		IDocument document = Editors.document(editor);
		int start = Workbench.ui(() -> document.get().indexOf("1.{[5ead"));
		int end = Workbench.ui(() -> document.get().indexOf("3.{[efb4"));
		// Deletes steps 1 and 2 whole, from the start of "1." to the start of "3.". The remaining
		// step keeps its id and becomes 1.
		type(editor, start, end - start, "");
		String text = Workbench.ui(() -> document.get());
		assertTrue(text, text.contains("Main Scenario:\n1.{[efb46d4a-f4d6-481b-9bf2-4b2d71c54863]} Customer leaves.\nExtensions:"));
	}

	@Test
	public void aKeyRefusedInAStepNumberRefusesThatKeyAlone() throws Exception {
		UCEditor editor = open("EditorsRefused", Editors.UC);
		IDocument document = Editors.document(editor);
		// "H" typed before a step number must be refused. Text typed at line ends in Title,
		// Summary, the extension and the main scenario must be kept. The expected text is
		// therefore the original with only the line-end insertions.
		type(editor, Workbench.ui(() -> document.get().indexOf("3.{[efb4")), 0, "H");
		type(editor, Workbench.ui(() -> document.get().indexOf("Title: Buy") + 10), 0, "QW");
		type(editor, Workbench.ui(() -> document.get().indexOf("2.A.1.{[08fc")), 0, "H");
		type(editor, Workbench.ui(() -> document.get().indexOf(" buys.") + 6), 0, "SU");
		type(editor, Workbench.ui(() -> document.get().indexOf("[2.A.1.].") + 9), 0, "EX");
		type(editor, Workbench.ui(() -> document.get().indexOf(" leaves.") + 8), 0, "MA");
		assertEquals(Editors.UC.replace("Buy\n", "BuyQW\n").replace("buys.", "buys.SU").replace("[2.A.1.].", "[2.A.1.].EX")
				.replace("leaves.", "leaves.MA"), Workbench.ui(() -> document.get()));
	}

	@Test
	public void endAndDownStayOnTheStepLines() throws Exception {
		UCEditor editor = open("EditorsCaret", Editors.UC);
		StyledText widget = Editors.viewer(editor).getTextWidget();
		Editors.waitFor(() -> !widget.getText().contains("{["));
		Workbench.ui(() -> {
			// LINE_END must stop at the end of the visible step text. LINE_DOWN must land on the
			// line that starts with "2.", which is checked by comparing line start offsets.
			widget.setCaretOffset(widget.getText().indexOf("logs in"));
			editor.getAction(ITextEditorActionDefinitionIds.LINE_END).run();
			assertEquals(widget.getText().indexOf(" logs in.") + 9, widget.getCaretOffset());
			editor.getAction(ITextEditorActionDefinitionIds.LINE_DOWN).run();
			assertEquals(widget.getText().indexOf("\n2. ") + 1, widget.getOffsetAtLine(widget.getLineAtOffset(widget.getCaretOffset())));
			return null;
		});
	}

	@Test
	public void deletingWholeStepLinesRenumbersAndKeepsAdornments() throws Exception {
		// An extra sub-step 2.A.2 is appended, so that after 2.A.1 is deleted one sub-step remains
		// to be renumbered.
		UCEditor editor = open("EditorsDeleteLines", Editors.UC + "\t2.A.2.{[0c0c0c0c-d222-4230-996f-b93abc72590f]} Pay later.\n");
		StyledText widget = Editors.viewer(editor).getTextWidget();
		Editors.waitFor(() -> !widget.getText().contains("{[") && editor.getUseCase() != null);
		UUID pays = UUID.fromString("90770a1f-8e23-417d-b174-c81a9a6fb94e");
		UUID later = UUID.fromString("0c0c0c0c-d222-4230-996f-b93abc72590f");
		Workbench.ui(() -> {
			// Screens are attached to steps 2 and 2.A.2, which survive the deletes as 1 and 1.A.1.
			// The checks at the end show that their adornments followed the step ids.
			editor.getUseCase().getAdornmentsRepository().getStepAdornments(pays).add(new BasicStepAdornment("Screen", "Pay.scr"));
			editor.getUseCase().getAdornmentsRepository().getStepAdornments(later).add(new BasicStepAdornment("Screen", "Later.scr"));
			// Lines as the widget shows them, without ids. The second line already carries the
			// numbers and links it has after the first delete renumbered 2.A.1 to 1.A.1.
			for (String line : new String[] { "1. Customer logs in.\n", "\t1.A.1. Back to [1.] or [1.A.1.].\n" }) {
				int start = widget.getText().indexOf(line);
				// The selection includes the newline, so the delete removes the whole line.
				widget.setSelection(start, start + line.length());
				editor.getAction(ITextEditorActionConstants.DELETE).run();
			}
			return null;
		});
		String text = Workbench.ui(() -> Editors.document(editor).get());
		assertTrue(text, text.contains("Main Scenario:\n1.{[90770a1f-8e23-417d-b174-c81a9a6fb94e]} Customer pays, see [1.].\n2.{[efb4"));
		assertTrue(text, text.endsWith("Extensions:\n1.A.{[6dda260f-9f01-4832-8695-e63d7f1fff21]} No money\n\t1.A.1.{[0c0c0c0c-d222-4230-996f-b93abc72590f]} Pay later.\n"));
		UseCase useCase = (UseCase) Workbench.ui(() -> editor.getUseCase());
		// A new StepAdornmentRepository on the same use case finds adornments by step UUID, not by
		// step number.
		assertEquals("Pay.scr", new StepAdornmentRepository(useCase).getStepAdornments(pays).getScreen());
		assertEquals("Later.scr", new StepAdornmentRepository(useCase).getStepAdornments(later).getScreen());
	}

	@Test
	public void deletingABlockSelectionRemovesItsColumnsAndKeepsTheStepIds() throws Exception {
		UCEditor editor = open("EditorsBlockDelete", Editors.UC);
		StyledText widget = Editors.viewer(editor).getTextWidget();
		Editors.waitFor(() -> !widget.getText().contains("{[") && editor.getUseCase() != null);
		Workbench.ui(() -> {
			// the word Customer on the three step lines of the main scenario
			widget.setBlockSelection(true);
			// In block mode the two offsets are corners. They run from the C of Customer on step 1
			// to the space before "leaves" on step 3, which covers the eight columns of Customer
			// on all three lines, because every line starts with a three-character number.
			widget.setSelection(widget.getText().indexOf("Customer logs"), widget.getText().indexOf(" leaves"));
			editor.getAction(ITextEditorActionConstants.DELETE).run();
			widget.setBlockSelection(false);
			return null;
		});
		String text = Workbench.ui(() -> Editors.document(editor).get());
		assertTrue(text, text.contains("Main Scenario:\n1.{[5eade3b6-063a-467e-848b-62cae176710a]}  logs in.\n"
				+ "2.{[90770a1f-8e23-417d-b174-c81a9a6fb94e]}  pays, see [2.].\n3.{[efb46d4a-f4d6-481b-9bf2-4b2d71c54863]}  leaves.\n"));
	}

	@Test
	public void stepLinkSelectsStepAndAliasOpensActor() throws Exception {
		UCEditor editor = open("EditorsLinks", Editors.UC);
		Editors.waitFor(() -> editor.getUseCase() != null);
		Workbench.ui(() -> {
			String text = Editors.document(editor).get();
			UCEditorHyperLinkDetector detector = new UCEditorHyperLinkDetector(editor);
			// Six characters into "see [2.]" is the 2 inside the brackets. Opening that link must
			// move the selection to the start of step 2's line in the document.
			IHyperlink[] links = detector.detectHyperlinks(Editors.viewer(editor), new Region(text.indexOf("see [2.]") + 6, 0), false);
			links[0].open();
			assertEquals(text.indexOf("2.{[9077"), ((ITextSelection) editor.getSelectionProvider().getSelection()).getOffset());

			// Two characters into "Customer] buys" lies inside the actor reference, and its link
			// must open the actor editor.
			links = detector.detectHyperlinks(Editors.viewer(editor), new Region(text.indexOf("Customer] buys") + 2, 0), false);
			links[0].open();
			assertTrue(Workbench.page().getActiveEditor() instanceof ActorEditor);
			return null;
		});
	}

	@Test
	public void contentAssistProposesLevelsAndActors() throws Exception {
		UCEditor editor = open("EditorsAssist", Editors.UC);
		Workbench.ui(() -> {
			String text = Editors.document(editor).get();
			ContentAssistant assistant = (ContentAssistant) new UCEditorSourceViewerConfiguration(editor).getContentAssistant(Editors.viewer(editor));
			// Proposals for the properties section come from the processor registered for the
			// PROPERTIES_SECTION content type.
			IContentAssistProcessor processor = assistant.getContentAssistProcessor("PROPERTIES_SECTION");
			// +8 lies after the U of User and +9 after the Cu of Customer, so each request has a
			// prefix that the first proposal must complete.
			ICompletionProposal[] levels = processor.computeCompletionProposals(Editors.viewer(editor), text.indexOf("Level: ") + 8);
			ICompletionProposal[] actors = processor.computeCompletionProposals(Editors.viewer(editor), text.indexOf("Actor: ") + 9);
			assertEquals("User", levels[0].getDisplayString());
			assertEquals("Customer", actors[0].getDisplayString());
			return null;
		});
	}

	@Test
	public void problemsBecomeMarkersShownInTheRulerHover() throws Exception {
		// An unnumbered line before Extensions is a problem. The test first waits for a marker on
		// the file, then for the ruler hover on that line.
		UCEditor editor = open("EditorsProblems", Editors.UC.replace("\nExtensions:", "\nthis line has no number\nExtensions:"));
		IFile file = (IFile) editor.getEditorInput().getAdapter(IFile.class);
		Editors.waitFor(() -> file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO).length > 0);
		// Document line of the bad text, since the hover is asked for by document line.
		int line = Workbench.ui(() -> Editors.document(editor).getLineOfOffset(Editors.document(editor).get().indexOf("this line")));
		Editors.waitFor(() -> new UCEditorSourceViewerConfiguration(editor).getAnnotationHover(Editors.viewer(editor))
				.getHoverInfo(Editors.viewer(editor), line) != null);
		assertTrue(Workbench.ui(() -> new UCEditorSourceViewerConfiguration(editor).getAnnotationHover(Editors.viewer(editor))
				.getHoverInfo(Editors.viewer(editor), line)).startsWith("A step must start"));
	}

	@Test
	public void oldFormatStepsGetIds() throws Exception {
		// Removes every id marker to produce a file without ids. The editor must give each step a
		// fresh id in the document while still hiding the ids in the widget.
		String old = Editors.UC.replaceAll("\\{\\[[a-z0-9-]*\\]\\} ", " ");
		UCEditor editor = open("EditorsOld", old);
		Editors.waitFor(() -> Editors.document(editor).get().contains("{["));
		String text = Workbench.ui(() -> Editors.document(editor).get());
		assertTrue(text, text.matches("(?s).*\n1\\." + ID + "Customer logs in\\.\n2\\." + ID + "Customer pays.*\n\t2\\.A\\.1\\." + ID + "Back.*"));
		assertFalse(Workbench.ui(() -> Editors.viewer(editor).getTextWidget().getText().contains("{[")));
	}

	@Test
	public void multiPageEditorOpensWithUseCasePage() throws Exception {
		IFile file = Editors.file(Editors.project("EditorsMulti"), "Requirements/UC1.uc", Editors.UC);
		// Opened by the multi-page editor's id rather than as the file's default editor.
		Object editor = Editors.open(file, "org.velneza.ui.editors.UCMultiPageEditor");
		assertTrue(editor instanceof UCMultiPageEditor);
		assertTrue(Workbench.ui(() -> ((UCMultiPageEditor) editor).getSelectedPage() instanceof UCEditor));
	}

	@Test
	public void multiPageEditorSavesTheEditsOfItsTextPage() throws Exception {
		IProject project = Editors.project("EditorsMultiSave");
		IFile file = Editors.file(project, "Requirements/UC1.uc", Editors.UC);
		// A notes file named after the use case in lower case. The test expects the multi-page
		// editor to hold a text page whose input is this file.
		IFile mar = Editors.file(project, "Requirements/uc1.mar", "old");
		UCMultiPageEditor editor = (UCMultiPageEditor) Editors.open(file, "org.velneza.ui.editors.UCMultiPageEditor");
		Workbench.ui(() -> {
			ITextEditor text = (ITextEditor) editor.findEditors(new FileEditorInput(mar))[0];
			// Changing that page's document makes it dirty, so saving the multi-page editor must
			// write it and clear the dirty state.
			text.getDocumentProvider().getDocument(text.getEditorInput()).set("notes");
			editor.doSave(null);
			assertFalse(editor.isDirty());
			return null;
		});
		assertEquals("notes", new String(mar.getContents().readAllBytes(), mar.getCharset()));
	}
}
