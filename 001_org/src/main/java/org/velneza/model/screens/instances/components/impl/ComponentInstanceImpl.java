/*
 * EMF implementation of the base component instance, holding one reference to a Component.
 * getComponent resolves a proxy on demand. The reflective eGet, eSet, eUnset and eIsSet route
 * feature ID 0 to the typed accessors and pass any other ID to the EObjectImpl superclass.
 */
package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.instances.components.ComponentInstance;
import org.velneza.model.screens.instances.components.ComponentsPackage;

public class ComponentInstanceImpl extends EObjectImpl implements ComponentInstance {
  /**
   * Null until set; it may hold an unresolved proxy until getComponent replaces it.
   */
  protected Component component = null;
  
  protected ComponentInstanceImpl () {
    super ();
  }

  protected EClass eStaticClass () {
    return ComponentsPackage.Literals.COMPONENT_INSTANCE;
  }

  public Component getComponent () {
    // A proxy is replaced by its resolved object and stored back, so later calls return it
    // directly; RESOLVE fires only if resolution gave a different object and listeners need
    // notifying.
    if ((component != null) && component.eIsProxy()) {
      InternalEObject oldComponent = (InternalEObject)component;
      component = (Component)eResolveProxy(oldComponent);
      if ((component != oldComponent) && eNotificationRequired())
         eNotify(new ENotificationImpl(this,Notification.RESOLVE,ComponentsPackage.COMPONENT_INSTANCE__COMPONENT,oldComponent,component));
    }
    return component;
  }

  /**
   * Raw field access without proxy resolution; eGet uses it when resolve is false.
   */
  public Component basicGetComponent () {
    return component;
  }

  /**
   * Notifies SET with the old and new values whenever notification is required, even when the
   * value is unchanged, since no comparison is made.
   */
  public void setComponent (Component newComponent) {
    Component oldComponent = component;
    component = newComponent;
    if (eNotificationRequired())
       eNotify(new ENotificationImpl(this,Notification.SET,ComponentsPackage.COMPONENT_INSTANCE__COMPONENT,oldComponent,component));
  }

  public Object eGet (int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_INSTANCE__COMPONENT:
        if (resolve) return getComponent();
        return basicGetComponent();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet (int featureID, Object newValue) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_INSTANCE__COMPONENT:
        setComponent((Component)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset (int featureID) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_INSTANCE__COMPONENT:
        setComponent((Component)null);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * An unresolved proxy counts as set; only null reads as unset, which is what eUnset leaves
   * behind.
   */
  public boolean eIsSet (int featureID) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_INSTANCE__COMPONENT:
        if (component != null) return true;
        return false;
    }
    return super.eIsSet(featureID);
  }

}
