/*
 * Builds and holds the Ecore metadata for the screen component model: eighteen classes from Button
 * to Triangle, their attributes and references, the supertype links among them and to the screens
 * package, and two operations on IContainer. init() is the entry point: it finds or creates the
 * instance and resolves three related packages. It then runs createPackageContents on all four
 * packages before initializePackageContents on any of them, because initialization links classes
 * across packages and needs every class to exist first. The feature getters index each class's own
 * feature list, so they depend on the creation order kept in createPackageContents.
 */
package org.velneza.model.screens.components.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.ComboBox;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.ComponentsFactory;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Elipse;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.HyperLink;
import org.velneza.model.screens.components.IContainer;
import org.velneza.model.screens.components.ILabeled;
import org.velneza.model.screens.components.Image;
import org.velneza.model.screens.components.ListView;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.model.screens.components.RadioButton;
import org.velneza.model.screens.components.Rectangle;
import org.velneza.model.screens.components.Shape;
import org.velneza.model.screens.components.StaticText;
import org.velneza.model.screens.components.Triangle;
import org.velneza.model.screens.impl.ScreensPackageImpl;
import org.velneza.model.screens.instances.InstancesPackage;
import org.velneza.model.screens.instances.impl.InstancesPackageImpl;

/**
 * Implements ComponentsPackage on top of EPackageImpl; the constructor is private, so within this
 * class init() is the only place an instance is built.
 */
public class ComponentsPackageImpl extends EPackageImpl implements ComponentsPackage {

    //	
    // NOTE: Classes, features, and enums are private (by default) and may only be
    //		 accessed via the package accessor interface.
    //	
    private EClass buttonEClass     = null;
    /**
     * These EClass fields stay null until createPackageContents runs, so every class getter
     * returns null before then.
     */
    private EClass checkBoxEClass   = null;
    private EClass comboBoxEClass   = null;
    private EClass componentEClass  = null;
    private EClass editEClass       = null;
    private EClass elipseEClass     = null;
    private EClass groupEClass      = null;
    private EClass hyperLinkEClass  = null;
    private EClass iContainerEClass = null;
    private EClass iLabeledEClass   = null;
    private EClass imageEClass      = null;
    private EClass listViewEClass   = null;
    private EClass multiGroupEClass = null;
    private EClass radioButtonEClass= null;
    private EClass rectangleEClass  = null;
    private EClass shapeEClass      = null;
    private EClass staticTextEClass = null;
    private EClass triangleEClass   = null;

    private ComponentsPackageImpl() {
        // Passes the namespace URI and the factory singleton to EPackageImpl; the same URI string
        // is the registry key used in init() and is set again in initializePackageContents.
        super("http:///org/velneza/model/screens/components.ecore", ComponentsFactory.eINSTANCE);
    }

    /**
     * Static guard for init(); once true, later calls skip all setup and return whatever the
     * registry holds for this package's URI.
     */
    private static boolean isInited = false;

    public static ComponentsPackage init() {
        if (isInited)
            return (ComponentsPackage) EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens/components.ecore");

        // Reuses an instance already registered under the URI if it is a ComponentsPackageImpl,
        // otherwise builds a new one; the instanceof test also sends a null lookup to
        // construction.
        ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl) (EPackage.Registry.INSTANCE
                                                                                          .getEPackage("http:///org/velneza/model/screens/components.ecore") instanceof ComponentsPackageImpl
                ? EPackage.Registry.INSTANCE
                .getEPackage("http:///org/velneza/model/screens/components.ecore")
                : new ComponentsPackageImpl());

        // Set before the other packages are resolved, so any call back into init() during the
        // steps below takes the early return instead of building a second instance.
        isInited = true;

        // Each related package comes from the registry when a matching implementation is
        // registered there, else from its interface's eINSTANCE; the cast throws
        // ClassCastException if that eINSTANCE is some other implementation.
        ScreensPackageImpl theScreensPackage = (ScreensPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens.ecore") instanceof ScreensPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage("http:///org/velneza/model/screens.ecore")
                : ScreensPackage.eINSTANCE);

        InstancesPackageImpl theInstancesPackage = (InstancesPackageImpl) (EPackage.Registry.INSTANCE
                                                                                           .getEPackage("http:///org/velneza/model/screens/instances.ecore") instanceof InstancesPackageImpl
                ? EPackage.Registry.INSTANCE
                .getEPackage("http:///org/velneza/model/screens/instances.ecore")
                : InstancesPackage.eINSTANCE);

        // Same lookup for the instances-level components package, which shares the simple class
        // name ComponentsPackageImpl and so is written fully qualified.
        org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl theInstancesComponentsPackage = (org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl) (EPackage.Registry.INSTANCE
                                                                                                                                                                                                             .getEPackage("http:///org/velneza/model/screens/instances/components.ecore") instanceof org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl
                ? EPackage.Registry.INSTANCE
                .getEPackage("http:///org/velneza/model/screens/instances/components.ecore")
                : org.velneza.model.screens.instances.components.ComponentsPackage.eINSTANCE);

        // Create package meta-data objects
        theComponentsPackage.createPackageContents();
        // All four packages are created before any is initialized because
        // initializePackageContents adds supertypes and reference types from other packages, such
        // as the screens package's IAttribute, Key and Screen.
        theScreensPackage.createPackageContents();
        theInstancesPackage.createPackageContents();
        theInstancesComponentsPackage.createPackageContents();

        // Initialize created meta-data
        theComponentsPackage.initializePackageContents();
        theScreensPackage.initializePackageContents();
        theInstancesPackage.initializePackageContents();
        theInstancesComponentsPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theComponentsPackage.freeze();

        // Returns the instance whether it came from the registry or was built above.
        return theComponentsPackage;
    }

    /**
     * Class getters return the cached fields; feature getters fetch by position in the class's own
     * feature list, which follows the order of the create calls, not the feature ID. For example,
     * Image's feature ID 9 is filePath at position 0, and ID 10 is alternativeText at position 1.
     */
    public EClass getButton() { return buttonEClass; }
    public EClass getCheckBox() { return checkBoxEClass; }
    /**
     * Reads position 0 of CheckBox's own list, the single attribute created for it, named chcecked
     * in initializePackageContents.
     */
    public EAttribute getCheckBox_Chcecked() { return (EAttribute)checkBoxEClass.getEStructuralFeatures().get(0); }
    public EClass getComboBox() { return comboBoxEClass; }
    public EClass getComponent() { return componentEClass; }
    public EAttribute getComponent_Name() { return (EAttribute)componentEClass.getEStructuralFeatures().get(0); }
    public EClass getEdit() { return editEClass; }
    public EClass getElipse() { return elipseEClass; }
    public EClass getGroup() { return groupEClass; }
    public EClass getHyperLink() { return hyperLinkEClass; }
    public EAttribute getHyperLink_Url() { return (EAttribute)hyperLinkEClass.getEStructuralFeatures().get(0); }
    public EClass getIContainer() { return iContainerEClass; }
    public EReference getIContainer_Shapes() { return (EReference)iContainerEClass.getEStructuralFeatures().get(0); }
    public EClass getILabeled() { return iLabeledEClass; }
    public EAttribute getILabeled_Text() { return (EAttribute)iLabeledEClass.getEStructuralFeatures().get(0); }
    public EClass getImage() { return imageEClass; }
    public EAttribute getImage_FilePath() { return (EAttribute)imageEClass.getEStructuralFeatures().get(0); }
    public EAttribute getImage_AlternativeText() { return (EAttribute)imageEClass.getEStructuralFeatures().get(1); }
    public EClass getListView() { return listViewEClass; }
    public EClass getMultiGroup() { return multiGroupEClass; }
    public EReference getMultiGroup_Key() { return (EReference)multiGroupEClass.getEStructuralFeatures().get(0); }
    public EClass getRadioButton() { return radioButtonEClass; }
    public EAttribute getRadioButton_Selected() { return (EAttribute)radioButtonEClass.getEStructuralFeatures().get(0); }
    public EClass getRectangle() { return rectangleEClass; }
    public EClass getShape() { return shapeEClass; }
    /**
     * Shape's nine features sit at positions 0 to 8 in the order parent, screen, x, y, width,
     * height, visible, enabled, zOrder; moving one of Shape's create calls would shift every
     * getter here.
     */
    public EAttribute getShape_Parent() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(0); }
    /**
     * Position 1 is a reference rather than an attribute, so this cast differs from its
     * neighbours.
     */
    public EReference getShape_Screen() { return (EReference)shapeEClass.getEStructuralFeatures().get(1); }
    public EAttribute getShape_X() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(2); }
    public EAttribute getShape_Y() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(3); }
    public EAttribute getShape_Width() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(4); }
    public EAttribute getShape_Height() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(5); }
    public EAttribute getShape_Visible() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(6); }
    public EAttribute getShape_Enabled() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(7); }
    public EAttribute getShape_ZOrder() { return (EAttribute)shapeEClass.getEStructuralFeatures().get(8); }
    public EClass getStaticText() { return staticTextEClass; }
    public EClass getTriangle() { return triangleEClass; }

    /**
     * Returns the factory handed to the constructor, held by EPackageImpl, cast to the generated
     * factory interface.
     */
    public ComponentsFactory getComponentsFactory() {
        return (ComponentsFactory) getEFactoryInstance();
    }

    /**
     * Guard that turns any repeat call of createPackageContents into a no-op.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;


        // createEClass takes the class ID, 0 to 17 in name order here; createEAttribute and
        // createEReference take the feature ID, which counts inherited features first. Shape owns
        // IDs 0 to 8, Component adds name at 9 and labeled components get text at 10, so
        // CheckBox's own attribute is 11, while Image, a direct Shape subclass, takes 9 and 10.
        buttonEClass = createEClass(0);
        checkBoxEClass = createEClass(1);
        createEAttribute(checkBoxEClass, 11);
        comboBoxEClass = createEClass(2);
        componentEClass = createEClass(3);
        createEAttribute(componentEClass, 9);
        editEClass = createEClass(4);
        elipseEClass = createEClass(5);
        groupEClass = createEClass(6);
        hyperLinkEClass = createEClass(7);
        createEAttribute(hyperLinkEClass, 11);
        // IContainer and ILabeled get no supertypes in initializePackageContents, so their only
        // feature starts at ID 0.
        iContainerEClass = createEClass(8);
        createEReference(iContainerEClass, 0);
        iLabeledEClass = createEClass(9);
        createEAttribute(iLabeledEClass, 0);
        imageEClass = createEClass(10);
        createEAttribute(imageEClass, 9);
        createEAttribute(imageEClass, 10);
        listViewEClass = createEClass(11);
        // MultiGroup's key is 11: Group inherits Shape's 0 to 8 and name 9 through Component, then
        // shapes at 10 from IContainer.
        multiGroupEClass = createEClass(12);
        createEReference(multiGroupEClass, 11);
        radioButtonEClass = createEClass(13);
        createEAttribute(radioButtonEClass, 11);
        rectangleEClass = createEClass(14);
        shapeEClass = createEClass(15);
        // IDs 0 to 8 match the positions the Shape getters read; screen, at 1, is the only
        // reference among them.
        createEAttribute(shapeEClass, 0);
        createEReference(shapeEClass, 1);
        createEAttribute(shapeEClass, 2);
        createEAttribute(shapeEClass, 3);
        createEAttribute(shapeEClass, 4);
        createEAttribute(shapeEClass, 5);
        createEAttribute(shapeEClass, 6);
        createEAttribute(shapeEClass, 7);
        createEAttribute(shapeEClass, 8);
        staticTextEClass = createEClass(16);
        triangleEClass = createEClass(17);
    }

    private boolean isInitialized = false;

    /**
     * Second pass: names the package, links supertypes, then types every class and feature. It
     * needs createPackageContents to have run already, because every field and feature getter used
     * here would otherwise be null.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;
        // Name, prefix and URI identify the package in the registry and in serialized models; the
        // URI matches the one given to the constructor.
        setName("components");
        setNsPrefix("org.velneza.model.screens.components");
        setNsURI("http:///org/velneza/model/screens/components.ecore");


        // Fetched from the registry by URI; if nothing is registered there, the first supertype
        // call below throws NullPointerException.
        ScreensPackage theScreensPackage = (ScreensPackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///org/velneza/model/screens.ecore");

        // Supertype order sets the feature IDs that the implementation classes hard-code:
        // Component first puts Shape's features and name at 0 to 9, then ILabeled's text lands at
        // 10. IAttribute adds nothing to the count, as EditImpl maps none of its IDs to it.
        buttonEClass.getESuperTypes().add(this.getComponent());
        buttonEClass.getESuperTypes().add(this.getILabeled());
        buttonEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        checkBoxEClass.getESuperTypes().add(this.getComponent());
        checkBoxEClass.getESuperTypes().add(this.getILabeled());
        checkBoxEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        comboBoxEClass.getESuperTypes().add(this.getComponent());
        comboBoxEClass.getESuperTypes().add(this.getILabeled());
        comboBoxEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        // Component's only supertype is Shape, so its name takes ID 9 right after Shape's 0 to 8.
        componentEClass.getESuperTypes().add(this.getShape());
        editEClass.getESuperTypes().add(this.getComponent());
        editEClass.getESuperTypes().add(this.getILabeled());
        editEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        elipseEClass.getESuperTypes().add(this.getShape());
        groupEClass.getESuperTypes().add(this.getComponent());
        groupEClass.getESuperTypes().add(this.getIContainer());
        hyperLinkEClass.getESuperTypes().add(this.getComponent());
        hyperLinkEClass.getESuperTypes().add(this.getILabeled());
        hyperLinkEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        // Image extends Shape directly, skipping Component, so it does not inherit Component's
        // name or ILabeled's text.
        imageEClass.getESuperTypes().add(this.getShape());
        listViewEClass.getESuperTypes().add(this.getComponent());
        listViewEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        // MultiGroup inherits from Group, which combines Component and IContainer, so a MultiGroup
        // is a container that also holds a required key.
        multiGroupEClass.getESuperTypes().add(this.getGroup());
        radioButtonEClass.getESuperTypes().add(this.getComponent());
        radioButtonEClass.getESuperTypes().add(this.getILabeled());
        radioButtonEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        rectangleEClass.getESuperTypes().add(this.getShape());
        // Shape's only supertype comes from the screens package, and every other concrete class
        // reaches Shape through this chain.
        shapeEClass.getESuperTypes().add(theScreensPackage.getIModelInternalEObject());
        staticTextEClass.getESuperTypes().add(this.getComponent());
        staticTextEClass.getESuperTypes().add(this.getILabeled());
        staticTextEClass.getESuperTypes().add(theScreensPackage.getIAttribute());
        triangleEClass.getESuperTypes().add(this.getShape());

        // initEClass binds each EClass to its Java interface and name; only Component, IContainer
        // and ILabeled are abstract, and only the last two are interfaces.
        initEClass(buttonEClass, Button.class, "Button", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(checkBoxEClass, CheckBox.class, "CheckBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Arguments read as: type, name, default literal (null throughout), lower and upper bound
        // 0 and 1 (optional and single-valued), owning Java class, then flags; every attribute
        // here except Shape's parent is persisted and changeable.
        initEAttribute(getCheckBox_Chcecked(), ecorePackage.getEBoolean(), "chcecked", null, 0, 1, CheckBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(comboBoxEClass, ComboBox.class, "ComboBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(componentEClass, Component.class, "Component", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getComponent_Name(), ecorePackage.getEString(), "name", null, 0, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(editEClass, Edit.class, "Edit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(elipseEClass, Elipse.class, "Elipse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(hyperLinkEClass, HyperLink.class, "HyperLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getHyperLink_Url(), ecorePackage.getEString(), "url", null, 0, 1, HyperLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(iContainerEClass, IContainer.class, "IContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Upper bound -1 makes shapes a many-valued list, and IS_COMPOSITE makes it containment,
        // so shapes added here are owned by the container and saved inside it.
        initEReference(getIContainer_Shapes(), this.getShape(), null, "shapes", null, 0, -1, IContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // addShape and removeShape are declared as metadata: each returns EBoolean and takes one
        // optional Shape parameter.
        EOperation op = addEOperation(iContainerEClass, ecorePackage.getEBoolean(), "addShape", 0, 1);
        addEParameter(op, this.getShape(), "shape", 0, 1);

        op = addEOperation(iContainerEClass, ecorePackage.getEBoolean(), "removeShape", 0, 1);
        addEParameter(op, this.getShape(), "shape", 0, 1);

        initEClass(iLabeledEClass, ILabeled.class, "ILabeled", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getILabeled_Text(), ecorePackage.getEString(), "text", null, 0, 1, ILabeled.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(imageEClass, Image.class, "Image", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getImage_FilePath(), ecorePackage.getEString(), "filePath", null, 0, 1, Image.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getImage_AlternativeText(), ecorePackage.getEString(), "alternativeText", null, 0, 1, Image.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(listViewEClass, ListView.class, "ListView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(multiGroupEClass, MultiGroup.class, "MultiGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 makes key required, and containment means the MultiGroup owns its Key
        // object.
        initEReference(getMultiGroup_Key(), theScreensPackage.getKey(), null, "key", null, 1, 1, MultiGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(radioButtonEClass, RadioButton.class, "RadioButton", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRadioButton_Selected(), ecorePackage.getEBoolean(), "selected", null, 0, 1, RadioButton.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(rectangleEClass, Rectangle.class, "Rectangle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(shapeEClass, Shape.class, "Shape", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // parent is a plain Java object attribute, not a reference, so EMF keeps no containment or
        // opposite for it. It and screen are transient back-pointers, rebuilt by Screen.init(): an
        // XMI save cannot write a container object.
        initEAttribute(getShape_Parent(), ecorePackage.getEJavaObject(), "parent", null, 0, 1, Shape.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Unlike shapes, screen is not containment and does resolve proxies, so a Shape never owns
        // its Screen, and a Screen held in another resource can be loaded on demand.
        initEReference(getShape_Screen(), theScreensPackage.getScreen(), null, "screen", null, 0, 1, Shape.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Geometry and zOrder are plain EInt values with no default literal, so their starting
        // values come from the implementation classes, as EditImpl's constructor does for width
        // and height.
        initEAttribute(getShape_X(), ecorePackage.getEInt(), "x", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getShape_Y(), ecorePackage.getEInt(), "y", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getShape_Width(), ecorePackage.getEInt(), "width", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getShape_Height(), ecorePackage.getEInt(), "height", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getShape_Visible(), ecorePackage.getEBoolean(), "visible", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getShape_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getShape_ZOrder(), ecorePackage.getEInt(), "zOrder", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(staticTextEClass, StaticText.class, "StaticText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(triangleEClass, Triangle.class, "Triangle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Creates a resource under the namespace URI and places this package in it, so models can
        // refer to these classes by that URI.
        createResource("http:///org/velneza/model/screens/components.ecore");
    }

}
