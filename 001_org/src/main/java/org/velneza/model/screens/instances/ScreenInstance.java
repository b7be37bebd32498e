package org.velneza.model.screens.instances;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.velneza.model.screens.Screen;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Screen Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.ScreenInstance#getScreen <em>Screen</em>}</li>
 *   <li>{@link org.velneza.model.screens.instances.ScreenInstance#getComponentInstances <em>Component Instances</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.instances.InstancesPackage#getScreenInstance()
 * @model
 * @generated
 */
public interface ScreenInstance extends EObject {
	/**
	 * Returns the value of the '<em><b>Screen</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Screen</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Screen</em>' reference.
	 * @see #setScreen(Screen)
	 * @see org.velneza.model.screens.instances.InstancesPackage#getScreenInstance_Screen()
	 * @model
	 * @generated
	 */
	Screen getScreen();

	/**
	 * Sets the value of the '{@link org.velneza.model.screens.instances.ScreenInstance#getScreen <em>Screen</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Screen</em>' reference.
	 * @see #getScreen()
	 * @generated
	 */
	void setScreen(Screen value);

	/**
	 * Returns the value of the '<em><b>Component Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Component Instances</em>' reference list.
	 * @see org.velneza.model.screens.instances.InstancesPackage#getScreenInstance_ComponentInstances()
	 * @model
	 * @generated
	 */
	EList getComponentInstances();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated not
	 */
	void generateModel();
} // ScreenInstance
