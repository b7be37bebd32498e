package org.velneza.model.screens.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Rectangle;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rectangle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class RectangleImpl extends ShapeImpl implements Rectangle {
	/**
	 * @generated
	 */
	protected RectangleImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.RECTANGLE;
	}

} //RectangleImpl
