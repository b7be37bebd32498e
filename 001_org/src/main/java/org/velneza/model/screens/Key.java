package org.velneza.model.screens;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * A representation of the model object '<em><b>Key</b></em>'.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.velneza.model.screens.Key#getAttributes <em>Attributes</em>}</li>
 * </ul>
 * </p>
 * 
 * @model
 * @generated
 */
public interface Key extends EObject, InternalEObject {
  /**
   * Returns the value of the '<em><b>Attributes</b></em>' containment reference list. The list contents are of type
   * {@link org.velneza.model.screens.IAttribute}.
   * 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Attributes</em>' containment reference list.
   * @see org.velneza.model.screens.ScreensPackage#getKey_Attributes()
   * @model type="org.velneza.model.screens.IAttribute" containment="true"
   * @generated
   */
  EList getAttributes();

} // Key
