package org.velneza.model.screens.instances.components;

import org.velneza.model.screens.instances.KeyInstance;

/**
 * Item of a multi group; adds a key instance to group features.
 */
public interface MultiGroupItem extends GroupInstance {
  KeyInstance getKeyInstance ();
  void setKeyInstance (KeyInstance keyInstance);

}
