package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.RadioButtonInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Radio Button Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class RadioButtonInstanceImpl extends ComponentInstanceImpl implements RadioButtonInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RadioButtonInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.RADIO_BUTTON_INSTANCE;
	}

} //RadioButtonInstanceImpl
