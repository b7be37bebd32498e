package org.velneza.model.screens.components.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Image;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Image</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.impl.ImageImpl#getFilePath <em>File Path</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ImageImpl#getAlternativeText <em>Alternative Text</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ImageImpl extends ShapeImpl implements Image {
	/**
	 * The default value of the '{@link #getFilePath() <em>File Path</em>}' attribute.
	 * @see #getFilePath()
	 * @generated
	 * @ordered
	 */
	protected static final String FILE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilePath() <em>File Path</em>}' attribute.
	 * @see #getFilePath()
	 * @generated
	 * @ordered
	 */
	protected String filePath = FILE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternativeText() <em>Alternative Text</em>}' attribute.
	 * @see #getAlternativeText()
	 * @generated
	 * @ordered
	 */
	protected static final String ALTERNATIVE_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAlternativeText() <em>Alternative Text</em>}' attribute.
	 * @see #getAlternativeText()
	 * @generated
	 * @ordered
	 */
	protected String alternativeText = ALTERNATIVE_TEXT_EDEFAULT;

	/**
	 * @generated
	 */
	protected ImageImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.IMAGE;
	}

	/**
	 * @generated
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @generated
	 */
	public void setFilePath(String newFilePath) {
		String oldFilePath = filePath;
		filePath = newFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFilePath, filePath));
	}

	/**
	 * @generated
	 */
	public String getAlternativeText() {
		return alternativeText;
	}

	/**
	 * @generated
	 */
	public void setAlternativeText(String newAlternativeText) {
		String oldAlternativeText = alternativeText;
		alternativeText = newAlternativeText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldAlternativeText, alternativeText));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getFilePath();
			case 10:
				return getAlternativeText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setFilePath((String)newValue);
				return;
			case 10:
				setAlternativeText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setFilePath(FILE_PATH_EDEFAULT);
				return;
			case 10:
				setAlternativeText(ALTERNATIVE_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return FILE_PATH_EDEFAULT == null ? filePath != null : !FILE_PATH_EDEFAULT.equals(filePath);
			case 10:
				return ALTERNATIVE_TEXT_EDEFAULT == null ? alternativeText != null : !ALTERNATIVE_TEXT_EDEFAULT.equals(alternativeText);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (filePath: ");
		result.append(filePath);
		result.append(", alternativeText: ");
		result.append(alternativeText);
		result.append(')');
		return result.toString();
	}

} //ImageImpl
