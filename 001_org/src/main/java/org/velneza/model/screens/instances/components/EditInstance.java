package org.velneza.model.screens.instances.components;

/**
 * Edit instance with only the inherited component reference.
 */
public interface EditInstance extends ComponentInstance {
}
