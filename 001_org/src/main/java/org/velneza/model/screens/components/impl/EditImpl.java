/*
 * Edit box model object: a Component that adds one labeled text attribute with feature ID 10,
 * ignores height changes made through its setter, and keeps its text following its name until the
 * two differ. The reflective eGet, eSet, eUnset and eIsSet handle ID 10 and pass every other ID to
 * ComponentImpl. The two ID-mapping methods translate 10 to and from ILabeled's local ID 0.
 */
package org.velneza.model.screens.components.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.ILabeled;

public class EditImpl extends ComponentImpl implements Edit {

    // Edit boxes keep a fixed height
    @Override
    public void setHeight(int newHeight) {
    }

    @Override
    protected EClass eStaticClass() {
        return ComponentsPackage.Literals.EDIT;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String newText) {
        String oldText = text;
        text = newText;
        // Listeners receive a SET notification for feature 10 carrying the old and new text, and
        // only when adapters are attached.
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
                setText((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 10:
                // Unsetting restores TEXT_EDEFAULT rather than null.
                setText(TEXT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 10:
                // Text counts as set whenever it differs from TEXT_EDEFAULT by equals, with a null
                // default handled separately.
                return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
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
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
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

        // Appends the text after the superclass string; a fresh Edit, for example, ends with "
        // (text: Edit)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (text: ");
        result.append(text);
        result.append(')');
        return result.toString();
    }

    /**
     * The default value of the '{@link #getText() <em>Text</em>}' attribute.
     *
     * @see #getText()
     */
    protected static final String TEXT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
     *
     * @see #getText()
     */
    protected String text = TEXT_EDEFAULT;

    // Our constructor
    protected EditImpl() {
        // Edit boxes assume the name of their default text
        this.nameDefault   = "Edit";
        // Fields are assigned directly rather than through setters, so the height of 23 takes
        // effect despite the empty setHeight, and no notifications fire during construction.
        this.name          = nameDefault;

        // Text starts equal to the name, which is what lets setName carry it along.
        this.text          = nameDefault;

        this.widthDefault  = 125;
        this.width         = widthDefault;
        this.heightDefault = 23;
        this.height        = heightDefault;
    }

    public void setName(String newName) {
        // Text follows the name only while the two are equal, nulls included, and the check runs
        // before super.setName changes the name. Example: a new Edit has name and text Edit;
        // setName("Email") sets both to Email; after setText("Your mail"), setName("Mail") leaves
        // the text alone.
        if (this.getText() == null ? this.getName() == null : this.getText().equals(this.getName())) {
            this.setText(newName);
        }

        super.setName(newName);
    }
} // EditImpl
