package org.velneza.model.screens.instances.components;

/**
 * Radio button instance with only the inherited component reference.
 */
public interface RadioButtonInstance extends ComponentInstance {
}
