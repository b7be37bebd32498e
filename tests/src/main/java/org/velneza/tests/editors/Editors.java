/*
 * Shared fixtures for the text editor tests. A fresh project gets the VelneZa nature and three
 * folders, and files are written into it as UTF-8. Editors opened on those files are held until
 * their model is parsed. waitFor alternates checking a condition on the UI thread with running UI
 * events and sleeping, so background editor work can finish before tests inspect the viewer,
 * widget or document.
 */
package org.velneza.tests.editors;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.junit.Assert;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;
import org.velneza.ui.editors.ModelEditor;

/** Fixtures of the text editor tests: a VelneZa project, files in it, open editors. */
public final class Editors {

	/**
	 * Three main steps plus an extension with one sub-step. Bracketed numbers such as [2.] and
	 * [2.A.1.] are step links that tests expect to be renumbered, and [Customer] refers to the
	 * actor.
	 */
	public static final String UC = "Properties: \n\tID: UC1\n\tTitle: Buy\n\tLevel: User\n\tPrimary Actor: Customer\n\n"
			+ "Summary:\nThe [Customer] buys.\n\n"
			+ "Main Scenario:\n"
			+ "1.{[5eade3b6-063a-467e-848b-62cae176710a]} Customer logs in.\n"
			+ "2.{[90770a1f-8e23-417d-b174-c81a9a6fb94e]} Customer pays, see [2.].\n"
			+ "3.{[efb46d4a-f4d6-481b-9bf2-4b2d71c54863]} Customer leaves.\n"
			+ "Extensions:\n"
			+ "2.A.{[6dda260f-9f01-4832-8695-e63d7f1fff21]} No money\n"
			+ "\t2.A.1.{[08fc9ee0-d222-4230-996f-b93abc72590f]} Back to [2.] or [2.A.1.].\n";

	/**
	 * Actor Customer with alias Buyer. Use case tests write it as Requirements/Customer.ac so that
	 * references to Customer can resolve.
	 */
	public static final String ACTOR = "Properties:\n\tName: Customer\n\tAliases: Buyer\n\nDescription:\nA person who buys.\n";

	private Editors() {
	}

	/** A new VelneZa project with its Requirements, Screens and Templates folders. */
	public static IProject project(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		// A project left from an earlier test run is deleted with its contents, so every test
		// starts from the same empty project.
		if (project.exists()) {
			project.delete(true, true, null);
		}
		// Fixed project info in which only the name varies.
		IProjectInfoProvider info = new IProjectInfoProvider() {
			public String getProjectDescription() { return "d"; }
			public String getDeveloper() { return "d"; }
			public String getDeveloperURL() { return "d"; }
			public String getProjectName() { return name; }
			public String getVersion() { return "1"; }
			public String getClient() { return "c"; }
		};
		IProjectFoldersProvider folders = () -> new String[] { "Requirements", "Screens", "Templates" };
		VelneZaProjectNature.createProjectStructureAndNature(null, project, info, folders);
		return project;
	}

	public static IFile file(IProject project, String path, String content) throws Exception {
		IFile file = project.getFile(path);
		// IFile.create fails if the file already exists, so each path can be written only once per
		// fresh project.
		file.create(new ByteArrayInputStream(content.getBytes("UTF-8")), true, null);
		return file;
	}

	/** Opens the file in its default editor and waits for the first model. */
	public static <T extends ModelEditor> T open(IFile file) throws Exception {
		@SuppressWarnings("unchecked")
		T editor = (T) Workbench.ui(() -> IDE.openEditor(Workbench.page(), file));
		// Polls until getModel returns non-null, at most for waitFor's 20 s limit.
		waitFor(() -> editor.getModel() != null);
		return editor;
	}

	static IEditorPart open(IFile file, String editorId) throws Exception {
		return Workbench.ui(() -> IDE.openEditor(Workbench.page(), file, editorId));
	}

	/** Runs the UI events until the condition holds on the UI thread, at most 20 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The loop fails with "timed out" once 20 000 ms pass with the condition still false. A
		// condition that is already true returns after one check.
		long end = System.currentTimeMillis() + 20000;
		while (!Workbench.ui(condition)) {
			Assert.assertTrue("timed out", System.currentTimeMillis() < end);
			Workbench.processEvents();
			Thread.sleep(50);
		}
		// One more event pass after success lets work queued by the change that met the condition
		// run before the caller continues.
		Workbench.processEvents();
	}

	static ISourceViewer viewer(ITextEditor editor) {
		// The editor's ITextOperationTarget adapter is taken as its source viewer. The cast fails
		// if the adapter is some other kind of object.
		return (ISourceViewer) editor.getAdapter(ITextOperationTarget.class);
	}

	public static IDocument document(ITextEditor editor) {
		return editor.getDocumentProvider().getDocument(editor.getEditorInput());
	}

	public static void closeAll() throws Exception {
		// Passing false closes without saving, so edits made by a test are dropped.
		Workbench.ui(() -> Workbench.page().closeAllEditors(false));
	}
}
