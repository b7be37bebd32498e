package org.velneza.model.screens;

import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.velneza.model.screens.components.Component;

/**
 * Containment list of a screen or group that refuses an object it already holds, and a
 * {@link Component} whose name another component of the list has. A refused object is not added
 * and add returns false, so callers can pick another name and try again. Only add is checked:
 * the basic adds that loading uses are left alone.
 */
public class EUniqueObjectContainmentEList extends EObjectContainmentEList {

	private static final long serialVersionUID = 1L;

	public EUniqueObjectContainmentEList(Class dataClass, InternalEObject owner, int featureID) {
		super(dataClass, owner, featureID);
	}

	/**
	 * Returns false and adds nothing when the object is already in the list, or when it is a
	 * component with a name that another component in the list has.
	 */
	@Override
	public boolean add(Object object) {
		if (contains(object) || isNameTaken(object)) {
			return false;
		}
		return super.add(object);
	}

	/**
	 * Throws an IllegalArgumentException when the object is a component with a name that another
	 * component in the list has.
	 */
	@Override
	public void add(int index, Object object) {
		if (isNameTaken(object)) {
			throw new IllegalArgumentException("The name '" + ((Component) object).getName() + "' is already used");
		}
		super.add(index, object);
	}

	/**
	 * Whether another component in this list has the name of the given component.
	 */
	protected boolean isNameTaken(Object object) {
		if (!(object instanceof Component) || ((Component) object).getName() == null) {
			return false;
		}
		String name = ((Component) object).getName();
		for (int i = 0; i < size; ++i) {
			Object other = data[i];
			if (other != object && other instanceof Component && name.equals(((Component) other).getName())) {
				return true;
			}
		}
		return false;
	}

}
