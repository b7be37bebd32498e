package org.velneza.model.screens.instances.components;

/**
 * List view instance with only the inherited component reference.
 */
public interface ListViewInstance extends ComponentInstance {
}
