package org.velneza.model.screens.instances.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.instances.InstancesPackage;
import org.velneza.model.screens.instances.ScreenInstance;
import org.velneza.model.screens.instances.components.ComponentInstance;
import org.velneza.model.screens.instances.components.impl.ComponentsFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Screen Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.instances.impl.ScreenInstanceImpl#getScreen <em>Screen</em>}</li>
 *   <li>{@link org.velneza.model.screens.instances.impl.ScreenInstanceImpl#getComponentInstances <em>Component Instances</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ScreenInstanceImpl extends EObjectImpl implements ScreenInstance {
	/**
	 * The cached value of the '{@link #getScreen() <em>Screen</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScreen()
	 * @generated
	 * @ordered
	 */
	protected Screen screen = null;

	/**
	 * The cached value of the '{@link #getComponentInstances() <em>Component Instances</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentInstances()
	 * @generated
	 * @ordered
	 */
	protected EList componentInstances = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ScreenInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected EClass eStaticClass() {
		return InstancesPackage.Literals.SCREEN_INSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Screen getScreen() {
		if (screen != null && screen.eIsProxy()) {
			InternalEObject oldScreen = (InternalEObject) screen;
			screen = (Screen) eResolveProxy(oldScreen);
			if (screen != oldScreen) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							InstancesPackage.SCREEN_INSTANCE__SCREEN,
							oldScreen, screen));
			}
		}
		return screen;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Screen basicGetScreen() {
		return screen;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setScreen(Screen newScreen) {
		Screen oldScreen = screen;
		screen = newScreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					InstancesPackage.SCREEN_INSTANCE__SCREEN, oldScreen,
					screen));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList getComponentInstances() {
		if (componentInstances == null) {
			componentInstances = new EObjectContainmentEList(
					ComponentInstance.class, this,
					InstancesPackage.SCREEN_INSTANCE__COMPONENT_INSTANCES);
		}
		return componentInstances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void generateModel() {
		for (Object childObject : screen.getShapes()) {
			if (!(childObject instanceof Component))
				continue;
			Component child = (Component) childObject;
			ComponentInstance childInstance = (ComponentInstance) ComponentsFactoryImpl.eINSTANCE
					.createInstance(child.eClass());
			this.getComponentInstances().add(childInstance);
			childInstance.setComponent(child);
			if (child instanceof Group) {
				generateComponentInstances(child, childInstance);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private void generateComponentInstances(Component parent, ComponentInstance parentInstance) {
		if (!(parent instanceof Group))
			return;
		for (Object childObject : ((Group) parent).getShapes()) {
			if (!(childObject instanceof Component))
				continue;
			Component child = (Component) childObject;
			ComponentInstance childInstance = (ComponentInstance) ComponentsFactoryImpl.eINSTANCE
					.createInstance(child.eClass());
			((org.velneza.model.screens.instances.components.GroupInstance) parentInstance)
					.getComponentInstances().add(childInstance);
			childInstance.setComponent(child);
			if (child instanceof Group) {
				generateComponentInstances(child, childInstance);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private void bindComponentInstances(Component parent, ComponentInstance parentInstance) {
		if (!(parent instanceof Group))
			return;
		Object childObject = null;
		int childIndex = 0;
		for (Object childInstanceObject : ((org.velneza.model.screens.instances.components.GroupInstance) parentInstance)
				.getComponentInstances()) {
			// skip shapes that are not components
			childObject = ((Group) parent).getShapes().get(
					childIndex);
			while (!(childObject instanceof Component))
				childObject = ((Group) parent).getShapes().get(++childIndex);
			Component child = (Component) childObject;
			childIndex++;

			ComponentInstance childInstance = (ComponentInstance) childInstanceObject;
			childInstance.setComponent(child);
			if (child instanceof Group) {
				bindComponentInstances(child, childInstance);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case InstancesPackage.SCREEN_INSTANCE__COMPONENT_INSTANCES:
				return ((InternalEList)getComponentInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InstancesPackage.SCREEN_INSTANCE__SCREEN:
				if (resolve)
					return getScreen();
				return basicGetScreen();
			case InstancesPackage.SCREEN_INSTANCE__COMPONENT_INSTANCES:
				return getComponentInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InstancesPackage.SCREEN_INSTANCE__SCREEN:
				setScreen((Screen) newValue);
				return;
			case InstancesPackage.SCREEN_INSTANCE__COMPONENT_INSTANCES:
				getComponentInstances().clear();
				getComponentInstances().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case InstancesPackage.SCREEN_INSTANCE__SCREEN:
				setScreen((Screen) null);
				return;
			case InstancesPackage.SCREEN_INSTANCE__COMPONENT_INSTANCES:
				getComponentInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case InstancesPackage.SCREEN_INSTANCE__SCREEN:
				return screen != null;
			case InstancesPackage.SCREEN_INSTANCE__COMPONENT_INSTANCES:
				return componentInstances != null && !componentInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ScreenInstanceImpl
