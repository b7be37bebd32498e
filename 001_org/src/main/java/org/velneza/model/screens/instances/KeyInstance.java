package org.velneza.model.screens.instances;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Key Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.KeyInstance#getAttributeInstances <em>Attribute Instances</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.instances.InstancesPackage#getKeyInstance()
 * @model
 * @generated
 */
public interface KeyInstance extends EObject {
	/**
	 * Returns the value of the '<em><b>Attribute Instances</b></em>' reference list.
	 * The list contents are of type {@link org.velneza.model.screens.instances.IAttributeInstance}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attribute Instances</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attribute Instances</em>' reference list.
	 * @see org.velneza.model.screens.instances.InstancesPackage#getKeyInstance_AttributeInstances()
	 * @model
	 * @generated
	 */
	EList getAttributeInstances();

} // KeyInstance
