package org.velneza.model.screens.components;

import org.velneza.model.screens.IAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Check Box</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.CheckBox#isChcecked <em>Chcecked</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getCheckBox()
 * @model
 * @generated
 */
public interface CheckBox extends Component, ILabeled, IAttribute {
	/**
	 * @model
	 * @generated
	 */
	boolean isChcecked();

	/**
	 * @see #isChcecked()
	 * @generated
	 */
	void setChcecked(boolean value);

} // CheckBox
