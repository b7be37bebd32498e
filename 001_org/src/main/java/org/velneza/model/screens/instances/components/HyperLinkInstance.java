package org.velneza.model.screens.instances.components;

/**
 * Hyperlink instance with only the inherited component reference.
 */
public interface HyperLinkInstance extends ComponentInstance {
}
