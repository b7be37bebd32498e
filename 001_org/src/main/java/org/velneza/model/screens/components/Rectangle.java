package org.velneza.model.screens.components;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Rectangle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getRectangle()
 * @model
 * @generated
 */
public interface Rectangle extends Shape {
} // Rectangle
