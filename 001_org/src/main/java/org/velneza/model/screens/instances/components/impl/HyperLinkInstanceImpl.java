package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.HyperLinkInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Hyper Link Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class HyperLinkInstanceImpl extends ComponentInstanceImpl implements HyperLinkInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected HyperLinkInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.HYPER_LINK_INSTANCE;
	}

} //HyperLinkInstanceImpl
