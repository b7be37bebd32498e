package org.velneza.model.screens.components;

import org.velneza.model.screens.IAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>List View</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getListView()
 * @model
 * @generated
 */
public interface ListView extends Component, IAttribute {
} // ListView
