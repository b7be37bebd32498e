/*
 * Holds a named layer of comments: the name is feature 0 and the contained list of Comment objects
 * is feature 1. The list is created on the first getComments call, and every reflective method
 * reaches the list through that call. eInverseRemove lets a comment's container change remove the
 * comment from the list.
 */
package org.velneza.model.screens.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.CommentLayer;
import org.velneza.model.screens.ScreensPackage;

/**
 * A named layer of comments on a screen. Feature IDs: 0 name, 1 comments.
 */
public class CommentLayerImpl extends EObjectImpl implements CommentLayer {

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComments() <em>Comments</em>}' containment reference list.
	 */
	protected EList comments = null;

	protected CommentLayerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.COMMENT_LAYER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	/**
	 * Containment list of Comment objects, created lazily as feature 1. A comment already in the
	 * list is not added again.
	 */
	public EList getComments() {
		// The list is built on first access, so an empty layer holds no list until something asks
		// for one.
		if (comments == null) {
			// Passing feature ID 1 ties the list to this layer's comments feature, so each added
			// comment gets this layer as its container.
			comments = new EObjectContainmentEList(Comment.class, this, 1);
		}
		return comments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// basicRemove drops the comment from the list while its container link is being undone
			// elsewhere, so no second inverse call starts from this side.
			return ((InternalEList)getComments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getComments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			// Clearing first detaches every current comment, and addAll then takes the given
			// collection in order. A value that is not a Collection fails the cast.
			getComments().clear();
			getComments().addAll((Collection)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			getComments().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			// This reads the field and not getComments, so checking a layer never creates the
			// list; a missing list and an empty list both count as unset.
			return comments != null && !comments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form; the comments are never printed, only the name.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //CommentLayerImpl
