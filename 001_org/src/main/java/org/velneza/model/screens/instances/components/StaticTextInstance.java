package org.velneza.model.screens.instances.components;

/**
 * Static text instance with only the inherited component reference.
 */
public interface StaticTextInstance extends ComponentInstance {
}
