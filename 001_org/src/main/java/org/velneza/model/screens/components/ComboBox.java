package org.velneza.model.screens.components;

import org.velneza.model.screens.IAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Combo Box</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getComboBox()
 * @model
 * @generated
 */
public interface ComboBox extends Component, ILabeled, IAttribute {
} // ComboBox
