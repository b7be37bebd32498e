package org.velneza.model.screens.instances.components;

/**
 * Frame instance; inherits the component reference and component instances from GroupInstance.
 */
public interface FrameInstance extends GroupInstance {
}
