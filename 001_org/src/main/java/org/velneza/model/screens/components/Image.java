package org.velneza.model.screens.components;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Image</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.Image#getFilePath <em>File Path</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Image#getAlternativeText <em>Alternative Text</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getImage()
 * @model
 * @generated
 */
public interface Image extends Shape {
	/**
	 * @model
	 * @generated
	 */
	String getFilePath();

	/**
	 * @see #getFilePath()
	 * @generated
	 */
	void setFilePath(String value);

	/**
	 * @model
	 * @generated
	 */
	String getAlternativeText();

	/**
	 * @see #getAlternativeText()
	 * @generated
	 */
	void setAlternativeText(String value);

} // Image
