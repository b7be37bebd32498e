package org.velneza.model.screens.components;

import org.velneza.model.screens.IAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Radio Button</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.RadioButton#isSelected <em>Selected</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getRadioButton()
 * @model
 * @generated
 */
public interface RadioButton extends Component, ILabeled, IAttribute {
	/**
	 * @model
	 * @generated
	 */
	boolean isSelected();

	/**
	 * @see #isSelected()
	 * @generated
	 */
	void setSelected(boolean value);

} // RadioButton
