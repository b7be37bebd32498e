package org.velneza.model.screens.instances.components.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.screens.instances.components.ComponentsFactory;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.MultiGroupInstance;
import org.velneza.model.screens.instances.components.MultiGroupItem;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Multi Group Instance</b></em>': the container of
 * the items of a multi group, one item for each repetition.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.components.impl.MultiGroupInstanceImpl#getItems <em>Items</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MultiGroupInstanceImpl extends GroupInstanceImpl implements MultiGroupInstance {
	/**
	 * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
	 * @see #getItems()
	 * @generated
	 * @ordered
	 */
	protected EList items = null;

	/**
	 * @generated
	 */
	protected MultiGroupInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.MULTI_GROUP_INSTANCE;
	}

	/**
	 * @generated
	 */
	public EList getItems() {
		if (items == null) {
			items = new EObjectContainmentEList(MultiGroupItem.class, this, ComponentsPackage.MULTI_GROUP_INSTANCE__ITEMS);
		}
		return items;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Adds a new item of the same multi group and returns it.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public MultiGroupItem addItem() {
		MultiGroupItem item = ComponentsFactory.eINSTANCE.createMultiGroupItem();
		item.setComponent(getComponent());
		getItems().add(item);
		return item;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.MULTI_GROUP_INSTANCE__ITEMS:
				return ((InternalEList)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.MULTI_GROUP_INSTANCE__ITEMS:
				return getItems();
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
			case ComponentsPackage.MULTI_GROUP_INSTANCE__ITEMS:
				getItems().clear();
				getItems().addAll((Collection)newValue);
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
			case ComponentsPackage.MULTI_GROUP_INSTANCE__ITEMS:
				getItems().clear();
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
			case ComponentsPackage.MULTI_GROUP_INSTANCE__ITEMS:
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MultiGroupInstanceImpl
