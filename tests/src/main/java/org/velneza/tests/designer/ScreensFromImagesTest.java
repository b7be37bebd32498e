/*
 * Checks that a GIF placed in a new subfolder of the Screens folder gets an .scr screen definition
 * beside it. That definition's imagePath must be relative to Screens.
 */
package org.velneza.tests.designer;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.Test;
import org.velneza.tests.Workbench;

public class ScreensFromImagesTest {

	/**
	 * Bytes of a small GIF image, written as the picture file. Their content is not inspected.
	 */
	static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAgACAPAAAP8AAAAAACH5BAAAAAAALAAAAAACAAIAAAIChFEAOw==");

	@Test
	public void aGifAddedToTheScreensFolderGetsItsScreenDefinition() throws Exception {
		IFolder screens = Designer.project("DesignerImages").getFolder("Screens");
		IFolder sub = screens.getFolder("dialogs");
		sub.create(true, true, null);
		sub.getFile("about.gif").create(new ByteArrayInputStream(GIF), true, null);

		IFile scr = sub.getFile("about.scr");
		// Polls up to 100 rounds. Each round waits for any running auto-build, sleeps 100 ms and
		// runs UI events, so a definition written by a job or a UI callback is still seen.
		for (int i = 0; i < 100 && !scr.exists(); i++) {
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			Thread.sleep(100);
			Workbench.processEvents();
		}
		assertTrue(scr.exists());
		String content = new String(scr.getContents().readAllBytes(), "UTF-8");
		assertTrue(content, content.contains("imagePath='dialogs/about.gif'"));
	}
}
