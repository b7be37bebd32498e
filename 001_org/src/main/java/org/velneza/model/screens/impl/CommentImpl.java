/*
 * Adds a text attribute, feature 10, to the inherited component features. Each reflective method
 * (eGet, eSet, eUnset, eIsSet) handles ID 10 itself and passes every other ID on to ComponentImpl.
 * setText notifies listeners with the old and new text.
 */
package org.velneza.model.screens.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.components.impl.ComponentImpl;

/**
 * A comment placed on a comment layer of a screen. Feature IDs: 0 to 9 from Component, 10 text.
 */
public class CommentImpl extends ComponentImpl implements Comment {

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 */
	protected static final String TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
	 */
	protected String text = TEXT_EDEFAULT;

	protected CommentImpl() {
		super();
		// The inherited default name is set to "Comment" first and then copied into name, so a new
		// comment starts with that name.
		nameDefault = "Comment";
		name = nameDefault;
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.COMMENT;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		String oldText = text;
		text = newText;
		// Listeners are notified only when any are attached; the event carries feature ID 10 with
		// the old and new text.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldText, text));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 10:
			return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 10:
			// A value of any type other than String fails this cast with a ClassCastException.
			setText((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 10:
			setText(TEXT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 10:
			// Because the default is null, this reduces to text != null; an empty string still
			// counts as set.
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without the text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //CommentImpl
