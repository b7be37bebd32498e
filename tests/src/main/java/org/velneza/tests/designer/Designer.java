/*
 * Fixtures for the screen designer tests: a new project with Requirements, Screens and Templates
 * folders, files written as UTF-8, and screens opened in ScreenEditor on the UI thread. Tests make
 * a project, write a file, open it, then reach edit parts through the viewer's registry and force
 * a layout after each command so that figure bounds are current.
 */
package org.velneza.tests.designer;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.ui.ide.IDE;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.screens.editor.ScreenEditor;
import org.velneza.tests.Workbench;

/** Fixtures of the screen designer tests: a VelneZa project and a screen open in its editor. */
final class Designer {

	/**
	 * An XMI screen named s with no shapes; tests cut it in half or splice shapes into it.
	 */
	static final String EMPTY_SCREEN = "<?xml version='1.0' encoding='UTF-8'?><org.velneza.model.screens:Screen xmi:version='2.0' "
			+ "xmlns:xmi='http://www.omg.org/XMI' xmlns:org.velneza.model.screens='http:///org/velneza/model/screens.ecore' name='s'/>";

	private Designer() {
	}

	/** A new VelneZa project with its Requirements, Screens and Templates folders. */
	static IProject project(String name) throws Exception {
		// Any project of the same name is deleted together with its content, so each run starts
		// from nothing.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			project.delete(true, true, null);
		}
		// Fixed info values; only the project name changes between tests.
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

	static IFile file(IProject project, String path, String content) throws Exception {
		IFile file = project.getFile(path);
		// force is true, so the file is created even if the workspace is out of sync with the
		// disk.
		file.create(new ByteArrayInputStream(content.getBytes("UTF-8")), true, null);
		return file;
	}

	static ScreenEditor open(IFile file) throws Exception {
		// Opening has to run on the UI thread; the cast fails if the file opens in any other
		// editor.
		return Workbench.ui(() -> (ScreenEditor) IDE.openEditor(Workbench.page(), file));
	}

	static GraphicalViewer viewer(ScreenEditor editor) {
		return (GraphicalViewer) editor.getAdapter(GraphicalViewer.class);
	}

	static GraphicalEditPart part(ScreenEditor editor, Object model) {
		// The registry maps model objects to their edit parts; a model with no part gives null.
		return (GraphicalEditPart) viewer(editor).getEditPartRegistry().get(model);
	}

	/** Lays out the figures now, as the next paint would. */
	static void layout(ScreenEditor editor) {
		// The root part is a graphical part here, and its figure's update manager holds the
		// pending validation that performUpdate runs synchronously.
		EditPart root = viewer(editor).getRootEditPart();
		((GraphicalEditPart) root).getFigure().getUpdateManager().performUpdate();
	}
}
