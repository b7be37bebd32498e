package org.velneza.model.screens.instances.components.util;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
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
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.instances.components.ComponentsPackage
 * @generated
 */
public class ComponentsSwitch {
	/**
	 * <!-- begin-user-doc -->
	 * The cached model package
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ComponentsPackage modelPackage;

	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the switch.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentsSwitch() {
		if (modelPackage == null) {
			modelPackage = ComponentsPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ComponentsPackage.BUTTON_INSTANCE: {
				ButtonInstance buttonInstance = (ButtonInstance)theEObject;
				Object result = caseButtonInstance(buttonInstance);
				if (result == null) result = caseComponentInstance(buttonInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.CHECK_BOX_INSTANCE: {
				CheckBoxInstance checkBoxInstance = (CheckBoxInstance)theEObject;
				Object result = caseCheckBoxInstance(checkBoxInstance);
				if (result == null) result = caseComponentInstance(checkBoxInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.COMBO_BOX_INSTANCE: {
				ComboBoxInstance comboBoxInstance = (ComboBoxInstance)theEObject;
				Object result = caseComboBoxInstance(comboBoxInstance);
				if (result == null) result = caseComponentInstance(comboBoxInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.COMPONENT_INSTANCE: {
				ComponentInstance componentInstance = (ComponentInstance)theEObject;
				Object result = caseComponentInstance(componentInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.EDIT_INSTANCE: {
				EditInstance editInstance = (EditInstance)theEObject;
				Object result = caseEditInstance(editInstance);
				if (result == null) result = caseComponentInstance(editInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.FRAME_INSTANCE: {
				FrameInstance frameInstance = (FrameInstance)theEObject;
				Object result = caseFrameInstance(frameInstance);
				if (result == null) result = caseGroupInstance(frameInstance);
				if (result == null) result = caseComponentInstance(frameInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.GROUP_INSTANCE: {
				GroupInstance groupInstance = (GroupInstance)theEObject;
				Object result = caseGroupInstance(groupInstance);
				if (result == null) result = caseComponentInstance(groupInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.HYPER_LINK_INSTANCE: {
				HyperLinkInstance hyperLinkInstance = (HyperLinkInstance)theEObject;
				Object result = caseHyperLinkInstance(hyperLinkInstance);
				if (result == null) result = caseComponentInstance(hyperLinkInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.LIST_VIEW_INSTANCE: {
				ListViewInstance listViewInstance = (ListViewInstance)theEObject;
				Object result = caseListViewInstance(listViewInstance);
				if (result == null) result = caseComponentInstance(listViewInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.MULTI_GROUP_INSTANCE: {
				MultiGroupInstance multiGroupInstance = (MultiGroupInstance)theEObject;
				Object result = caseMultiGroupInstance(multiGroupInstance);
				if (result == null) result = caseGroupInstance(multiGroupInstance);
				if (result == null) result = caseComponentInstance(multiGroupInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.MULTI_GROUP_ITEM: {
				MultiGroupItem multiGroupItem = (MultiGroupItem)theEObject;
				Object result = caseMultiGroupItem(multiGroupItem);
				if (result == null) result = caseGroupInstance(multiGroupItem);
				if (result == null) result = caseComponentInstance(multiGroupItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.RADIO_BUTTON_INSTANCE: {
				RadioButtonInstance radioButtonInstance = (RadioButtonInstance)theEObject;
				Object result = caseRadioButtonInstance(radioButtonInstance);
				if (result == null) result = caseComponentInstance(radioButtonInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ComponentsPackage.STATIC_TEXT_INSTANCE: {
				StaticTextInstance staticTextInstance = (StaticTextInstance)theEObject;
				Object result = caseStaticTextInstance(staticTextInstance);
				if (result == null) result = caseComponentInstance(staticTextInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Button Instance</em>'.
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
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Button Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseButtonInstance(ButtonInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Check Box Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Checkbox.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Check Box Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCheckBoxInstance(CheckBoxInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Combo Box Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: ComboBox.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Combo Box Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseComboBoxInstance(ComboBoxInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Component Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * An abstract representation of an interface that presents the user with information and allows a user to interact with that information using keyboards, touchscreens, and other user-interface hardware.<br/>
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseComponentInstance(ComponentInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Edit Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Edit.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Edit Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEditInstance(EditInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Frame Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A frame within a screen. Contrast with ScreenGroup in the Screens model. Look for the analogous ScreenGroup instance for a given FrameInstance.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Frame Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFrameInstance(FrameInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Group Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * I'm abstracting groups into an analog here. In the Blueprint Screen Builder, you can select LOTS of stuff and "Group" them, putting a "Group Label" there. Pretty much a cosmetic and organizational thing that we may not even want to represent. However, groups can "belong" to a Screen and this is relatively important I think... Within a Group, multiple elements are placed.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseGroupInstance(GroupInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Hyper Link Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Hyperlink.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Hyper Link Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseHyperLinkInstance(HyperLinkInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>List View Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: ListView.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>List View Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseListViewInstance(ListViewInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Multi Group Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Not completely sure about this guy. I think we could have a series of subgroups. Is the MultiGroupInstance a container of MultiGroupItems?
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multi Group Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMultiGroupInstance(MultiGroupInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Multi Group Item</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Extension of GroupInstance I made to make the MultiGroup thing work the way I think it works...
	 * 
	 * I'm going to DOUBLE CHECK on this. Maybe don't put it in the vocabulary yet, pal.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multi Group Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMultiGroupItem(MultiGroupItem object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Radio Button Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: RadioButton.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Radio Button Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRadioButtonInstance(RadioButtonInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Static Text Instance</em>'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Creates an instance of a control: Static Text.
	 * <!-- end-model-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Static Text Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseStaticTextInstance(StaticTextInstance object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //ComponentsSwitch
