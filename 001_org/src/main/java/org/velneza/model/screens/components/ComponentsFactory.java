package org.velneza.model.screens.components;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the screen components. It provides a create method for each
 * non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.components.ComponentsPackage
 * @generated
 */
public interface ComponentsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	ComponentsFactory eINSTANCE = org.velneza.model.screens.components.impl.ComponentsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Button</em>'.
	 * @return a new object of class '<em>Button</em>'.
	 * @generated
	 */
	Button createButton();

	/**
	 * Returns a new object of class '<em>Check Box</em>'.
	 * @return a new object of class '<em>Check Box</em>'.
	 * @generated
	 */
	CheckBox createCheckBox();

	/**
	 * Returns a new object of class '<em>Combo Box</em>'.
	 * @return a new object of class '<em>Combo Box</em>'.
	 * @generated
	 */
	ComboBox createComboBox();

	/**
	 * Returns a new object of class '<em>Edit</em>'.
	 * @return a new object of class '<em>Edit</em>'.
	 * @generated
	 */
	Edit createEdit();

	/**
	 * Returns a new object of class '<em>Elipse</em>'.
	 * @return a new object of class '<em>Elipse</em>'.
	 * @generated
	 */
	Elipse createElipse();

	/**
	 * Returns a new object of class '<em>Group</em>'.
	 * @return a new object of class '<em>Group</em>'.
	 * @generated
	 */
	Group createGroup();

	/**
	 * Returns a new object of class '<em>Hyper Link</em>'.
	 * @return a new object of class '<em>Hyper Link</em>'.
	 * @generated
	 */
	HyperLink createHyperLink();

	/**
	 * Returns a new object of class '<em>Image</em>'.
	 * @return a new object of class '<em>Image</em>'.
	 * @generated
	 */
	Image createImage();

	/**
	 * Returns a new object of class '<em>List View</em>'.
	 * @return a new object of class '<em>List View</em>'.
	 * @generated
	 */
	ListView createListView();

	/**
	 * Returns a new object of class '<em>Multi Group</em>'.
	 * @return a new object of class '<em>Multi Group</em>'.
	 * @generated
	 */
	MultiGroup createMultiGroup();

	/**
	 * Returns a new object of class '<em>Radio Button</em>'.
	 * @return a new object of class '<em>Radio Button</em>'.
	 * @generated
	 */
	RadioButton createRadioButton();

	/**
	 * Returns a new object of class '<em>Rectangle</em>'.
	 * @return a new object of class '<em>Rectangle</em>'.
	 * @generated
	 */
	Rectangle createRectangle();

	/**
	 * Returns a new object of class '<em>Shape</em>'.
	 * @return a new object of class '<em>Shape</em>'.
	 * @generated
	 */
	Shape createShape();

	/**
	 * Returns a new object of class '<em>Static Text</em>'.
	 * @return a new object of class '<em>Static Text</em>'.
	 * @generated
	 */
	StaticText createStaticText();

	/**
	 * Returns a new object of class '<em>Triangle</em>'.
	 * @return a new object of class '<em>Triangle</em>'.
	 * @generated
	 */
	Triangle createTriangle();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	ComponentsPackage getComponentsPackage();

} // ComponentsFactory
