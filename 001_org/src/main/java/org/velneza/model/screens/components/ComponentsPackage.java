package org.velneza.model.screens.components;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.velneza.model.screens.ScreensPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the screen components. It contains accessors for the meta objects to
 * represent each class and each feature of each class.
 * <!-- end-user-doc -->
 * <p>
 * Feature IDs count the inherited features: Shape's nine take 0 to 8, Component's name 9, the
 * text of the labeled components and the shapes of a group 10. Interface classes (IContainer,
 * ILabeled) count their own features from 0. Only the own features of each class are listed here.
 * </p>
 * @see org.velneza.model.screens.components.ComponentsFactory
 * @model kind="package"
 * @generated
 */
public interface ComponentsPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "components";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http:///org/velneza/model/screens/components.ecore";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "org.velneza.model.screens.components";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ComponentsPackage eINSTANCE = org.velneza.model.screens.components.impl.ComponentsPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Shape <em>Shape</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getShape()
	 * @generated
	 */
	int SHAPE = 15;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__PARENT = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Screen</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int SHAPE__SCREEN = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>X</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__X = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Y</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__Y = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Width</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__WIDTH = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Height</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__HEIGHT = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__VISIBLE = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Enabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__ENABLED = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>ZOrder</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SHAPE__ZORDER = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 8;

	/**
	 * The number of structural features of the '<em>Shape</em>' class.
	 * @generated
	 * @ordered
	 */
	int SHAPE_FEATURE_COUNT = ScreensPackage.IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 9;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Component <em>Component</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getComponent()
	 * @generated
	 */
	int COMPONENT = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COMPONENT__NAME = SHAPE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Component</em>' class.
	 * @generated
	 * @ordered
	 */
	int COMPONENT_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.IContainer <em>IContainer</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getIContainer()
	 * @generated
	 */
	int ICONTAINER = 8;

	/**
	 * The feature id for the '<em><b>Shapes</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ICONTAINER__SHAPES = 0;

	/**
	 * The number of structural features of the '<em>IContainer</em>' class.
	 * @generated
	 * @ordered
	 */
	int ICONTAINER_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.ILabeled <em>ILabeled</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getILabeled()
	 * @generated
	 */
	int ILABELED = 9;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ILABELED__TEXT = 0;

	/**
	 * The number of structural features of the '<em>ILabeled</em>' class.
	 * @generated
	 * @ordered
	 */
	int ILABELED_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Button <em>Button</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getButton()
	 * @generated
	 */
	int BUTTON = 0;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int BUTTON__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Button</em>' class.
	 * @generated
	 * @ordered
	 */
	int BUTTON_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.CheckBox <em>CheckBox</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getCheckBox()
	 * @generated
	 */
	int CHECK_BOX = 1;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CHECK_BOX__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Chcecked</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CHECK_BOX__CHCECKED = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>CheckBox</em>' class.
	 * @generated
	 * @ordered
	 */
	int CHECK_BOX_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.ComboBox <em>ComboBox</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getComboBox()
	 * @generated
	 */
	int COMBO_BOX = 2;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COMBO_BOX__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>ComboBox</em>' class.
	 * @generated
	 * @ordered
	 */
	int COMBO_BOX_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Edit <em>Edit</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getEdit()
	 * @generated
	 */
	int EDIT = 4;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int EDIT__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Edit</em>' class.
	 * @generated
	 * @ordered
	 */
	int EDIT_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Elipse <em>Elipse</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getElipse()
	 * @generated
	 */
	int ELIPSE = 5;

	/**
	 * The number of structural features of the '<em>Elipse</em>' class.
	 * @generated
	 * @ordered
	 */
	int ELIPSE_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Group <em>Group</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getGroup()
	 * @generated
	 */
	int GROUP = 6;

	/**
	 * The feature id for the '<em><b>Shapes</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int GROUP__SHAPES = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Group</em>' class.
	 * @generated
	 * @ordered
	 */
	int GROUP_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.HyperLink <em>HyperLink</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getHyperLink()
	 * @generated
	 */
	int HYPER_LINK = 7;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int HYPER_LINK__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Url</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int HYPER_LINK__URL = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>HyperLink</em>' class.
	 * @generated
	 * @ordered
	 */
	int HYPER_LINK_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Image <em>Image</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getImage()
	 * @generated
	 */
	int IMAGE = 10;

	/**
	 * The feature id for the '<em><b>FilePath</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IMAGE__FILE_PATH = SHAPE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>AlternativeText</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IMAGE__ALTERNATIVE_TEXT = SHAPE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Image</em>' class.
	 * @generated
	 * @ordered
	 */
	int IMAGE_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.ListView <em>ListView</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getListView()
	 * @generated
	 */
	int LIST_VIEW = 11;

	/**
	 * The number of structural features of the '<em>ListView</em>' class.
	 * @generated
	 * @ordered
	 */
	int LIST_VIEW_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.MultiGroup <em>MultiGroup</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getMultiGroup()
	 * @generated
	 */
	int MULTI_GROUP = 12;

	/**
	 * The feature id for the '<em><b>Key</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int MULTI_GROUP__KEY = GROUP_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>MultiGroup</em>' class.
	 * @generated
	 * @ordered
	 */
	int MULTI_GROUP_FEATURE_COUNT = GROUP_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.RadioButton <em>RadioButton</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getRadioButton()
	 * @generated
	 */
	int RADIO_BUTTON = 13;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int RADIO_BUTTON__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Selected</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int RADIO_BUTTON__SELECTED = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>RadioButton</em>' class.
	 * @generated
	 * @ordered
	 */
	int RADIO_BUTTON_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Rectangle <em>Rectangle</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getRectangle()
	 * @generated
	 */
	int RECTANGLE = 14;

	/**
	 * The number of structural features of the '<em>Rectangle</em>' class.
	 * @generated
	 * @ordered
	 */
	int RECTANGLE_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.StaticText <em>StaticText</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getStaticText()
	 * @generated
	 */
	int STATIC_TEXT = 16;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int STATIC_TEXT__TEXT = COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>StaticText</em>' class.
	 * @generated
	 * @ordered
	 */
	int STATIC_TEXT_FEATURE_COUNT = COMPONENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link org.velneza.model.screens.components.Triangle <em>Triangle</em>}' class.
	 * @see org.velneza.model.screens.components.impl.ComponentsPackageImpl#getTriangle()
	 * @generated
	 */
	int TRIANGLE = 17;

	/**
	 * The number of structural features of the '<em>Triangle</em>' class.
	 * @generated
	 * @ordered
	 */
	int TRIANGLE_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 0;

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Button <em>Button</em>}'.
	 * @generated
	 */
	EClass getButton();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.CheckBox <em>CheckBox</em>}'.
	 * @generated
	 */
	EClass getCheckBox();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.CheckBox#isChcecked <em>Chcecked</em>}'.
	 * @generated
	 */
	EAttribute getCheckBox_Chcecked();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.ComboBox <em>ComboBox</em>}'.
	 * @generated
	 */
	EClass getComboBox();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Component <em>Component</em>}'.
	 * @generated
	 */
	EClass getComponent();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Component#getName <em>Name</em>}'.
	 * @generated
	 */
	EAttribute getComponent_Name();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Edit <em>Edit</em>}'.
	 * @generated
	 */
	EClass getEdit();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Elipse <em>Elipse</em>}'.
	 * @generated
	 */
	EClass getElipse();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Group <em>Group</em>}'.
	 * @generated
	 */
	EClass getGroup();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.HyperLink <em>HyperLink</em>}'.
	 * @generated
	 */
	EClass getHyperLink();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.HyperLink#getUrl <em>Url</em>}'.
	 * @generated
	 */
	EAttribute getHyperLink_Url();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.IContainer <em>IContainer</em>}'.
	 * @generated
	 */
	EClass getIContainer();

	/**
	 * Returns the meta object for the reference '{@link org.velneza.model.screens.components.IContainer#getShapes <em>Shapes</em>}'.
	 * @generated
	 */
	EReference getIContainer_Shapes();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.ILabeled <em>ILabeled</em>}'.
	 * @generated
	 */
	EClass getILabeled();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.ILabeled#getText <em>Text</em>}'.
	 * @generated
	 */
	EAttribute getILabeled_Text();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Image <em>Image</em>}'.
	 * @generated
	 */
	EClass getImage();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Image#getFilePath <em>FilePath</em>}'.
	 * @generated
	 */
	EAttribute getImage_FilePath();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Image#getAlternativeText <em>AlternativeText</em>}'.
	 * @generated
	 */
	EAttribute getImage_AlternativeText();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.ListView <em>ListView</em>}'.
	 * @generated
	 */
	EClass getListView();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.MultiGroup <em>MultiGroup</em>}'.
	 * @generated
	 */
	EClass getMultiGroup();

	/**
	 * Returns the meta object for the reference '{@link org.velneza.model.screens.components.MultiGroup#getKey <em>Key</em>}'.
	 * @generated
	 */
	EReference getMultiGroup_Key();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.RadioButton <em>RadioButton</em>}'.
	 * @generated
	 */
	EClass getRadioButton();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.RadioButton#isSelected <em>Selected</em>}'.
	 * @generated
	 */
	EAttribute getRadioButton_Selected();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Rectangle <em>Rectangle</em>}'.
	 * @generated
	 */
	EClass getRectangle();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Shape <em>Shape</em>}'.
	 * @generated
	 */
	EClass getShape();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#getParent <em>Parent</em>}'.
	 * @generated
	 */
	EAttribute getShape_Parent();

	/**
	 * Returns the meta object for the reference '{@link org.velneza.model.screens.components.Shape#getScreen <em>Screen</em>}'.
	 * @generated
	 */
	EReference getShape_Screen();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#getX <em>X</em>}'.
	 * @generated
	 */
	EAttribute getShape_X();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#getY <em>Y</em>}'.
	 * @generated
	 */
	EAttribute getShape_Y();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#getWidth <em>Width</em>}'.
	 * @generated
	 */
	EAttribute getShape_Width();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#getHeight <em>Height</em>}'.
	 * @generated
	 */
	EAttribute getShape_Height();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#isVisible <em>Visible</em>}'.
	 * @generated
	 */
	EAttribute getShape_Visible();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#isEnabled <em>Enabled</em>}'.
	 * @generated
	 */
	EAttribute getShape_Enabled();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.screens.components.Shape#getZOrder <em>ZOrder</em>}'.
	 * @generated
	 */
	EAttribute getShape_ZOrder();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.StaticText <em>StaticText</em>}'.
	 * @generated
	 */
	EClass getStaticText();

	/**
	 * Returns the meta object for class '{@link org.velneza.model.screens.components.Triangle <em>Triangle</em>}'.
	 * @generated
	 */
	EClass getTriangle();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ComponentsFactory getComponentsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {

		/**
		 * The meta object literal for the '<em><b>Button</b></em>' class.
		 * @generated
		 */
		EClass BUTTON = eINSTANCE.getButton();

		/**
		 * The meta object literal for the '<em><b>CheckBox</b></em>' class.
		 * @generated
		 */
		EClass CHECK_BOX = eINSTANCE.getCheckBox();

		/**
		 * The meta object literal for the 'CHECK_BOX__CHCECKED' feature.
		 * @generated
		 */
		EAttribute CHECK_BOX__CHCECKED = eINSTANCE.getCheckBox_Chcecked();

		/**
		 * The meta object literal for the '<em><b>ComboBox</b></em>' class.
		 * @generated
		 */
		EClass COMBO_BOX = eINSTANCE.getComboBox();

		/**
		 * The meta object literal for the '<em><b>Component</b></em>' class.
		 * @generated
		 */
		EClass COMPONENT = eINSTANCE.getComponent();

		/**
		 * The meta object literal for the 'COMPONENT__NAME' feature.
		 * @generated
		 */
		EAttribute COMPONENT__NAME = eINSTANCE.getComponent_Name();

		/**
		 * The meta object literal for the '<em><b>Edit</b></em>' class.
		 * @generated
		 */
		EClass EDIT = eINSTANCE.getEdit();

		/**
		 * The meta object literal for the '<em><b>Elipse</b></em>' class.
		 * @generated
		 */
		EClass ELIPSE = eINSTANCE.getElipse();

		/**
		 * The meta object literal for the '<em><b>Group</b></em>' class.
		 * @generated
		 */
		EClass GROUP = eINSTANCE.getGroup();

		/**
		 * The meta object literal for the '<em><b>HyperLink</b></em>' class.
		 * @generated
		 */
		EClass HYPER_LINK = eINSTANCE.getHyperLink();

		/**
		 * The meta object literal for the 'HYPER_LINK__URL' feature.
		 * @generated
		 */
		EAttribute HYPER_LINK__URL = eINSTANCE.getHyperLink_Url();

		/**
		 * The meta object literal for the '<em><b>IContainer</b></em>' class.
		 * @generated
		 */
		EClass ICONTAINER = eINSTANCE.getIContainer();

		/**
		 * The meta object literal for the 'ICONTAINER__SHAPES' feature.
		 * @generated
		 */
		EReference ICONTAINER__SHAPES = eINSTANCE.getIContainer_Shapes();

		/**
		 * The meta object literal for the '<em><b>ILabeled</b></em>' class.
		 * @generated
		 */
		EClass ILABELED = eINSTANCE.getILabeled();

		/**
		 * The meta object literal for the 'ILABELED__TEXT' feature.
		 * @generated
		 */
		EAttribute ILABELED__TEXT = eINSTANCE.getILabeled_Text();

		/**
		 * The meta object literal for the '<em><b>Image</b></em>' class.
		 * @generated
		 */
		EClass IMAGE = eINSTANCE.getImage();

		/**
		 * The meta object literal for the 'IMAGE__FILE_PATH' feature.
		 * @generated
		 */
		EAttribute IMAGE__FILE_PATH = eINSTANCE.getImage_FilePath();

		/**
		 * The meta object literal for the 'IMAGE__ALTERNATIVE_TEXT' feature.
		 * @generated
		 */
		EAttribute IMAGE__ALTERNATIVE_TEXT = eINSTANCE.getImage_AlternativeText();

		/**
		 * The meta object literal for the '<em><b>ListView</b></em>' class.
		 * @generated
		 */
		EClass LIST_VIEW = eINSTANCE.getListView();

		/**
		 * The meta object literal for the '<em><b>MultiGroup</b></em>' class.
		 * @generated
		 */
		EClass MULTI_GROUP = eINSTANCE.getMultiGroup();

		/**
		 * The meta object literal for the 'MULTI_GROUP__KEY' feature.
		 * @generated
		 */
		EReference MULTI_GROUP__KEY = eINSTANCE.getMultiGroup_Key();

		/**
		 * The meta object literal for the '<em><b>RadioButton</b></em>' class.
		 * @generated
		 */
		EClass RADIO_BUTTON = eINSTANCE.getRadioButton();

		/**
		 * The meta object literal for the 'RADIO_BUTTON__SELECTED' feature.
		 * @generated
		 */
		EAttribute RADIO_BUTTON__SELECTED = eINSTANCE.getRadioButton_Selected();

		/**
		 * The meta object literal for the '<em><b>Rectangle</b></em>' class.
		 * @generated
		 */
		EClass RECTANGLE = eINSTANCE.getRectangle();

		/**
		 * The meta object literal for the '<em><b>Shape</b></em>' class.
		 * @generated
		 */
		EClass SHAPE = eINSTANCE.getShape();

		/**
		 * The meta object literal for the 'SHAPE__PARENT' feature.
		 * @generated
		 */
		EAttribute SHAPE__PARENT = eINSTANCE.getShape_Parent();

		/**
		 * The meta object literal for the 'SHAPE__SCREEN' feature.
		 * @generated
		 */
		EReference SHAPE__SCREEN = eINSTANCE.getShape_Screen();

		/**
		 * The meta object literal for the 'SHAPE__X' feature.
		 * @generated
		 */
		EAttribute SHAPE__X = eINSTANCE.getShape_X();

		/**
		 * The meta object literal for the 'SHAPE__Y' feature.
		 * @generated
		 */
		EAttribute SHAPE__Y = eINSTANCE.getShape_Y();

		/**
		 * The meta object literal for the 'SHAPE__WIDTH' feature.
		 * @generated
		 */
		EAttribute SHAPE__WIDTH = eINSTANCE.getShape_Width();

		/**
		 * The meta object literal for the 'SHAPE__HEIGHT' feature.
		 * @generated
		 */
		EAttribute SHAPE__HEIGHT = eINSTANCE.getShape_Height();

		/**
		 * The meta object literal for the 'SHAPE__VISIBLE' feature.
		 * @generated
		 */
		EAttribute SHAPE__VISIBLE = eINSTANCE.getShape_Visible();

		/**
		 * The meta object literal for the 'SHAPE__ENABLED' feature.
		 * @generated
		 */
		EAttribute SHAPE__ENABLED = eINSTANCE.getShape_Enabled();

		/**
		 * The meta object literal for the 'SHAPE__ZORDER' feature.
		 * @generated
		 */
		EAttribute SHAPE__ZORDER = eINSTANCE.getShape_ZOrder();

		/**
		 * The meta object literal for the '<em><b>StaticText</b></em>' class.
		 * @generated
		 */
		EClass STATIC_TEXT = eINSTANCE.getStaticText();

		/**
		 * The meta object literal for the '<em><b>Triangle</b></em>' class.
		 * @generated
		 */
		EClass TRIANGLE = eINSTANCE.getTriangle();

	}

} // ComponentsPackage
