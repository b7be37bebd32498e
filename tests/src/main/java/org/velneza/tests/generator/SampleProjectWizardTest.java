/*
 * Drives the sample project wizard without user input and checks the project it creates from start
 * to finish. The test first deletes any project of the same name and turns off the prompt to
 * switch perspective. It then passes a task to Workbench.ui that uses the dialog, widgets and
 * finish helpers of TemplateWizardsTest. Afterwards it checks the nature, the charset, the adapted
 * use case model and the problem markers of each Requirements file. Finally it runs a full
 * workspace build and reads the generated LaTeX and the screen image.
 */
package org.velneza.tests.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;
import org.velneza.model.IUCProject;
import org.velneza.model.usecase.IUseCase;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.tests.Workbench;

/** File > New > VelneZa Sample Project. */
public class SampleProjectWizardTest {

	@Test
	public void theSampleWizardCreatesAVelneZaProjectWhoseBuildGeneratesTheDocuments() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("SampleWiz");
		if (project.exists()) {
			// Deleting with force and with contents makes every run start empty, so files left by
			// an earlier run cannot pass the later checks.
			project.delete(true, true, null);
		}
		// no question about switching to the wizard's perspective
		InstanceScope.INSTANCE.getNode("org.eclipse.ui.ide").put("SWITCH_PERSPECTIVE_ON_PROJECT_CREATION", "never");
		assertTrue(Workbench.ui(() -> {
			WizardDialog dialog = TemplateWizardsTest.dialog("org.velneza.samples.wizards.SampleProjectWizard", ResourcesPlugin.getWorkspace().getRoot());
			// The first Text found in a depth-first walk of the page is taken as the project name
			// field; if another Text came first in the layout, the wrong field would be filled.
			TemplateWizardsTest.widgets(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("SampleWiz");
			return TemplateWizardsTest.finish(dialog);
		}));
		assertTrue(project.hasNature(VelneZaProjectNature.NATURE_ID));
		assertEquals("UTF-8", project.getDefaultCharset());
		IUCProject model = (IUCProject) project.getAdapter(IUCProject.class);
		assertEquals(3, model.getRequirementsFolder().getActors().size());
		assertEquals(2, model.getRequirementsFolder().getUseCases().size());
		for (IResource member : project.getFolder("Requirements").members()) {
			// Each member is cast to IFile, so the Requirements folder may hold files only; a
			// subfolder would end the test with a ClassCastException.
			assertNotNull(member.getName(), model.loadCorrespondingModel((IFile) member));
			StringBuilder problems = new StringBuilder();
			for (IMarker problem : member.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
				problems.append(problem.getAttribute(IMarker.MESSAGE, "")).append("; ");
			}
			// The messages are joined with "; " and compared with the empty string, so a failure
			// shows every problem of that file at once, labelled by file name.
			assertEquals(member.getName(), "", problems.toString());
		}
		IUseCase uc1 = model.getUseCaseByID("UC1");
		assertEquals("Customer", uc1.getPrimaryActor().getName());
		// A full build is run here rather than left to auto-build, so the generated files exist
		// before they are read.
		ResourcesPlugin.getWorkspace().build(IncrementalProjectBuilder.FULL_BUILD, null);
		String text = GeneratorTest.read(project.getFile("Documents/SRS/UseCases/UC1.tex"));
		assertTrue(text, text.contains("UC1: Buy a book"));
		assertTrue(project.getFile("Documents/SRS/Screens/Login.jpg").exists());
	}
}
