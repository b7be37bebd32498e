/*
 * EMF implementation of a button instance; it inherits all component reference handling and only
 * reports its own EClass.
 */
package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ButtonInstance;
import org.velneza.model.screens.instances.components.ComponentsPackage;

public class ButtonInstanceImpl extends ComponentInstanceImpl implements ButtonInstance {
  protected ButtonInstanceImpl () {
    super ();
  }

  protected EClass eStaticClass () {
    return ComponentsPackage.Literals.BUTTON_INSTANCE;
  }

}
