/*
 * Button kind of component instance, adding nothing to ComponentInstance.
 */
package org.velneza.model.screens.instances.components;

public interface ButtonInstance extends ComponentInstance {
}
