package org.velneza.ui.editors.actor;

import org.eclipse.ui.part.EditorActionBarContributor;

/**
   Contributor class that implements the menu and toolbar extensions feature. 
   This class allows you to contribute to the menu and toolbar managers that was created by the parent editor.
 */
public class ActorEditorContributor extends EditorActionBarContributor {
}
