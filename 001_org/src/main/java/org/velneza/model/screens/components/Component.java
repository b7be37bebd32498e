package org.velneza.model.screens.components;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component</b></em>': a named shape. Names are
 * unique within one container.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.Component#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getComponent()
 * @model abstract="true"
 * @generated
 */
public interface Component extends Shape {
	/**
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * <!-- begin-user-doc -->
	 * The name a new component of this kind gets, used as the stem when a name has to be made
	 * unique ("Edit1", "Edit2", ...).
	 * <!-- end-user-doc -->
	 */
	String getDefaultName();

} // Component
