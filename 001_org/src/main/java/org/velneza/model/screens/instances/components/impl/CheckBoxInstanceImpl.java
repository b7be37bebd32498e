/*
 * EMF implementation of a check-box instance; it inherits all component reference handling and
 * only reports its own EClass.
 */
package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.CheckBoxInstance;
import org.velneza.model.screens.instances.components.ComponentsPackage;

public class CheckBoxInstanceImpl extends ComponentInstanceImpl implements CheckBoxInstance {
  protected CheckBoxInstanceImpl () {
    super ();
  }

  protected EClass eStaticClass () {
    return ComponentsPackage.Literals.CHECK_BOX_INSTANCE;
  }

}
