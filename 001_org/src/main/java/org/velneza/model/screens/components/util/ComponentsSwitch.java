package org.velneza.model.screens.components.util;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.IModelInternalEObject;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.ComboBox;
import org.velneza.model.screens.components.Component;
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
 * @see org.velneza.model.screens.components.ComponentsPackage
 * @generated
 */
public class ComponentsSwitch {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static ComponentsPackage modelPackage;

  /**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ComponentsSwitch() {
		if (modelPackage == null) {
      modelPackage = ComponentsPackage.eINSTANCE;
		}
	}

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
	}

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      List<EClass> eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
    }
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
      case 0: {
        Button button = (Button)theEObject;
        Object result = caseButton(button);
        if (result == null) result = caseComponent(button);
        if (result == null) result = caseILabeled(button);
        if (result == null) result = caseIAttribute(button);
        if (result == null) result = caseShape(button);
        if (result == null) result = caseIModelInternalEObject(button);
        if (result == null) result = caseInternalEObject(button);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 1: {
        CheckBox checkBox = (CheckBox)theEObject;
        Object result = caseCheckBox(checkBox);
        if (result == null) result = caseComponent(checkBox);
        if (result == null) result = caseILabeled(checkBox);
        if (result == null) result = caseIAttribute(checkBox);
        if (result == null) result = caseShape(checkBox);
        if (result == null) result = caseIModelInternalEObject(checkBox);
        if (result == null) result = caseInternalEObject(checkBox);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 2: {
        ComboBox comboBox = (ComboBox)theEObject;
        Object result = caseComboBox(comboBox);
        if (result == null) result = caseComponent(comboBox);
        if (result == null) result = caseILabeled(comboBox);
        if (result == null) result = caseIAttribute(comboBox);
        if (result == null) result = caseShape(comboBox);
        if (result == null) result = caseIModelInternalEObject(comboBox);
        if (result == null) result = caseInternalEObject(comboBox);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 3: {
        Component component = (Component)theEObject;
        Object result = caseComponent(component);
        if (result == null) result = caseShape(component);
        if (result == null) result = caseIModelInternalEObject(component);
        if (result == null) result = caseInternalEObject(component);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 4: {
        Edit edit = (Edit)theEObject;
        Object result = caseEdit(edit);
        if (result == null) result = caseComponent(edit);
        if (result == null) result = caseILabeled(edit);
        if (result == null) result = caseIAttribute(edit);
        if (result == null) result = caseShape(edit);
        if (result == null) result = caseIModelInternalEObject(edit);
        if (result == null) result = caseInternalEObject(edit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 5: {
        Elipse elipse = (Elipse)theEObject;
        Object result = caseElipse(elipse);
        if (result == null) result = caseShape(elipse);
        if (result == null) result = caseIModelInternalEObject(elipse);
        if (result == null) result = caseInternalEObject(elipse);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 6: {
        Group group = (Group)theEObject;
        Object result = caseGroup(group);
        if (result == null) result = caseComponent(group);
        if (result == null) result = caseIContainer(group);
        if (result == null) result = caseShape(group);
        if (result == null) result = caseIModelInternalEObject(group);
        if (result == null) result = caseInternalEObject(group);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 7: {
        HyperLink hyperLink = (HyperLink)theEObject;
        Object result = caseHyperLink(hyperLink);
        if (result == null) result = caseComponent(hyperLink);
        if (result == null) result = caseILabeled(hyperLink);
        if (result == null) result = caseIAttribute(hyperLink);
        if (result == null) result = caseShape(hyperLink);
        if (result == null) result = caseIModelInternalEObject(hyperLink);
        if (result == null) result = caseInternalEObject(hyperLink);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 8: {
        IContainer iContainer = (IContainer)theEObject;
        Object result = caseIContainer(iContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 9: {
        ILabeled iLabeled = (ILabeled)theEObject;
        Object result = caseILabeled(iLabeled);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 10: {
        Image image = (Image)theEObject;
        Object result = caseImage(image);
        if (result == null) result = caseShape(image);
        if (result == null) result = caseIModelInternalEObject(image);
        if (result == null) result = caseInternalEObject(image);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 11: {
        ListView listView = (ListView)theEObject;
        Object result = caseListView(listView);
        if (result == null) result = caseComponent(listView);
        if (result == null) result = caseIAttribute(listView);
        if (result == null) result = caseShape(listView);
        if (result == null) result = caseIModelInternalEObject(listView);
        if (result == null) result = caseInternalEObject(listView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 12: {
        MultiGroup multiGroup = (MultiGroup)theEObject;
        Object result = caseMultiGroup(multiGroup);
        if (result == null) result = caseGroup(multiGroup);
        if (result == null) result = caseComponent(multiGroup);
        if (result == null) result = caseIContainer(multiGroup);
        if (result == null) result = caseShape(multiGroup);
        if (result == null) result = caseIModelInternalEObject(multiGroup);
        if (result == null) result = caseInternalEObject(multiGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 13: {
        RadioButton radioButton = (RadioButton)theEObject;
        Object result = caseRadioButton(radioButton);
        if (result == null) result = caseComponent(radioButton);
        if (result == null) result = caseILabeled(radioButton);
        if (result == null) result = caseIAttribute(radioButton);
        if (result == null) result = caseShape(radioButton);
        if (result == null) result = caseIModelInternalEObject(radioButton);
        if (result == null) result = caseInternalEObject(radioButton);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 14: {
        Rectangle rectangle = (Rectangle)theEObject;
        Object result = caseRectangle(rectangle);
        if (result == null) result = caseShape(rectangle);
        if (result == null) result = caseIModelInternalEObject(rectangle);
        if (result == null) result = caseInternalEObject(rectangle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 15: {
        Shape shape = (Shape)theEObject;
        Object result = caseShape(shape);
        if (result == null) result = caseIModelInternalEObject(shape);
        if (result == null) result = caseInternalEObject(shape);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 16: {
        StaticText staticText = (StaticText)theEObject;
        Object result = caseStaticText(staticText);
        if (result == null) result = caseComponent(staticText);
        if (result == null) result = caseILabeled(staticText);
        if (result == null) result = caseIAttribute(staticText);
        if (result == null) result = caseShape(staticText);
        if (result == null) result = caseIModelInternalEObject(staticText);
        if (result == null) result = caseInternalEObject(staticText);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
      case 17: {
        Triangle triangle = (Triangle)theEObject;
        Object result = caseTriangle(triangle);
        if (result == null) result = caseShape(triangle);
        if (result == null) result = caseIModelInternalEObject(triangle);
        if (result == null) result = caseInternalEObject(triangle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Button</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Button</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseButton(Button object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Check Box</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Check Box</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseCheckBox(CheckBox object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Combo Box</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Combo Box</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseComboBox(ComboBox object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseComponent(Component object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Edit</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Edit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEdit(Edit object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Elipse</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Elipse</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseElipse(Elipse object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseGroup(Group object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Hyper Link</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Hyper Link</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseHyperLink(HyperLink object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IContainer</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IContainer</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseIContainer(IContainer object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>ILabeled</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ILabeled</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseILabeled(ILabeled object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Image</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Image</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseImage(Image object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>List View</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>List View</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseListView(ListView object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Multi Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multi Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseMultiGroup(MultiGroup object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Radio Button</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Radio Button</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseRadioButton(RadioButton object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Rectangle</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rectangle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseRectangle(Rectangle object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Shape</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Shape</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseShape(Shape object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Static Text</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Static Text</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseStaticText(StaticText object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Triangle</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Triangle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseTriangle(Triangle object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Internal EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Internal EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseInternalEObject(InternalEObject object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IModel Internal EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IModel Internal EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseIModelInternalEObject(IModelInternalEObject object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAttribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAttribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseIAttribute(IAttribute object) {
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //ComponentsSwitch
