/*
 * earlyStartup runs once the workbench is up. It finds the bundle's *Test class files, turns their
 * paths into class names and loads them, and runs them all in one JUnit call. It prints each
 * failure, writes a one-line summary to the result file, and posts a request to close the
 * workbench.
 */
package org.velneza.tests;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs every *Test class of this bundle once the workbench has started, when the system
 * property velneza.tests.result names the file that receives the closing line; then closes the
 * workbench.
 */
public class TestRunner implements IStartup {

	@Override
	public void earlyStartup() {
		String resultFile = System.getProperty("velneza.tests.result");
		// Without the property, no tests run and the workbench is left open.
		if (resultFile == null) {
			return;
		}
		String line;
		try {
			Bundle bundle = FrameworkUtil.getBundle(getClass());
			List<Class<?>> classes = new ArrayList<>();
			// findEntries returns null when nothing matches, so the loop then runs zero classes.
			Enumeration<URL> entries = bundle.findEntries("org/velneza/tests", "*Test.class", true);
			while (entries != null && entries.hasMoreElements()) {
				String path = entries.nextElement().getPath();
				// The path "/org/velneza/tests/FooTest.class" loses its leading slash and the six
				// characters ".class", which gives "org.velneza.tests.FooTest".
				classes.add(bundle.loadClass(path.substring(1, path.length() - 6).replace('/', '.')));
			}
			Result result = JUnitCore.runClasses(classes.toArray(new Class<?>[0]));
			for (Failure failure : result.getFailures()) {
				System.out.println("FAILED " + failure.getTestHeader() + ": " + failure.getTrace());
			}
			int failed = result.getFailureCount();
			// For example, 10 run and 2 failed gives "8 passed, 2 failed" plus the ignored count.
			line = (result.getRunCount() - failed) + " passed, " + failed + " failed, " + result.getIgnoreCount() + " skipped";
		} catch (Throwable e) {
			e.printStackTrace();
			// An error while loading or running the classes is reported as a single failure, so
			// the result file is still written.
			line = "0 passed, 1 failed";
		}
		try {
			Files.write(Paths.get(resultFile), (line + "\n").getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The close is posted to the UI thread and happens even if writing the file failed.
		Display.getDefault().asyncExec(() -> PlatformUI.getWorkbench().close());
	}
}
