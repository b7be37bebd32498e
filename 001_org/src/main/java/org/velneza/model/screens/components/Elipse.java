package org.velneza.model.screens.components;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Elipse</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getElipse()
 * @model
 * @generated
 */
public interface Elipse extends Shape {
} // Elipse
