/*
 * Round-trips a screen model through an XMI .scr file inside a newly created project. The test
 * builds a screen holding a group with an edit, a multi group whose key lists its button, and a
 * comment layer. It saves the screen with a plain XMI resource, refreshes the workspace file and
 * reads it back through ScreenImpl.parseScreenDataFile. The loaded model is saved again and
 * compared byte for byte, then checked field by field, including parents and the key. The project
 * helper creates the project through VelneZaProjectNature with fixed details and a Requirements,
 * Screens and Templates folder list.
 */
package org.velneza.tests.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.CommentLayer;
import org.velneza.model.screens.Key;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensFactory;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.ComponentsFactory;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.model.screens.impl.ScreenImpl;
import org.velneza.nature.VelneZaProjectNature;

/** The screens model: a .scr of a VelneZa project saves as XMI and loads back through the project model. */
public class ScreenModelTest {

	private static final ScreensFactory SCREENS = ScreensFactory.eINSTANCE;
	private static final ComponentsFactory COMPONENTS = ComponentsFactory.eINSTANCE;

	@Test
	public void aScreenSavedAsScrLoadsBackEqualThroughTheProject() throws Exception {
		IProject project = project("ScreenModel");
		Screen screen = SCREENS.createScreen();
		screen.setName("order.scr");
		Group address = COMPONENTS.createGroup();
		address.setName("address");
		Edit street = COMPONENTS.createEdit();
		street.setName("street");
		street.setX(5);
		street.setWidth(300);
		assertTrue(address.addShape(street));
		assertTrue(screen.addShape(address));
		MultiGroup lines = COMPONENTS.createMultiGroup();
		Button remove = COMPONENTS.createButton();
		assertTrue(lines.addShape(remove));
		Key key = SCREENS.createKey();
		key.getAttributes().add(remove);
		lines.setKey(key);
		assertTrue(screen.addShape(lines));
		CommentLayer notes = SCREENS.createCommentLayer();
		notes.setName("notes");
		Comment comment = SCREENS.createComment();
		comment.setText("ask for the zip code");
		notes.getComments().add(comment);
		screen.getLayers().add(notes);
		// The edit reaches the screen through its group, so getScreen follows parents past the
		// direct container.
		assertSame(screen, street.getScreen());

		// written as the New Screen wizard writes it, read as the project model reads it
		IFile file = project.getFile("Screens/order.scr");
		// The URI is the file's location on disk, not a platform URI, so the workspace learns of
		// the save only through the refreshLocal call that follows.
		Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(file.getLocation().toOSString()));
		((org.eclipse.emf.ecore.xmi.XMLResource) resource).setEncoding("UTF-8");
		resource.getContents().add(screen);
		resource.save(Collections.EMPTY_MAP);
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		Screen loaded = ScreenImpl.parseScreenDataFile(file);

		assertNotSame(screen, loaded);
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		loaded.eResource().save(again, Collections.EMPTY_MAP);
		// Saving the loaded model to memory and comparing it with the file text shows that loading
		// kept everything XMI stores, order and cross references included.
		assertEquals(new String(Files.readAllBytes(file.getLocation().toFile().toPath()), "UTF-8"), again.toString("UTF-8"));
		Group loadedAddress = (Group) loaded.getShapes().get(0);
		Edit loadedStreet = (Edit) loadedAddress.getShapes().get(0);
		// The street's text equals its name and its height is 23, values the test never set, so
		// the round trip also keeps values the model filled in by itself.
		assertEquals(Arrays.asList("address", "street", "street", 5, 300, 23), Arrays.asList(loadedAddress.getName(),
				loadedStreet.getName(), loadedStreet.getText(), loadedStreet.getX(), loadedStreet.getWidth(), loadedStreet.getHeight()));
		assertSame(loadedAddress, loadedStreet.getParent());
		assertSame(loaded, loadedStreet.getScreen());
		MultiGroup loadedLines = (MultiGroup) loaded.getShapes().get(1);
		// The key's attributes must equal the loaded group's shapes, so the reference to the
		// button resolves to the loaded button.
		assertEquals(loadedLines.getShapes(), loadedLines.getKey().getAttributes());
		assertEquals("ask for the zip code", ((Comment) ((CommentLayer) loaded.getLayers().get(0)).getComments().get(0)).getText());
		// The loaded screen keeps the same IFile object that was passed in.
		assertSame(file, loaded.getCorrespondingResource());
	}

	private static IProject project(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			project.delete(true, true, null);
		}
		// Only the name comes from the argument; the other details are fixed short strings.
		IProjectInfoProvider info = new IProjectInfoProvider() {
			public String getProjectDescription() { return "d"; }
			public String getDeveloper() { return "d"; }
			public String getDeveloperURL() { return "d"; }
			public String getProjectName() { return name; }
			public String getVersion() { return "1"; }
			public String getClient() { return "c"; }
		};
		// IProjectFoldersProvider is written as a lambda, so its one abstract method returns the
		// folder names the nature creates.
		IProjectFoldersProvider folders = () -> new String[] { "Requirements", "Screens", "Templates" };
		VelneZaProjectNature.createProjectStructureAndNature(null, project, info, folders);
		return project;
	}
}
