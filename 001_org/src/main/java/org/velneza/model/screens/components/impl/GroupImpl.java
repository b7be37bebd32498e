package org.velneza.model.screens.components.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.screens.EUniqueObjectContainmentEList;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.IContainer;
import org.velneza.model.screens.components.Shape;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Group</b></em>'.
 * Like a screen, a group refuses a shape it already holds and a component whose name another
 * component of the group has.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.impl.GroupImpl#getShapes <em>Shapes</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GroupImpl extends ComponentImpl implements Group {
	/**
	 * The cached value of the '{@link #getShapes() <em>Shapes</em>}' containment reference list.
	 * @see #getShapes()
	 * @generated
	 * @ordered
	 */
	protected EList shapes = null;

	/**
	 * @generated
	 */
	protected GroupImpl() {
		super();
		nameDefault = "Group";
		name = nameDefault;
		widthDefault = 200;
		width = widthDefault;
		heightDefault = 150;
		height = heightDefault;
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.GROUP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Containment list of Shape objects, created lazily as feature 10.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList getShapes() {
		if (shapes == null) {
			shapes = new EUniqueObjectContainmentEList(Shape.class, this, 10);
		}
		return shapes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Back-references are set only when the list accepts the shape.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean addShape(Shape shape) {
		boolean result = getShapes().add(shape);
		if (result) {
			shape.setParent(this);
			shape.setScreen(getScreen());
		}
		return result;
	}

	/**
	 * @generated NOT
	 */
	public boolean removeShape(Shape shape) {
		return getShapes().remove(shape);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The shapes of the group are on the same screen as the group.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setScreen(Screen newScreen) {
		super.setScreen(newScreen);
		if (shapes != null) {
			for (Object shape : shapes) {
				((Shape) shape).setScreen(newScreen);
			}
		}
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return ((InternalEList)getShapes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getShapes();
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
			case 10:
				getShapes().clear();
				getShapes().addAll((Collection)newValue);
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
			case 10:
				getShapes().clear();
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
			case 10:
				return shapes != null && !shapes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == IContainer.class) {
			switch (derivedFeatureID) {
				case 10: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == IContainer.class) {
			switch (baseFeatureID) {
				case 0: return 10;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //GroupImpl
