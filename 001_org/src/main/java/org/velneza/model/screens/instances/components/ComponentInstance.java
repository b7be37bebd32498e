/*
 * Model object that links one screen instance element to the Component it instantiates.
 */
package org.velneza.model.screens.instances.components;

import org.eclipse.emf.ecore.EObject;
import org.velneza.model.screens.components.Component;

public interface ComponentInstance extends EObject {
  Component getComponent ();
  void setComponent (Component component);

}
