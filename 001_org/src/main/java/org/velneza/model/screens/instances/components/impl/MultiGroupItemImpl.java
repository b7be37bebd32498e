package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.velneza.model.screens.instances.KeyInstance;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.MultiGroupItem;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Multi Group Item</b></em>': one repetition of a
 * multi group, told apart from the others by its key instance.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.components.impl.MultiGroupItemImpl#getKeyInstance <em>Key Instance</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MultiGroupItemImpl extends GroupInstanceImpl implements MultiGroupItem {
	/**
	 * The cached value of the '{@link #getKeyInstance() <em>Key Instance</em>}' containment reference.
	 * @see #getKeyInstance()
	 * @generated
	 * @ordered
	 */
	protected KeyInstance keyInstance = null;

	/**
	 * @generated
	 */
	protected MultiGroupItemImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.MULTI_GROUP_ITEM;
	}

	/**
	 * @generated
	 */
	public KeyInstance getKeyInstance() {
		return keyInstance;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetKeyInstance(KeyInstance newKeyInstance, NotificationChain msgs) {
		KeyInstance oldKeyInstance = keyInstance;
		keyInstance = newKeyInstance;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE, oldKeyInstance, newKeyInstance);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setKeyInstance(KeyInstance newKeyInstance) {
		if (newKeyInstance != keyInstance) {
			NotificationChain msgs = null;
			if (keyInstance != null)
				msgs = ((InternalEObject)keyInstance).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE, null, msgs);
			if (newKeyInstance != null)
				msgs = ((InternalEObject)newKeyInstance).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE, null, msgs);
			msgs = basicSetKeyInstance(newKeyInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE, newKeyInstance, newKeyInstance));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE:
				return basicSetKeyInstance(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE:
				return getKeyInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE:
				setKeyInstance((KeyInstance)newValue);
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
			case ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE:
				setKeyInstance((KeyInstance)null);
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
			case ComponentsPackage.MULTI_GROUP_ITEM__KEY_INSTANCE:
				return keyInstance != null;
		}
		return super.eIsSet(featureID);
	}

} //MultiGroupItemImpl
