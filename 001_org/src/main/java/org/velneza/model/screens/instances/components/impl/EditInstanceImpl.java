package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.EditInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Edit Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EditInstanceImpl extends ComponentInstanceImpl implements EditInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EditInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.EDIT_INSTANCE;
	}

} //EditInstanceImpl
