package org.velneza.model.screens.components;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getGroup()
 * @model
 * @generated
 */
public interface Group extends Component, IContainer {
} // Group
