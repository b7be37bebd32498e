/*
 * EMF model object with one feature, a list of references to IAttribute objects. The reflective
 * eGet, eSet, eUnset and eIsSet calls route feature ID 0 to that list and pass every other ID to
 * EObjectImpl.
 */
package org.velneza.model.screens.impl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.Key;
import org.velneza.model.screens.ScreensPackage;

public class KeyImpl extends EObjectImpl implements Key {



	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' reference list.
	 *
	 */
	protected EList attributes = null;



	protected KeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.KEY;
	}

	/**
	 * The list is created on first access, so eIsSet can read the field directly and report an
	 * untouched key as unset without allocating a list.
	 */
	public EList getAttributes() {
		if (attributes == null) {
			// This list holds proxy-resolving references under feature ID 0, not contained
			// children, so adding an attribute here does not change the attribute's container.
			attributes = new EObjectResolvingEList(IAttribute.class,
					this, 0);
		}
		return attributes;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole content by clearing first and then copying newValue in its
				// order, so setting a two-element collection leaves exactly those two entries.
				getAttributes().clear();
				getAttributes().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getAttributes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, the same as a list that was never created.
				return attributes != null && !attributes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //KeyImpl
