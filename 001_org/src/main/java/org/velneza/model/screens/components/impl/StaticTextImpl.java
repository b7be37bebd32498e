package org.velneza.model.screens.components.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.ILabeled;
import org.velneza.model.screens.components.StaticText;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Static Text</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.impl.StaticTextImpl#getText <em>Text</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StaticTextImpl extends ComponentImpl implements StaticText {
	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
  protected static final String TEXT_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
  protected String text = TEXT_EDEFAULT;

  protected StaticTextImpl() {
		super();
    nameDefault = "StaticText";
    name = nameDefault;
    text = nameDefault;
    widthDefault = 125;
    width = 125;
    heightDefault = 23;
		height = 23;
	}

  @Override
  protected EClass eStaticClass() {
    return ComponentsPackage.Literals.STATIC_TEXT;
  }

  @Override
  public String getText() {
		return text;
	}

  // feature 10 is the text attribute
  @Override
  public void setText(String newText) {
    String oldText = text;
		text = newText;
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
        setText((String) newValue);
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
        return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

  // maps the local text feature (10) to the ILabeled text feature (0)
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, @SuppressWarnings("rawtypes") Class baseClass) {
		if (baseClass == ILabeled.class) {
			switch (derivedFeatureID) {
        case 10: return 0;
				default: return -1;
			}
		}
		if (baseClass == IAttribute.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, @SuppressWarnings("rawtypes") Class baseClass) {
		if (baseClass == ILabeled.class) {
			switch (baseFeatureID) {
        case 0: return 10;
				default: return -1;
			}
		}
		if (baseClass == IAttribute.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

  @Override
  public String toString() {
		if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (text: ");
    result.append(text);
    result.append(')');
    return result.toString();
  }

  @Override
  public void setName(String newName) {
      if ((getText() == null && getName() == null) || (getText() != null && getText().equals(getName())))
      {
          setText(newName);
      }
      super.setName(newName);
  }

} //StaticTextImpl
