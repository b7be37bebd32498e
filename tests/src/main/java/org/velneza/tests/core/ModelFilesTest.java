/*
 * Checks that the project's model files (users, information objects, step adornments and use case
 * problem markers) are written, read back and left alone when they cannot be read. Each test
 * builds its own project through Core.project, writes files with the Eclipse resources API, and
 * reaches the model through adapters or the project model. Several tests cut a saved file to half
 * its length, e.g. 400 characters down to the first 200, and then check that the next save or load
 * leaves that text exactly as it was. The adornments test runs incremental workspace builds after
 * a move and after a delete, so that the side file of the use case follows it.
 */
package org.velneza.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.iobj.IDataField;
import org.velneza.model.iobj.IDocumentReference;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.iobj.impl.DocumentReference;
import org.velneza.model.usecase.adornments.BasicStepAdornment;
import org.velneza.model.usecase.adornments.StepAdornmentRepository;
import org.velneza.model.usecase.impl.UseCase;
import org.velneza.tests.Workbench;
import org.velneza.users.impl.UCUser;
import org.velneza.users.impl.UsersManager;

public class ModelFilesTest {

	@Test
	public void usersAreSavedReloadedAndLogInWithTheirPassword() throws Exception {
		IProject project = Core.project("CoreUsers");
		// The fourth argument is the password that loginUser accepts further down; a role is added
		// before the user is registered, so the role is part of what gets saved.
		UCUser ann = new UCUser("ann", "Ann Smith", "ann@example.org", "secret", "555");
		assertNotNull(ann.addRole("Moderator"));
		Core.model(project).getUsersManager().addUser(ann);
		// Adding the user through the project's manager writes users.sec at once, with no separate
		// save call.
		assertTrue(project.getFile("users.sec").exists());

		// A new manager reads the file again, so the role check below shows that the role was
		// saved to disk and not only kept in memory.
		UsersManager restarted = new UsersManager(project);
		assertTrue(restarted.getUser("ann").hasRole("Moderator"));
		assertNull(restarted.loginUser("ann", "wrong"));
		assertNotNull(restarted.loginUser("ann", "secret"));
		// Yet another new manager still reports ann as logged in, so the login outlives the
		// instance that made it; logoutUser then clears it for the managers made afterwards.
		assertEquals("ann", new UsersManager(project).getAuthUser().getUserName());
		restarted.logoutUser();
		assertNull(new UsersManager(project).getAuthUser());

		// a users file that cannot be read is not overwritten by the next save
		IFile file = project.getFile("users.sec");
		String saved = Core.read(file);
		String broken = saved.substring(0, saved.length() / 2);
		file.setContents(new ByteArrayInputStream(broken.getBytes(StandardCharsets.UTF_8)), true, false, null);
		// This manager is built over the half file, and adding bob makes it save; the assertion
		// requires the file to still hold exactly the broken text.
		new UsersManager(project).addUser(new UCUser("bob", "Bob", "bob@example.org", "pw", "1"));
		assertEquals(broken, Core.read(file));
	}

	@Test
	public void anInformationObjectLoadsBackAsSaved() throws Exception {
		IProject project = Core.project("CoreIob");
		// The file starts empty, and the adapter still returns an information object model for it.
		IFile file = Core.file(project, "Requirements/Order.iob", "");
		IUCWorkbenchModelFile element = file.getAdapter(IUCWorkbenchModelFile.class);
		IInformationObject order = (IInformationObject) element.getCorrespondingModel();
		order.setDescription("An order of a customer");
		// One field is added; the check after reloading shows that its default name is newField1.
		order.addEmptyField();
		order.getFieldsList().get(0).setType("Integer");
		// The reference is given a project path, but after reloading only its last segment,
		// order-form.pdf, comes back as the file name.
		order.getReferences().add(new DocumentReference("Form", "Requirements/docs/order-form.pdf", "The paper form"));
		order.save();
		String saved = Core.read(file);

		// A second call returns a different object (assertNotSame), and the next assertion shows
		// that this load did not rewrite the file.
		IInformationObject loaded = (IInformationObject) element.getCorrespondingModel();
		assertNotSame(order, loaded);
		assertEquals(saved, Core.read(file));
		assertEquals("An order of a customer", loaded.getDescription());
		IDataField field = loaded.getFieldsList().get(0);
		assertEquals("newField1", field.getName());
		assertEquals("Integer", field.getType());
		// The loaded field points back to the loaded object, so loading sets the parent links.
		assertSame(loaded, field.getParent());
		IDocumentReference reference = loaded.getReferences().iterator().next();
		assertEquals("order-form.pdf", reference.getFileName());
		assertEquals("The paper form", reference.getDescription());
	}

	@Test
	public void aCopiedInformationObjectSavesToItsOwnFileAndAnUnreadableOneIsKept() throws Exception {
		IProject project = Core.project("CoreIobCopy");
		IFile file = Core.file(project, "Requirements/Order.iob", "");
		IInformationObject order = (IInformationObject) file.getAdapter(IUCWorkbenchModelFile.class).getCorrespondingModel();
		order.setDescription("An order");
		order.save();
		String saved = Core.read(file);
		// The relative path resolves next to the source, so the copy lands in
		// Requirements/Copy.iob, as the next line expects.
		file.copy(new Path("Copy.iob"), true, null);
		IFile copy = project.getFile("Requirements/Copy.iob");
		IInformationObject copied = (IInformationObject) copy.getAdapter(IUCWorkbenchModelFile.class).getCorrespondingModel();
		copied.setDescription("A copy");
		copied.save();
		// Saving the copy's model does not change the original, so each model writes to the file
		// it was loaded from.
		assertEquals(saved, Core.read(file));
		assertTrue(Core.read(copy).contains("A copy"));

		String broken = saved.substring(0, saved.length() / 2);
		IFile bad = Core.file(project, "Requirements/Bad.iob", broken);
		// The model is loaded only for its side effect; the assertion checks that loading a broken
		// file does not write over it.
		bad.getAdapter(IUCWorkbenchModelFile.class).getCorrespondingModel();
		assertEquals(broken, Core.read(bad));
	}

	@Test
	public void stepAdornmentsAreSavedAndFollowTheirUseCase() throws Exception {
		IProject project = Core.project("CoreAdornments");
		// The step on the next line uses the UUID in braces on step 1 of Core.USE_CASE.
		IFile uc = Core.file(project, "Requirements/UC1.uc", Core.USE_CASE);
		UseCase useCase = (UseCase) Core.model(project).loadCorrespondingModel(uc);
		UUID step = UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e");
		// A Screen adornment naming Login.scr is added to step 1; getScreen on a new repository
		// later reads that name back from the saved file.
		useCase.getAdornmentsRepository().getStepAdornments(step).add(new BasicStepAdornment("Screen", "Login.scr"));
		useCase.getAdornmentsRepository().save();
		assertEquals("Login.scr", new StepAdornmentRepository(useCase).getStepAdornments(step).getScreen());
		// an adornments file that cannot be read is not overwritten by the next save
		IFile ads = project.getFile("Requirements/UC1.uc.ads");
		// The adornments file is named after the use case file with .ads added.
		String saved = Core.read(ads);
		String broken = saved.substring(0, saved.length() / 2);
		ads.setContents(new ByteArrayInputStream(broken.getBytes(StandardCharsets.UTF_8)), true, false, null);
		new StepAdornmentRepository(useCase).save();
		assertEquals(broken, Core.read(ads));
		// The valid text is put back, so the move and delete checks below start from a readable
		// adornments file.
		ads.setContents(new ByteArrayInputStream(saved.getBytes(StandardCharsets.UTF_8)), true, false, null);

		// the hook listens to the builds that follow each change
		build();
		// The relative path renames the use case inside Requirements; after the next build the
		// .ads file must carry the new name and the old one must be gone.
		uc.move(new Path("UC2.uc"), true, null);
		build();
		assertTrue(project.getFile("Requirements/UC2.uc.ads").exists());
		assertFalse(project.getFile("Requirements/UC1.uc.ads").exists());
		// Deleting the use case and building removes its adornments file as well.
		project.getFile("Requirements/UC2.uc").delete(true, null);
		build();
		assertFalse(project.getFile("Requirements/UC2.uc.ads").exists());
	}

	@Test
	public void aBadUseCaseGetsItsProblemsAsMarkers() throws Exception {
		IProject project = Core.project("CoreMarkers");
		// Two problems are planted: the level Bogus, and a secondary actor Nobody that no file of
		// the project defines.
		IFile uc = Core.file(project, "Requirements/UC1.uc", Core.USE_CASE.replace("Level: User", "Level: Bogus")
				.replace("Primary Actor: Customer", "Primary Actor: Customer\n\tSecondary Actors: Nobody"));
		// The editor is opened on the UI thread; the markers are then polled for up to 10 s rather
		// than checked at once.
		Workbench.ui(() -> IDE.openEditor(Workbench.page(), uc));
		assertTrue(Core.waitFor(() -> messages(uc).contains("Bad level declared: 'Bogus'")
				&& messages(uc).contains("Secondary actor 'Nobody' is not defined in the project")));
	}

	private static void build() throws Exception {
		// This builds the whole workspace, not only the test project.
		ResourcesPlugin.getWorkspace().build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
	}

	/**
	 * Joins the message of each problem marker on the file, including marker subtypes (true) at
	 * depth zero, one per line; a marker with no message adds an empty line.
	 */
	private static String messages(IFile file) {
		StringBuilder result = new StringBuilder();
		try {
			for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, 0)) {
				result.append(marker.getAttribute(IMarker.MESSAGE, "")).append('\n');
			}
		} catch (Exception e) {
			// The checked exception is wrapped so that this method can be called inside a
			// BooleanSupplier lambda.
			throw new IllegalStateException(e);
		}
		return result.toString();
	}
}
