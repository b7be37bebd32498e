package org.velneza.model.screens.components;

import org.velneza.model.screens.Key;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Multi Group</b></em>': a group repeated for
 * several items, told apart by the key made of some of its components.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.MultiGroup#getKey <em>Key</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getMultiGroup()
 * @model
 * @generated
 */
public interface MultiGroup extends Group {
	/**
	 * Returns the value of the '<em><b>Key</b></em>' containment reference.
	 * @model containment="true" required="true"
	 * @generated
	 */
	Key getKey();

	/**
	 * @see #getKey()
	 * @generated
	 */
	void setKey(Key value);

} // MultiGroup
