package org.velneza.model.screens.instances.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.impl.ComponentsPackageImpl;
import org.velneza.model.screens.impl.ScreensPackageImpl;
import org.velneza.model.screens.instances.IAttributeInstance;
import org.velneza.model.screens.instances.InstancesFactory;
import org.velneza.model.screens.instances.InstancesPackage;
import org.velneza.model.screens.instances.KeyInstance;
import org.velneza.model.screens.instances.ScreenInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class InstancesPackageImpl extends EPackageImpl implements InstancesPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iAttributeInstanceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass keyInstanceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass screenInstanceEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see org.velneza.model.screens.instances.InstancesPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private InstancesPackageImpl() {
		super(eNS_URI, InstancesFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all dependent packages before doing anything else.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static InstancesPackage init() {
		if (isInited) return (InstancesPackage)EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI);

		// Obtain or create and register package
		InstancesPackageImpl theInstancesPackage = (InstancesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI) instanceof InstancesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI) : new InstancesPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ComponentsPackage.eNS_URI) instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ComponentsPackage.eNS_URI) : ComponentsPackage.eINSTANCE);
		ScreensPackageImpl theScreensPackage = (ScreensPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ScreensPackage.eNS_URI) instanceof ScreensPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ScreensPackage.eNS_URI) : ScreensPackage.eINSTANCE);
		org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl theInstancesComponentsPackage = (org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(org.velneza.model.screens.instances.components.ComponentsPackage.eNS_URI) instanceof org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(org.velneza.model.screens.instances.components.ComponentsPackage.eNS_URI) : org.velneza.model.screens.instances.components.ComponentsPackage.eINSTANCE);

		// Create package meta-data objects
		theInstancesPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theScreensPackage.createPackageContents();
		theInstancesComponentsPackage.createPackageContents();

		// Initialize created meta-data
		theInstancesPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theScreensPackage.initializePackageContents();
		theInstancesComponentsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theInstancesPackage.freeze();

		return theInstancesPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getIAttributeInstance() {
		return iAttributeInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getIAttributeInstance_AttributeValue() {
		return (EAttribute)iAttributeInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */

	public EClass getKeyInstance() {
		return keyInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getKeyInstance_AttributeInstances() {
		return (EReference)keyInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */

	public EClass getScreenInstance() {
		return screenInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getScreenInstance_Screen() {
		return (EReference)screenInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getScreenInstance_ComponentInstances() {
		return (EReference)screenInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InstancesFactory getInstancesFactory() {
		return (InstancesFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iAttributeInstanceEClass = createEClass(IATTRIBUTE_INSTANCE);
		createEAttribute(iAttributeInstanceEClass, IATTRIBUTE_INSTANCE__ATTRIBUTE_VALUE);

		keyInstanceEClass = createEClass(KEY_INSTANCE);
		createEReference(keyInstanceEClass, KEY_INSTANCE__ATTRIBUTE_INSTANCES);

		screenInstanceEClass = createEClass(SCREEN_INSTANCE);
		createEReference(screenInstanceEClass, SCREEN_INSTANCE__SCREEN);
		createEReference(screenInstanceEClass, SCREEN_INSTANCE__COMPONENT_INSTANCES);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ScreensPackage theScreensPackage = (ScreensPackage)EPackage.Registry.INSTANCE.getEPackage(ScreensPackage.eNS_URI);
		org.velneza.model.screens.instances.components.ComponentsPackage theInstancesComponentsPackage = (org.velneza.model.screens.instances.components.ComponentsPackage)EPackage.Registry.INSTANCE.getEPackage(org.velneza.model.screens.instances.components.ComponentsPackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(iAttributeInstanceEClass, IAttributeInstance.class, "IAttributeInstance", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIAttributeInstance_AttributeValue(), ecorePackage.getEString(), "attributeValue", null, 0, 1, IAttributeInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(keyInstanceEClass, KeyInstance.class, "KeyInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getKeyInstance_AttributeInstances(), this.getIAttributeInstance(), null, "attributeInstances", null, 0, -1, KeyInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(screenInstanceEClass, ScreenInstance.class, "ScreenInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getScreenInstance_Screen(), theScreensPackage.getScreen(), null, "screen", null, 0, 1, ScreenInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScreenInstance_ComponentInstances(), theInstancesComponentsPackage.getComponentInstance(), null, "componentInstances", null, 0, -1, ScreenInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create operations and their parameters
		addEOperation(screenInstanceEClass, null, "generateModel");

		// Create resource
		createResource(eNS_URI);
	}

} //InstancesPackageImpl
