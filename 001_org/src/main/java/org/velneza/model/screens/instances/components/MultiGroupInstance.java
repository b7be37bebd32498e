package org.velneza.model.screens.instances.components;

import org.eclipse.emf.common.util.EList;

/**
 * Group instance that also holds a list of MultiGroupItem entries.
 */
public interface MultiGroupInstance extends GroupInstance {
  EList getItems ();
  MultiGroupItem addItem ();

}
