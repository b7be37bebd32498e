package org.velneza.tests.core;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.velneza.model.IUCProject;
import org.velneza.model.project.ProjectInfo;
import org.velneza.nature.VelneZaProjectNature;

/** Helpers of the core tests: a VelneZa project made as the new-project wizard makes it, files. */
final class Core {

	static final String USE_CASE = "Properties:\n\tID: UC1\n\tTitle: Buy a book\n\tLevel: User\n\tPrimary Actor: Customer\n\n"
			+ "Summary:\nThe customer buys a book.\n\nMain Scenario:\n"
			+ "1.{[0f8fad5b-d9cb-469f-a165-70867728950e]} Customer selects a book.\n"
			+ "2.{[7c9e6679-7425-40de-944b-e07fc1f90ae7]} Customer pays.\nExtensions:\n";

	private Core() {
	}

	/** A new project with the nature, projectInfo.xml and the given folder names (default names if none). */
	static IProject project(String name, String... folders) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			project.delete(true, true, null);
		}
		ProjectInfo info = new ProjectInfo();
		info.setProjectName(name);
		info.setClient("ACME");
		info.setDeveloper("Dev");
		info.setDeveloperURL("http://dev.example");
		info.setVersion("1.0");
		info.setProjectDescription("A test project");
		VelneZaProjectNature.createProjectStructureAndNature(null, project, info,
				folders.length == 0 ? info : () -> folders);
		return project;
	}

	static IUCProject model(IProject project) {
		return project.getAdapter(IUCProject.class);
	}

	static IFile file(IProject project, String path, String text) throws Exception {
		IFile file = project.getFile(path);
		file.create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, null);
		return file;
	}

	static String read(IFile file) throws Exception {
		try (var in = file.getContents()) {
			return new String(in.readAllBytes(), file.getCharset());
		}
	}

	/** Waits up to 10 s for the condition, e.g. for a resource listener that runs after a build. */
	static boolean waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		return condition.getAsBoolean();
	}
}
