/*
 * Runs once at workbench start to scan the workspace and register three resource change listeners,
 * all fired on POST_BUILD. The whole workspace tree is visited for screen definitions and then for
 * aliases, and the matching listener is added after each scan. A move/delete hook listener is
 * added last.
 */
package org.velneza;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IStartup;
import org.velneza.model.consistency.AliasScanner;
import org.velneza.model.consistency.AliasScannerVisitor;
import org.velneza.model.consistency.UCMoveDeleteHook;
import org.velneza.model.screens.impl.ScreenDefinitionCreator;
import org.velneza.model.screens.impl.ScreenDefinitionCreatorVisitor;

/**
 * This class is responsible for scanning existing screen definitions and
 * aliases and also registers the listeners needed to detect changes on them.
 */
public class VelneZaStartup implements IStartup {

	@Override
	public void earlyStartup() {
		try {
			// The full scan runs before its listener is added, so the listener only sees events
			// from builds that finish after registration.
			ResourcesPlugin.getWorkspace().getRoot()
					.accept(new ScreenDefinitionCreatorVisitor());
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					new ScreenDefinitionCreator(),
					IResourceChangeEvent.POST_BUILD);
			
			ResourcesPlugin.getWorkspace().getRoot().accept(new AliasScannerVisitor());
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					new AliasScanner(),					
					IResourceChangeEvent.POST_BUILD);
			
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					new UCMoveDeleteHook(),
					IResourceChangeEvent.POST_BUILD);
		} catch (CoreException e) {
			// Any step that throws is only logged, and every step after it is skipped; a failed
			// screen scan therefore leaves the alias listeners and the move/delete hook
			// unregistered.
			VelneZaPlugin.log(e);
		}
	}
}
