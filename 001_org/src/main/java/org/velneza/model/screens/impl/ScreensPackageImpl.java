package org.velneza.model.screens.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.velneza.model.IFileModel;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.CommentLayer;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.IModelInternalEObject;
import org.velneza.model.screens.Key;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensFactory;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.impl.ComponentsPackageImpl;
import org.velneza.model.screens.instances.InstancesPackage;
import org.velneza.model.screens.instances.impl.InstancesPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ScreensPackageImpl extends EPackageImpl implements ScreensPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass commentEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass commentLayerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iAttributeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iModelInternalEObjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass keyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass screenEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iFileModelEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass internalEObjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ScreensPackageImpl() {
		super("http:///org/velneza/model/screens.ecore", ScreensFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all dependent packages before doing anything else.
	 * <p>
	 * This method is used to initialize {@link ScreensPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see org.velneza.model.screens.ScreensPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	public static ScreensPackage init() {
		if (isInited) return (ScreensPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens.ecore");

		// Obtain or create and register package
		ScreensPackageImpl theScreensPackage = (ScreensPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens.ecore") instanceof ScreensPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens.ecore") : new ScreensPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens/components.ecore") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens/components.ecore") : ComponentsPackage.eINSTANCE);
		InstancesPackageImpl theInstancesPackage = (InstancesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI) instanceof InstancesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI) : InstancesPackage.eINSTANCE);
		org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl theInstancesComponentsPackage = (org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens/instances/components.ecore") instanceof org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens/instances/components.ecore") : org.velneza.model.screens.instances.components.ComponentsPackage.eINSTANCE);

		// Create package meta-data objects
		theScreensPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theInstancesPackage.createPackageContents();
		theInstancesComponentsPackage.createPackageContents();

		// Initialize created meta-data
		theScreensPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theInstancesPackage.initializePackageContents();
		theInstancesComponentsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theScreensPackage.freeze();

		return theScreensPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getComment() {
		return commentEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getComment_Text() {
		return (EAttribute)commentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getCommentLayer() {
		return commentLayerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCommentLayer_Name() {
		return (EAttribute)commentLayerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getCommentLayer_Comments() {
		return (EReference)commentLayerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getIAttribute() {
		return iAttributeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getIModelInternalEObject() {
		return iModelInternalEObjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getKey() {
		return keyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getKey_Attributes() {
		return (EReference)keyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getScreen() {
		return screenEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getScreen_Layers() {
		return (EReference)screenEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getScreen_ImagePath() {
		return (EAttribute)screenEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getScreen_Name() {
		return (EAttribute)screenEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getIFileModel() {
		return iFileModelEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getInternalEObject() {
		return internalEObjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ScreensFactory getScreensFactory() {
		return (ScreensFactory)getEFactoryInstance();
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

		// Create classes and their features (feature ids count inherited features)
		commentEClass = createEClass(0);
		createEAttribute(commentEClass, 10);

		commentLayerEClass = createEClass(1);
		createEAttribute(commentLayerEClass, 0);
		createEReference(commentLayerEClass, 1);

		iAttributeEClass = createEClass(2);

		iModelInternalEObjectEClass = createEClass(3);

		keyEClass = createEClass(4);
		createEReference(keyEClass, 0);

		screenEClass = createEClass(5);
		createEReference(screenEClass, 1);
		createEAttribute(screenEClass, 2);
		createEAttribute(screenEClass, 3);

		internalEObjectEClass = createEClass(6);

		iFileModelEClass = createEClass(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
		setName("screens");
		setNsPrefix("org.velneza.model.screens");
		setNsURI("http:///org/velneza/model/screens.ecore");

		// Obtain other dependent packages
		ComponentsPackage theComponentsPackage = (ComponentsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens/components.ecore");

		// Add supertypes to classes
		commentEClass.getESuperTypes().add(theComponentsPackage.getComponent());
		commentLayerEClass.getESuperTypes().add(this.getInternalEObject());
		iModelInternalEObjectEClass.getESuperTypes().add(this.getInternalEObject());
		keyEClass.getESuperTypes().add(this.getInternalEObject());
		screenEClass.getESuperTypes().add(this.getIFileModel());
		screenEClass.getESuperTypes().add(theComponentsPackage.getIContainer());
		screenEClass.getESuperTypes().add(this.getIModelInternalEObject());

		// Initialize classes and features; add operations and parameters
		initEClass(commentEClass, Comment.class, "Comment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComment_Text(), ecorePackage.getEString(), "text", null, 0, 1, Comment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(commentLayerEClass, CommentLayer.class, "CommentLayer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCommentLayer_Name(), ecorePackage.getEString(), "name", null, 0, 1, CommentLayer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCommentLayer_Comments(), this.getComment(), null, "comments", null, 0, -1, CommentLayer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iAttributeEClass, IAttribute.class, "IAttribute", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iModelInternalEObjectEClass, IModelInternalEObject.class, "IModelInternalEObject", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(keyEClass, Key.class, "Key", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getKey_Attributes(), this.getIAttribute(), null, "attributes", null, 0, -1, Key.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(screenEClass, Screen.class, "Screen", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getScreen_Layers(), this.getCommentLayer(), null, "layers", null, 0, -1, Screen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScreen_ImagePath(), ecorePackage.getEString(), "imagePath", null, 0, 1, Screen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScreen_Name(), ecorePackage.getEString(), "name", null, 0, 1, Screen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(internalEObjectEClass, InternalEObject.class, "InternalEObject", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(iFileModelEClass, IFileModel.class, "IFileModel", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///org/velneza/model/screens.ecore");
	}

} //ScreensPackageImpl
