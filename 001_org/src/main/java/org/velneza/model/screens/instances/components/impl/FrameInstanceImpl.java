package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.FrameInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Frame Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FrameInstanceImpl extends GroupInstanceImpl implements FrameInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FrameInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.FRAME_INSTANCE;
	}

} //FrameInstanceImpl
