package org.velneza.model.screens.instances.components.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.velneza.model.screens.instances.components.ButtonInstance;
import org.velneza.model.screens.instances.components.CheckBoxInstance;
import org.velneza.model.screens.instances.components.ComboBoxInstance;
import org.velneza.model.screens.instances.components.ComponentInstance;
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
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.instances.components.ComponentsPackage
 * @generated
 */
public class ComponentsAdapterFactory extends AdapterFactoryImpl {
	/**
	 * <!-- begin-user-doc -->
	 * The cached model package.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ComponentsPackage modelPackage;

	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the adapter factory.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentsAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ComponentsPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ComponentsSwitch modelSwitch =
		new ComponentsSwitch() {
			@Override
			public Object caseButtonInstance(ButtonInstance object) {
				return createButtonInstanceAdapter();
			}
			@Override
			public Object caseCheckBoxInstance(CheckBoxInstance object) {
				return createCheckBoxInstanceAdapter();
			}
			@Override
			public Object caseComboBoxInstance(ComboBoxInstance object) {
				return createComboBoxInstanceAdapter();
			}
			@Override
			public Object caseComponentInstance(ComponentInstance object) {
				return createComponentInstanceAdapter();
			}
			@Override
			public Object caseEditInstance(EditInstance object) {
				return createEditInstanceAdapter();
			}
			@Override
			public Object caseFrameInstance(FrameInstance object) {
				return createFrameInstanceAdapter();
			}
			@Override
			public Object caseGroupInstance(GroupInstance object) {
				return createGroupInstanceAdapter();
			}
			@Override
			public Object caseHyperLinkInstance(HyperLinkInstance object) {
				return createHyperLinkInstanceAdapter();
			}
			@Override
			public Object caseListViewInstance(ListViewInstance object) {
				return createListViewInstanceAdapter();
			}
			@Override
			public Object caseMultiGroupInstance(MultiGroupInstance object) {
				return createMultiGroupInstanceAdapter();
			}
			@Override
			public Object caseMultiGroupItem(MultiGroupItem object) {
				return createMultiGroupItemAdapter();
			}
			@Override
			public Object caseRadioButtonInstance(RadioButtonInstance object) {
				return createRadioButtonInstanceAdapter();
			}
			@Override
			public Object caseStaticTextInstance(StaticTextInstance object) {
				return createStaticTextInstanceAdapter();
			}
			@Override
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * <!-- begin-user-doc -->
	 * Creates an adapter for the <code>target</code>.
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.ButtonInstance <em>Button Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Button.
	 * "Buttons can be used either to invoke an action when selected or to navigate to
	another Screen. Enter a label for the Button and select an action that the Button will
	perform: Custom, Delete, Page Redirect, Search, or Submit."
	 * 
	 * EXTENSION:
	 * buttonLabel attribute:
	 * "Every Button must have a label. Either select to use a Label component defined for the Screen or enter the Button Label."
	 * buttonAction attribute distinguishes the "action that the Button will perform"
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.ButtonInstance
	 * @generated
	 */
	public Adapter createButtonInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.CheckBoxInstance <em>Check Box Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Checkbox.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.CheckBoxInstance
	 * @generated
	 */
	public Adapter createCheckBoxInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.ComboBoxInstance <em>Combo Box Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: ComboBox.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.ComboBoxInstance
	 * @generated
	 */
	public Adapter createComboBoxInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.ComponentInstance <em>Component Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * An abstract representation of an interface that presents the user with information and allows a user to interact with that information using keyboards, touchscreens, and other user-interface hardware.<br/>
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.ComponentInstance
	 * @generated
	 */
	public Adapter createComponentInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.EditInstance <em>Edit Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Edit.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.EditInstance
	 * @generated
	 */
	public Adapter createEditInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.FrameInstance <em>Frame Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A frame within a screen. Contrast with ScreenGroup in the Screens model. Look for the analogous ScreenGroup instance for a given FrameInstance.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.FrameInstance
	 * @generated
	 */
	public Adapter createFrameInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.GroupInstance <em>Group Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * I'm abstracting groups into an analog here. In the Blueprint Screen Builder, you can select LOTS of stuff and "Group" them, putting a "Group Label" there. Pretty much a cosmetic and organizational thing that we may not even want to represent. However, groups can "belong" to a Screen and this is relatively important I think... Within a Group, multiple elements are placed.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.GroupInstance
	 * @generated
	 */
	public Adapter createGroupInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.HyperLinkInstance <em>Hyper Link Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Hyperlink.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.HyperLinkInstance
	 * @generated
	 */
	public Adapter createHyperLinkInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.ListViewInstance <em>List View Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: ListView.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.ListViewInstance
	 * @generated
	 */
	public Adapter createListViewInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.MultiGroupInstance <em>Multi Group Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Not completely sure about this guy. I think we could have a series of subgroups. Is the MultiGroupInstance a container of MultiGroupItems?
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.MultiGroupInstance
	 * @generated
	 */
	public Adapter createMultiGroupInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.MultiGroupItem <em>Multi Group Item</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Extension of GroupInstance I made to make the MultiGroup thing work the way I think it works...
	 * 
	 * I'm going to DOUBLE CHECK on this. Maybe don't put it in the vocabulary yet, pal.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.MultiGroupItem
	 * @generated
	 */
	public Adapter createMultiGroupItemAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.RadioButtonInstance <em>Radio Button Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: RadioButton.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.RadioButtonInstance
	 * @generated
	 */
	public Adapter createRadioButtonInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.instances.components.StaticTextInstance <em>Static Text Instance</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Static Text.
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.instances.components.StaticTextInstance
	 * @generated
	 */
	public Adapter createStaticTextInstanceAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for the default case.
	 * <!-- end-user-doc -->
	 * @return a new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ComponentsAdapterFactory
