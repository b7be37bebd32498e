package org.velneza.model.screens.instances;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.velneza.model.screens.instances.impl.InstancesPackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.instances.InstancesFactory
 * @model kind="package"
 * @generated
 */
public interface InstancesPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "instances";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///org/velneza/model/screens/instances.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "org.velneza.model.screens.instances";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	InstancesPackage eINSTANCE = InstancesPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.instances.IAttributeInstance <em>IAttribute Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.velneza.model.screens.instances.IAttributeInstance
	 * @see org.velneza.model.screens.instances.impl.InstancesPackageImpl#getIAttributeInstance()
	 * @generated
	 */
	int IATTRIBUTE_INSTANCE = 0;

	/**
	 * The feature id for the '<em><b>Attribute Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IATTRIBUTE_INSTANCE__ATTRIBUTE_VALUE = 0;

	/**
	 * The number of structural features of the '<em>IAttribute Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IATTRIBUTE_INSTANCE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.instances.impl.KeyInstanceImpl <em>Key Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.velneza.model.screens.instances.impl.KeyInstanceImpl
	 * @see org.velneza.model.screens.instances.impl.InstancesPackageImpl#getKeyInstance()
	 * @generated
	 */
	int KEY_INSTANCE = 1;

	/**
	 * The feature id for the '<em><b>Attribute Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY_INSTANCE__ATTRIBUTE_INSTANCES = 0;

	/**
	 * The number of structural features of the '<em>Key Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY_INSTANCE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.instances.impl.ScreenInstanceImpl <em>Screen Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.velneza.model.screens.instances.impl.ScreenInstanceImpl
	 * @see org.velneza.model.screens.instances.impl.InstancesPackageImpl#getScreenInstance()
	 * @generated
	 */
	int SCREEN_INSTANCE = 2;

	/**
	 * The feature id for the '<em><b>Screen</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCREEN_INSTANCE__SCREEN = 0;

	/**
	 * The feature id for the '<em><b>Component Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCREEN_INSTANCE__COMPONENT_INSTANCES = 1;

	/**
	 * The number of structural features of the '<em>Screen Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCREEN_INSTANCE_FEATURE_COUNT = 2;


	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.instances.IAttributeInstance <em>IAttribute Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IAttribute Instance</em>'.
	 * @see org.velneza.model.screens.instances.IAttributeInstance
	 * @generated
	 */
	EClass getIAttributeInstance();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.instances.IAttributeInstance#getAttributeValue <em>Attribute Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Attribute Value</em>'.
	 * @see org.velneza.model.screens.instances.IAttributeInstance#getAttributeValue()
	 * @see #getIAttributeInstance()
	 * @generated
	 */
	EAttribute getIAttributeInstance_AttributeValue();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.instances.KeyInstance <em>Key Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Key Instance</em>'.
	 * @see org.velneza.model.screens.instances.KeyInstance
	 * @generated
	 */
	EClass getKeyInstance();

	/**
	 * Returns the meta object for the reference list '{@link org.velneza.model.screens.instances.KeyInstance#getAttributeInstances <em>Attribute Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Attribute Instances</em>'.
	 * @see org.velneza.model.screens.instances.KeyInstance#getAttributeInstances()
	 * @see #getKeyInstance()
	 * @generated
	 */
	EReference getKeyInstance_AttributeInstances();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.instances.ScreenInstance <em>Screen Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Screen Instance</em>'.
	 * @see org.velneza.model.screens.instances.ScreenInstance
	 * @generated
	 */
	EClass getScreenInstance();

	/**
	 * Returns the meta object for the reference '{@link org.velneza.model.screens.instances.ScreenInstance#getScreen <em>Screen</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Screen</em>'.
	 * @see org.velneza.model.screens.instances.ScreenInstance#getScreen()
	 * @see #getScreenInstance()
	 * @generated
	 */
	EReference getScreenInstance_Screen();

	/**
	 * Returns the meta object for the reference list '{@link org.velneza.model.screens.instances.ScreenInstance#getComponentInstances <em>Component Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Component Instances</em>'.
	 * @see org.velneza.model.screens.instances.ScreenInstance#getComponentInstances()
	 * @see #getScreenInstance()
	 * @generated
	 */
	EReference getScreenInstance_ComponentInstances();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	InstancesFactory getInstancesFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link org.velneza.model.screens.instances.IAttributeInstance <em>IAttribute Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.velneza.model.screens.instances.IAttributeInstance
		 * @see org.velneza.model.screens.instances.impl.InstancesPackageImpl#getIAttributeInstance()
		 * @generated
		 */
		EClass IATTRIBUTE_INSTANCE = eINSTANCE.getIAttributeInstance();

		/**
		 * The meta object literal for the '<em><b>Attribute Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute IATTRIBUTE_INSTANCE__ATTRIBUTE_VALUE = eINSTANCE.getIAttributeInstance_AttributeValue();

		/**
		 * The meta object literal for the '{@link org.velneza.model.screens.instances.impl.KeyInstanceImpl <em>Key Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.velneza.model.screens.instances.impl.KeyInstanceImpl
		 * @see org.velneza.model.screens.instances.impl.InstancesPackageImpl#getKeyInstance()
		 * @generated
		 */
		EClass KEY_INSTANCE = eINSTANCE.getKeyInstance();

		/**
		 * The meta object literal for the '<em><b>Attribute Instances</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference KEY_INSTANCE__ATTRIBUTE_INSTANCES = eINSTANCE.getKeyInstance_AttributeInstances();

		/**
		 * The meta object literal for the '{@link org.velneza.model.screens.instances.impl.ScreenInstanceImpl <em>Screen Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.velneza.model.screens.instances.impl.ScreenInstanceImpl
		 * @see org.velneza.model.screens.instances.impl.InstancesPackageImpl#getScreenInstance()
		 * @generated
		 */
		EClass SCREEN_INSTANCE = eINSTANCE.getScreenInstance();

		/**
		 * The meta object literal for the '<em><b>Screen</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCREEN_INSTANCE__SCREEN = eINSTANCE.getScreenInstance_Screen();

		/**
		 * The meta object literal for the '<em><b>Component Instances</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SCREEN_INSTANCE__COMPONENT_INSTANCES = eINSTANCE.getScreenInstance_ComponentInstances();

	}

} //InstancesPackage
