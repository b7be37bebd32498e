package org.velneza.model.screens.components;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ILabeled</b></em>': a component showing a text.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.ILabeled#getText <em>Text</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getILabeled()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ILabeled extends EObject {
	/**
	 * @model
	 * @generated
	 */
	String getText();

	/**
	 * @see #getText()
	 * @generated
	 */
	void setText(String value);

} // ILabeled
