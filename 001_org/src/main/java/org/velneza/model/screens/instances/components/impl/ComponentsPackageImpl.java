package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.impl.ScreensPackageImpl;
import org.velneza.model.screens.instances.InstancesPackage;
import org.velneza.model.screens.instances.impl.InstancesPackageImpl;
import org.velneza.model.screens.instances.components.ButtonInstance;
import org.velneza.model.screens.instances.components.CheckBoxInstance;
import org.velneza.model.screens.instances.components.ComboBoxInstance;
import org.velneza.model.screens.instances.components.ComponentInstance;
import org.velneza.model.screens.instances.components.ComponentsFactory;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.EditInstance;
import org.velneza.model.screens.instances.components.FrameInstance;
import org.velneza.model.screens.instances.components.GroupInstance;
import org.velneza.model.screens.instances.components.HyperLinkInstance;
import org.velneza.model.screens.instances.components.ListViewInstance;
import org.velneza.model.screens.instances.components.MultiGroupInstance;
import org.velneza.model.screens.instances.components.MultiGroupItem;
import org.velneza.model.screens.instances.components.RadioButtonInstance;
import org.velneza.model.screens.instances.components.StaticTextInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b> of the component instances: one instance class
 * for each kind of screen component, each pointing to the component it is an instance of.
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.instances.components.ComponentsFactory
 * @generated
 */
public class ComponentsPackageImpl extends EPackageImpl implements ComponentsPackage {
	private EClass buttonInstanceEClass = null;

	private EClass checkBoxInstanceEClass = null;

	private EClass comboBoxInstanceEClass = null;

	private EClass componentInstanceEClass = null;

	private EClass editInstanceEClass = null;

	private EClass frameInstanceEClass = null;

	private EClass groupInstanceEClass = null;

	private EClass hyperLinkInstanceEClass = null;

	private EClass listViewInstanceEClass = null;

	private EClass multiGroupInstanceEClass = null;

	private EClass multiGroupItemEClass = null;

	private EClass radioButtonInstanceEClass = null;

	private EClass staticTextInstanceEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * @generated
	 */
	private ComponentsPackageImpl() {
		super(eNS_URI, ComponentsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends. The four screen packages are created and initialized together.
	 * @generated
	 */
	public static ComponentsPackage init() {
		if (isInited) return (ComponentsPackage)EPackage.Registry.INSTANCE.getEPackage(ComponentsPackage.eNS_URI);

		// Obtain or create and register package
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ComponentsPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		ScreensPackageImpl theScreensPackage = (ScreensPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ScreensPackage.eNS_URI) instanceof ScreensPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ScreensPackage.eNS_URI) : ScreensPackage.eINSTANCE);
		org.velneza.model.screens.components.impl.ComponentsPackageImpl theScreensComponentsPackage = (org.velneza.model.screens.components.impl.ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(org.velneza.model.screens.components.ComponentsPackage.eNS_URI) instanceof org.velneza.model.screens.components.impl.ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(org.velneza.model.screens.components.ComponentsPackage.eNS_URI) : org.velneza.model.screens.components.ComponentsPackage.eINSTANCE);
		InstancesPackageImpl theInstancesPackage = (InstancesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI) instanceof InstancesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI) : InstancesPackage.eINSTANCE);

		// Create package meta-data objects
		theComponentsPackage.createPackageContents();
		theScreensPackage.createPackageContents();
		theScreensComponentsPackage.createPackageContents();
		theInstancesPackage.createPackageContents();

		// Initialize created meta-data
		theComponentsPackage.initializePackageContents();
		theScreensPackage.initializePackageContents();
		theScreensComponentsPackage.initializePackageContents();
		theInstancesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theComponentsPackage.freeze();

		return theComponentsPackage;
	}

	public EClass getButtonInstance() {
		return buttonInstanceEClass;
	}

	public EClass getCheckBoxInstance() {
		return checkBoxInstanceEClass;
	}

	public EClass getComboBoxInstance() {
		return comboBoxInstanceEClass;
	}

	public EClass getComponentInstance() {
		return componentInstanceEClass;
	}

	public EReference getComponentInstance_Component() {
		return (EReference)componentInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEditInstance() {
		return editInstanceEClass;
	}

	public EClass getFrameInstance() {
		return frameInstanceEClass;
	}

	public EClass getGroupInstance() {
		return groupInstanceEClass;
	}

	public EReference getGroupInstance_ComponentInstances() {
		return (EReference)groupInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHyperLinkInstance() {
		return hyperLinkInstanceEClass;
	}

	public EClass getListViewInstance() {
		return listViewInstanceEClass;
	}

	public EClass getMultiGroupInstance() {
		return multiGroupInstanceEClass;
	}

	public EReference getMultiGroupInstance_Items() {
		return (EReference)multiGroupInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMultiGroupItem() {
		return multiGroupItemEClass;
	}

	public EReference getMultiGroupItem_KeyInstance() {
		return (EReference)multiGroupItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRadioButtonInstance() {
		return radioButtonInstanceEClass;
	}

	public EClass getStaticTextInstance() {
		return staticTextInstanceEClass;
	}

	public ComponentsFactory getComponentsFactory() {
		return (ComponentsFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect
	 * on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (feature ids count inherited features)
		buttonInstanceEClass = createEClass(BUTTON_INSTANCE);

		checkBoxInstanceEClass = createEClass(CHECK_BOX_INSTANCE);

		comboBoxInstanceEClass = createEClass(COMBO_BOX_INSTANCE);

		componentInstanceEClass = createEClass(COMPONENT_INSTANCE);
		createEReference(componentInstanceEClass, COMPONENT_INSTANCE__COMPONENT);

		editInstanceEClass = createEClass(EDIT_INSTANCE);

		frameInstanceEClass = createEClass(FRAME_INSTANCE);

		groupInstanceEClass = createEClass(GROUP_INSTANCE);
		createEReference(groupInstanceEClass, GROUP_INSTANCE__COMPONENT_INSTANCES);

		hyperLinkInstanceEClass = createEClass(HYPER_LINK_INSTANCE);

		listViewInstanceEClass = createEClass(LIST_VIEW_INSTANCE);

		multiGroupInstanceEClass = createEClass(MULTI_GROUP_INSTANCE);
		createEReference(multiGroupInstanceEClass, MULTI_GROUP_INSTANCE__ITEMS);

		multiGroupItemEClass = createEClass(MULTI_GROUP_ITEM);
		createEReference(multiGroupItemEClass, MULTI_GROUP_ITEM__KEY_INSTANCE);

		radioButtonInstanceEClass = createEClass(RADIO_BUTTON_INSTANCE);

		staticTextInstanceEClass = createEClass(STATIC_TEXT_INSTANCE);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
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
		org.velneza.model.screens.components.ComponentsPackage theScreensComponentsPackage = (org.velneza.model.screens.components.ComponentsPackage)EPackage.Registry.INSTANCE.getEPackage(org.velneza.model.screens.components.ComponentsPackage.eNS_URI);
		InstancesPackage theInstancesPackage = (InstancesPackage)EPackage.Registry.INSTANCE.getEPackage(InstancesPackage.eNS_URI);

		// Add supertypes to classes
		buttonInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		checkBoxInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		comboBoxInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		editInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		frameInstanceEClass.getESuperTypes().add(this.getGroupInstance());
		groupInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		hyperLinkInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		listViewInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		multiGroupInstanceEClass.getESuperTypes().add(this.getGroupInstance());
		multiGroupItemEClass.getESuperTypes().add(this.getGroupInstance());
		radioButtonInstanceEClass.getESuperTypes().add(this.getComponentInstance());
		staticTextInstanceEClass.getESuperTypes().add(this.getComponentInstance());

		// Initialize classes and features; add operations and parameters
		initEClass(buttonInstanceEClass, ButtonInstance.class, "ButtonInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(checkBoxInstanceEClass, CheckBoxInstance.class, "CheckBoxInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(comboBoxInstanceEClass, ComboBoxInstance.class, "ComboBoxInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(componentInstanceEClass, ComponentInstance.class, "ComponentInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getComponentInstance_Component(), theScreensComponentsPackage.getComponent(), null, "component", null, 0, 1, ComponentInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(editInstanceEClass, EditInstance.class, "EditInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(frameInstanceEClass, FrameInstance.class, "FrameInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(groupInstanceEClass, GroupInstance.class, "GroupInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGroupInstance_ComponentInstances(), this.getComponentInstance(), null, "componentInstances", null, 0, -1, GroupInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hyperLinkInstanceEClass, HyperLinkInstance.class, "HyperLinkInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(listViewInstanceEClass, ListViewInstance.class, "ListViewInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(multiGroupInstanceEClass, MultiGroupInstance.class, "MultiGroupInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMultiGroupInstance_Items(), this.getMultiGroupItem(), null, "items", null, 0, -1, MultiGroupInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(multiGroupInstanceEClass, this.getMultiGroupItem(), "addItem", 0, 1);

		initEClass(multiGroupItemEClass, MultiGroupItem.class, "MultiGroupItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMultiGroupItem_KeyInstance(), theInstancesPackage.getKeyInstance(), null, "keyInstance", null, 0, 1, MultiGroupItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(radioButtonInstanceEClass, RadioButtonInstance.class, "RadioButtonInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(staticTextInstanceEClass, StaticTextInstance.class, "StaticTextInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //ComponentsPackageImpl
