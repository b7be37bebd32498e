package org.velneza.model.screens.instances;

import org.eclipse.emf.ecore.EFactory;
import org.velneza.model.screens.instances.impl.InstancesFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.instances.InstancesPackage
 * @generated
 */
public interface InstancesFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	InstancesFactory eINSTANCE = InstancesFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Key Instance</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Key Instance</em>'.
	 * @generated
	 */
	KeyInstance createKeyInstance();

	/**
	 * Returns a new object of class '<em>Screen Instance</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Screen Instance</em>'.
	 * @generated
	 */
	ScreenInstance createScreenInstance();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	InstancesPackage getInstancesPackage();

} //InstancesFactory
