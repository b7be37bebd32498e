package org.velneza.model.screens.instances.components.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.screens.instances.components.ComponentInstance;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.GroupInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Group Instance</b></em>': holds the instances of
 * the group's components.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.components.impl.GroupInstanceImpl#getComponentInstances <em>Component Instances</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GroupInstanceImpl extends ComponentInstanceImpl implements GroupInstance {
	/**
	 * The cached value of the '{@link #getComponentInstances() <em>Component Instances</em>}' containment reference list.
	 * @see #getComponentInstances()
	 * @generated
	 * @ordered
	 */
	protected EList componentInstances = null;

	/**
	 * @generated
	 */
	protected GroupInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.GROUP_INSTANCE;
	}

	/**
	 * @generated
	 */
	public EList getComponentInstances() {
		if (componentInstances == null) {
			componentInstances = new EObjectContainmentEList(ComponentInstance.class, this, ComponentsPackage.GROUP_INSTANCE__COMPONENT_INSTANCES);
		}
		return componentInstances;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.GROUP_INSTANCE__COMPONENT_INSTANCES:
				return ((InternalEList)getComponentInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.GROUP_INSTANCE__COMPONENT_INSTANCES:
				return getComponentInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.GROUP_INSTANCE__COMPONENT_INSTANCES:
				getComponentInstances().clear();
				getComponentInstances().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ComponentsPackage.GROUP_INSTANCE__COMPONENT_INSTANCES:
				getComponentInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ComponentsPackage.GROUP_INSTANCE__COMPONENT_INSTANCES:
				return componentInstances != null && !componentInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GroupInstanceImpl
