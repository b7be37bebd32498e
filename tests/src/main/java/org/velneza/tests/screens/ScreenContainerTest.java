/*
 * Checks the container rules of the screen components model and runs the screens developer driver.
 * The first test adds shapes to a group to show that a shape already held, or a shape whose name
 * another shape already has, is refused and left without a parent. The second test redirects
 * System.out while calling the driver's main, then compares the printed lines and the ecore file
 * it writes in the working directory.
 */
package org.velneza.tests.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.ComponentsFactory;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Group;

/** A screen or group holds a shape once, and no two components of the same name; the developer driver shows it. */
public class ScreenContainerTest {

	private static final ComponentsFactory COMPONENTS = ComponentsFactory.eINSTANCE;

	@Test
	public void aContainerRefusesTheSameShapeAndATakenName() throws Exception {
		Group group = COMPONENTS.createGroup();
		Button first = COMPONENTS.createButton();
		Edit second = COMPONENTS.createEdit();
		// The Edit gets the Button's name, so the clash is between components of different types.
		second.setName(first.getName());
		assertTrue(group.addShape(first));
		assertFalse(group.addShape(first));
		assertFalse(group.addShape(second));
		// A refused shape is not attached to the group.
		assertNull(second.getParent());
		// as the editor's rename loop does
		second.setName(second.getDefaultName() + 1);
		assertTrue(group.addShape(second));
		// Two new images are both accepted, so their default names do not count as a clash here.
		assertTrue(group.addShape(COMPONENTS.createImage()));
		assertTrue(group.addShape(COMPONENTS.createImage()));
		assertEquals(4, group.getShapes().size());
		assertSame(group, second.getParent());
	}

	@Test
	public void theDriverRefusesTheRepeatedNameAndWritesTheScreen() throws Exception {
		// The driver writes modelout.ecore relative to the working directory; the test reads the
		// file and then deletes it.
		File written = new File("modelout.ecore");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			org.velneza.screens.Test.main(new String[0]);
		} finally {
			// System.out is restored in finally, so a failing driver does not leave the capture in
			// place for later tests.
			System.setOut(out);
		}
		// \R splits on any line break, so the check holds whichever line end the platform prints.
		String[] lines = printed.toString("UTF-8").split("\\R");
		String xml = new String(Files.readAllBytes(written.toPath()), "UTF-8");
		written.delete();
		assertEquals("Bla3", lines[0]);
		assertTrue(lines[4], lines[4].matches(".*GroupImpl@.* \\(name: group 2\\)"));
		assertTrue(xml, xml.contains("<shapes xsi:type=\"org.velneza.model.screens.components:Button\" name=\"c2\" text=\"c2\"/>\n    </shapes>"));
		assertFalse(xml, xml.contains("Edit\" name=\"c2\""));
	}
}
