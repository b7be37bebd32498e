/*
 * Opens an actor file with the outline view shown. It then checks on the UI thread that the actor
 * name was parsed, the Description header is bold, fold annotations exist and the outline tree has
 * items.
 */
package org.velneza.tests.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IPageLayout;
import org.junit.After;
import org.junit.Test;
import org.velneza.tests.Workbench;
import org.velneza.ui.editors.actor.ActorEditor;
import org.velneza.ui.editors.projection.ProjectionViewer;

/** The actor editor colours, folds and outlines an actor file. */
public class ActorEditorTest {

	@After
	public void close() throws Exception {
		// Closes every editor without saving after each test, so an editor from one test cannot
		// affect the next.
		Editors.closeAll();
	}

	@Test
	public void opensActorWithColoursFoldingAndOutline() throws Exception {
		ActorEditor editor = Editors.open(Editors.file(Editors.project("EditorsActor"), "Requirements/Customer.ac", Editors.ACTOR));
		// The outline view is shown first so that the editor's outline page has built its tree
		// before it is checked.
		Workbench.ui(() -> Workbench.page().showView(IPageLayout.ID_OUTLINE));
		Workbench.processEvents();
		Workbench.ui(() -> {
			assertEquals("Customer", editor.getActor().getName());
			StyledText widget = Editors.viewer(editor).getTextWidget();
			assertEquals(SWT.BOLD, widget.getStyleRangeAtOffset(widget.getText().indexOf("Description")).fontStyle);
			assertTrue(((ProjectionViewer) Editors.viewer(editor)).getProjectionAnnotationModel().getAnnotationIterator().hasNext());
			assertFalse(((Tree) editor.getOutlinePage().getControl()).getItemCount() == 0);
			return null;
		});
	}
}
