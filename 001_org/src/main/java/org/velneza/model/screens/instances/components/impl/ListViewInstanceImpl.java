package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.ListViewInstance;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>List View Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ListViewInstanceImpl extends ComponentInstanceImpl implements ListViewInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ListViewInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.LIST_VIEW_INSTANCE;
	}

} //ListViewInstanceImpl
