package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.StaticTextInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Static Text Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class StaticTextInstanceImpl extends ComponentInstanceImpl implements StaticTextInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected StaticTextInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.STATIC_TEXT_INSTANCE;
	}

} //StaticTextInstanceImpl
