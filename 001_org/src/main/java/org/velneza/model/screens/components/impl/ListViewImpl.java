package org.velneza.model.screens.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.ListView;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>List View</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ListViewImpl extends ComponentImpl implements ListView {
	/**
	 * @generated
	 */
	protected ListViewImpl() {
		super();
		nameDefault = "ListView";
		name = nameDefault;
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.LIST_VIEW;
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == IAttribute.class) {
			switch (derivedFeatureID) {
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
		if (baseClass == IAttribute.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //ListViewImpl
