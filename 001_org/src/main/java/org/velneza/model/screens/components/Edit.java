package org.velneza.model.screens.components;

import org.velneza.model.screens.IAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Edit</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getEdit()
 * @model
 * @generated
 */
public interface Edit extends Component, ILabeled, IAttribute {
} // Edit
