/*
 * Tests the document generator through real workspace builds. Auto-build is switched off for the
 * whole class so that only the explicit build calls run the builder, and the old setting is put
 * back afterwards. Each test makes a project by hand with project info, four folders, a use case,
 * an actor, the nature and optionally a template set copied from the org.velneza.ui bundle. It
 * then runs full, incremental or clean builds and reads the generated files under Documents or in
 * a target project.
 */
package org.velneza.tests.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;
import org.velneza.util.ResourceUtils;

/** The document generator run by workspace builds of a VelneZa project with a template folder. */
public class GeneratorTest {

	/**
	 * Format string in which %s is the use case title, so that a test can change only the title
	 * between builds.
	 */
	static final String UC1 = "Properties: \n\tID: UC1\n\tTitle: %s\n\tLevel: User\n\tPrimary Actor: Customer\n\n"
			+ "Summary:\nThe customer buys a book.\n\nMain Scenario:\n"
			+ "1.{[0f8fad5b-d9cb-469f-a165-70867728950e]} Customer selects a book.\n"
			+ "2.{[7c9e6679-7425-40de-944b-e07fc1f90ae7]} Customer pays.\nExtensions:\n";

	/**
	 * Auto-build setting found before the class ran, restored once all tests are done.
	 */
	private static boolean autoBuilding;

	@BeforeClass
	public static void noAutoBuild() throws CoreException {
		autoBuilding = setAutoBuilding(false);
	}

	@AfterClass
	public static void restoreAutoBuild() throws CoreException {
		setAutoBuilding(autoBuilding);
	}

	/**
	 * Returns the previous setting so the caller can restore it. The change takes effect only when
	 * the description is set back on the workspace.
	 */
	static boolean setAutoBuilding(boolean on) throws CoreException {
		IWorkspaceDescription description = ResourcesPlugin.getWorkspace().getDescription();
		boolean was = description.isAutoBuilding();
		description.setAutoBuilding(on);
		ResourcesPlugin.getWorkspace().setDescription(description);
		return was;
	}

	/** A VelneZa project with use case UC1, actor Customer and, if set is not null, Templates/T copied from that set. */
	static IProject requirementsProject(String name, String set) throws CoreException {
		IProject project = Workbench.newProject(name);
		project.setDefaultCharset("UTF-8", null);
		// Project info is written as XML attributes and carries the project name.
		write(project.getFile("projectInfo.xml"), "<project projectDescription='d' projectName='" + name
				+ "' client='c' developer='dev' developerURL='u' version='1'/>");
		for (String folder : new String[] { "Requirements", "Screens", "Templates", "Tests" }) {
			project.getFolder(folder).create(true, true, null);
		}
		write(project.getFile("Requirements/UC1.uc"), String.format(UC1, "Buy a book"));
		write(project.getFile("Requirements/Customer.ac"), "Properties:\n\tName: Customer\n\nDescription:\nBuys books.\n");
		// With a null set, Templates stays empty.
		if (set != null) {
			ResourceUtils.copyResources("org.velneza.ui", new Path("templates/" + set), "*.*", true, project,
					new Path("Templates/T"), null);
		}
		VelneZaProjectNature.addNature(project);
		return project;
	}

	static void write(IFile file, String text) throws CoreException {
		ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		// setContents handles an existing file and create handles a new one, so write serves both
		// first writes and rewrites between builds.
		if (file.exists()) {
			file.setContents(in, true, false, null);
		} else {
			file.create(in, true, null);
		}
	}

	static String read(IFile file) throws Exception {
		return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
	}

	static void build(int kind) throws CoreException {
		ResourcesPlugin.getWorkspace().build(kind, null);
	}

	@Test
	public void aBuildWritesEachUseCaseDocumentDerivedAndReadOnly() throws Exception {
		IProject project = requirementsProject("GenBuild", "SRS");
		// A full build renders Templates/T into Documents/SRS. It writes one .tex per use case,
		// the main srs.tex that inputs it, and one .tex per actor.
		build(IncrementalProjectBuilder.FULL_BUILD);
		IFile uc = project.getFile("Documents/SRS/UseCases/UC1.tex");
		assertTrue(uc.exists());
		String text = read(uc);
		assertTrue(text, text.contains("UC1: Buy a book"));
		assertTrue(text, text.contains("\\item[1.] Customer selects a book."));
		// Generated files are marked as derived and set read-only.
		assertTrue(uc.isDerived());
		assertTrue(uc.getResourceAttributes().isReadOnly());
		assertTrue(read(project.getFile("Documents/SRS/srs.tex")).contains("\\input{UseCases/UC1}"));
		assertTrue(project.getFile("Documents/SRS/Actors/Customer.tex").exists());
	}

	@Test
	public void changingAUseCaseRendersItAgain() throws Exception {
		IProject project = requirementsProject("GenChange", "SRS");
		build(IncrementalProjectBuilder.FULL_BUILD);
		write(project.getFile("Requirements/UC1.uc"), String.format(UC1, "Buy two books"));
		// An incremental build after rewriting the use case must render it again with the new
		// title.
		build(IncrementalProjectBuilder.INCREMENTAL_BUILD);
		String text = read(project.getFile("Documents/SRS/UseCases/UC1.tex"));
		assertTrue(text, text.contains("UC1: Buy two books"));
	}

	@Test
	public void cleanRemovesTheDocuments() throws Exception {
		IProject project = requirementsProject("GenClean", "SRS");
		build(IncrementalProjectBuilder.FULL_BUILD);
		assertTrue(project.getFile("Documents/SRS/srs.tex").exists());
		// A clean build deletes both the main document and the use case documents.
		build(IncrementalProjectBuilder.CLEAN_BUILD);
		assertFalse(project.getFile("Documents/SRS/srs.tex").exists());
		assertFalse(project.getFile("Documents/SRS/UseCases/UC1.tex").exists());

		// a stale copy on disk that the workspace does not know is written over by the next build
		File stale = project.getFile("Documents/SRS/UseCases/UC1.tex").getLocation().toFile();
		// The file is written with java.io, so the workspace does not track it. The next full
		// build must still replace it with rendered text, which is checked through the UC1
		// heading.
		stale.getParentFile().mkdirs();
		Files.write(stale.toPath(), "stale".getBytes(StandardCharsets.UTF_8));
		build(IncrementalProjectBuilder.FULL_BUILD);
		String text = read(project.getFile("Documents/SRS/UseCases/UC1.tex"));
		assertTrue(text, text.contains("UC1: "));
	}

	@Test
	public void aTemplateWithTargetAProjectGeneratesIntoANewProject() throws Exception {
		// Any earlier target project is deleted, so the build itself must create and open it.
		IProject target = ResourcesPlugin.getWorkspace().getRoot().getProject("GenTeXOut");
		if (target.exists()) {
			target.delete(true, true, null);
		}
		IProject project = requirementsProject("GenTeX", "SRS");
		// The template descriptor is overwritten to send output into a project named GenTeXOut,
		// which the build creates.
		write(project.getFile("Templates/T/template.xml"),
				"<template><main>srs.tex</main><targetPath>GenTeXOut</targetPath><targetAProject>true</targetAProject></template>");
		build(IncrementalProjectBuilder.FULL_BUILD);
		assertTrue(target.isOpen());
		assertTrue(target.getFolder("tmp").exists());
		assertTrue(read(target.getFile("UseCases/UC1.tex")).contains("UC1: Buy a book"));
	}

	@Test
	public void aTemplateInASubFolderIsRendered() throws Exception {
		IProject project = requirementsProject("GenSub", "SRS");
		project.getFolder("Templates/T/parts").create(true, true, null);
		// A .uct template in a subfolder sets $filename to choose its output path. For this use
		// case that path is Brief/UC1.tex under the document folder.
		write(project.getFile("Templates/T/parts/brief.uct"),
				"#set($filename = \"Brief/${model.getID()}.tex\")\n$model.getTitle()\n");
		build(IncrementalProjectBuilder.FULL_BUILD);
		assertTrue(read(project.getFile("Documents/SRS/Brief/UC1.tex")).contains("Buy a book"));
	}
}
