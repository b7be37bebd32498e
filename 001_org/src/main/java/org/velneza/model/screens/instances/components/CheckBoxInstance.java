/*
 * Check-box kind of component instance, adding nothing to ComponentInstance.
 */
package org.velneza.model.screens.instances.components;

public interface CheckBoxInstance extends ComponentInstance {
}
