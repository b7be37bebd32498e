/*
 * EMF implementation of a combo-box instance; it inherits all component reference handling and
 * only reports its own EClass.
 */
package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComboBoxInstance;
import org.velneza.model.screens.instances.components.ComponentsPackage;

public class ComboBoxInstanceImpl extends ComponentInstanceImpl implements ComboBoxInstance {
  protected ComboBoxInstanceImpl () {
    super ();
  }

  protected EClass eStaticClass () {
    return ComponentsPackage.Literals.COMBO_BOX_INSTANCE;
  }

}
