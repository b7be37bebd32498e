/*
 * Checks that the six listed bundles are installed and can start, and that a project can take the
 * requirements nature. For a bundle that declares an activator, loading that class through the
 * bundle is what starts a lazily activated bundle, and the test expects ACTIVE afterwards; a
 * bundle without one must at least be resolved. Setting the nature is expected to add the
 * generator builder as the first build command.
 */
package org.velneza.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class WorkbenchStartTest {

	private static final String[] BUNDLES = { "org.velneza", "org.velneza.ui", "org.velneza.auto_ec",
			"org.velneza.auto_ec.ui", "org.velneza.samples", "org.velneza.screens" };

	@Test
	public void theSixBundlesResolveAndTheirActivatorsStartOnFirstUse() throws Exception {
		for (String id : BUNDLES) {
			Bundle bundle = Platform.getBundle(id);
			assertNotNull(id, bundle);
			String activator = bundle.getHeaders().get("Bundle-Activator");
			if (activator != null) {
				bundle.loadClass(activator);
				assertEquals(id, Bundle.ACTIVE, bundle.getState());
			} else {
				// The state constants are single bits, so the mask test passes for any one of the
				// three states.
				assertTrue(id, (bundle.getState() & (Bundle.RESOLVED | Bundle.STARTING | Bundle.ACTIVE)) != 0);
			}
		}
	}

	@Test
	public void aProjectCanBeCreated() throws Exception {
		IProject project = Workbench.newProject("StartTest");
		assertTrue(project.isOpen());
		IProjectDescription description = project.getDescription();
		description.setNatureIds(new String[] { "org.velneza.requirementsNature" });
		project.setDescription(description, null);
		assertTrue(project.hasNature("org.velneza.requirementsNature"));
		assertEquals("org.velneza.generatorBuilder", project.getDescription().getBuildSpec()[0].getBuilderName());
	}
}
