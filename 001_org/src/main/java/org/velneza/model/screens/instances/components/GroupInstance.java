package org.velneza.model.screens.instances.components;

import org.eclipse.emf.common.util.EList;

/**
 * Instance that holds child component instances in addition to its component.
 */
public interface GroupInstance extends ComponentInstance {
  EList getComponentInstances ();

}
