package org.velneza.model.screens.instances.impl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.velneza.model.screens.instances.IAttributeInstance;
import org.velneza.model.screens.instances.InstancesPackage;
import org.velneza.model.screens.instances.KeyInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Key Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>The following features are implemented:</p>
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.impl.KeyInstanceImpl#getAttributeInstances <em>Attribute Instances</em>}</li>
 * </ul>
 *
 * @generated
 */
public class KeyInstanceImpl extends EObjectImpl implements KeyInstance {
	/**
	 * The cached value of the '{@link #getAttributeInstances() <em>Attribute Instances</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeInstances()
	 * @generated
	 * @ordered
	 */
	protected EList attributeInstances = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected KeyInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return InstancesPackage.Literals.KEY_INSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAttributeInstances() {
		if (attributeInstances == null) {
			attributeInstances = new EObjectResolvingEList(IAttributeInstance.class, this, InstancesPackage.KEY_INSTANCE__ATTRIBUTE_INSTANCES);
		}
		return attributeInstances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InstancesPackage.KEY_INSTANCE__ATTRIBUTE_INSTANCES:
				return getAttributeInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InstancesPackage.KEY_INSTANCE__ATTRIBUTE_INSTANCES:
				getAttributeInstances().clear();
				getAttributeInstances().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case InstancesPackage.KEY_INSTANCE__ATTRIBUTE_INSTANCES:
				getAttributeInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case InstancesPackage.KEY_INSTANCE__ATTRIBUTE_INSTANCES:
				return attributeInstances != null && !attributeInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //KeyInstanceImpl
