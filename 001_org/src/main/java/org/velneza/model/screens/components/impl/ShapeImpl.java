package org.velneza.model.screens.components.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Shape;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Shape</b></em>'.
 * The default size is kept per instance (widthDefault, heightDefault), so that subclasses can
 * give their natural size; unsetting width or height restores it. Parent and screen are
 * transient back-pointers: they are not saved and are restored by Screen.init().
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getScreen <em>Screen</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getX <em>X</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getY <em>Y</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getHeight <em>Height</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.impl.ShapeImpl#getZOrder <em>ZOrder</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ShapeImpl extends EObjectImpl implements Shape {
	/**
	 * The default value of the '{@link #getParent() <em>Parent</em>}' attribute.
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected static final Object PARENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' attribute.
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected Object parent = PARENT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getScreen() <em>Screen</em>}' reference.
	 * @see #getScreen()
	 * @generated
	 * @ordered
	 */
	protected Screen screen = null;

	/**
	 * The default value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 * @generated
	 * @ordered
	 */
	protected static final int X_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 * @generated
	 * @ordered
	 */
	protected int x = X_EDEFAULT;

	/**
	 * The default value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 * @generated
	 * @ordered
	 */
	protected static final int Y_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 * @generated
	 * @ordered
	 */
	protected int y = Y_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * The natural width of this shape; subclasses set their own in the constructor.
	 * A plain figure is initially 100x100.
	 * <!-- end-user-doc -->
	 */
	protected int widthDefault = 100;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 * @generated NOT
	 * @ordered
	 */
	protected int width = widthDefault;

	/**
	 * <!-- begin-user-doc -->
	 * The natural height of this shape; subclasses set their own in the constructor.
	 * <!-- end-user-doc -->
	 */
	protected int heightDefault = 100;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 * @generated NOT
	 * @ordered
	 */
	protected int height = heightDefault;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * @see #isVisible()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 * @see #isEnabled()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 * @see #isEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getZOrder() <em>ZOrder</em>}' attribute.
	 * @see #getZOrder()
	 * @generated
	 * @ordered
	 */
	protected static final int ZORDER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getZOrder() <em>ZOrder</em>}' attribute.
	 * @see #getZOrder()
	 * @generated
	 * @ordered
	 */
	protected int zOrder = ZORDER_EDEFAULT;

	/**
	 * @generated
	 */
	protected ShapeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.SHAPE;
	}

	/**
	 * @generated
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * @generated
	 */
	public void setParent(Object newParent) {
		Object oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldParent, parent));
	}

	/**
	 * @generated
	 */
	public Screen getScreen() {
		if (screen != null && screen.eIsProxy()) {
			InternalEObject oldScreen = (InternalEObject)screen;
			screen = (Screen)eResolveProxy(oldScreen);
			if (screen != oldScreen) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldScreen, screen));
			}
		}
		return screen;
	}

	/**
	 * @generated
	 */
	public Screen basicGetScreen() {
		return screen;
	}

	/**
	 * @generated
	 */
	public void setScreen(Screen newScreen) {
		Screen oldScreen = screen;
		screen = newScreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldScreen, screen));
	}

	/**
	 * @generated
	 */
	public int getX() {
		return x;
	}

	/**
	 * @generated
	 */
	public void setX(int newX) {
		int oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldX, x));
	}

	/**
	 * @generated
	 */
	public int getY() {
		return y;
	}

	/**
	 * @generated
	 */
	public void setY(int newY) {
		int oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldY, y));
	}

	/**
	 * @generated
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @generated
	 */
	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldWidth, width));
	}

	/**
	 * @generated
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Components of a fixed height override this to ignore the value.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldHeight, height));
	}

	/**
	 * @generated
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @generated
	 */
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldVisible, visible));
	}

	/**
	 * @generated
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @generated
	 */
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldEnabled, enabled));
	}

	/**
	 * @generated
	 */
	public int getZOrder() {
		return zOrder;
	}

	/**
	 * @generated
	 */
	public void setZOrder(int newZOrder) {
		int oldZOrder = zOrder;
		zOrder = newZOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldZOrder, zOrder));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The default of a feature for this very shape: its own natural size for width and height.
	 * <!-- end-user-doc -->
	 */
	public Object eGetDefault(int featureID) {
		switch (featureID) {
			case 0:
				return PARENT_EDEFAULT;
			case 1:
				return null;
			case 2:
				return Integer.valueOf(X_EDEFAULT);
			case 3:
				return Integer.valueOf(Y_EDEFAULT);
			case 4:
				return Integer.valueOf(widthDefault);
			case 5:
				return Integer.valueOf(heightDefault);
			case 6:
				return Boolean.valueOf(VISIBLE_EDEFAULT);
			case 7:
				return Boolean.valueOf(ENABLED_EDEFAULT);
			case 8:
				return Integer.valueOf(ZORDER_EDEFAULT);
		}
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getParent();
			case 1:
				if (resolve) return getScreen();
				return basicGetScreen();
			case 2:
				return Integer.valueOf(getX());
			case 3:
				return Integer.valueOf(getY());
			case 4:
				return Integer.valueOf(getWidth());
			case 5:
				return Integer.valueOf(getHeight());
			case 6:
				return isVisible() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return isEnabled() ? Boolean.TRUE : Boolean.FALSE;
			case 8:
				return Integer.valueOf(getZOrder());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setParent(newValue);
				return;
			case 1:
				setScreen((Screen)newValue);
				return;
			case 2:
				setX(((Integer)newValue).intValue());
				return;
			case 3:
				setY(((Integer)newValue).intValue());
				return;
			case 4:
				setWidth(((Integer)newValue).intValue());
				return;
			case 5:
				setHeight(((Integer)newValue).intValue());
				return;
			case 6:
				setVisible(((Boolean)newValue).booleanValue());
				return;
			case 7:
				setEnabled(((Boolean)newValue).booleanValue());
				return;
			case 8:
				setZOrder(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Width and height go back to this shape's natural size.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setParent(PARENT_EDEFAULT);
				return;
			case 1:
				setScreen((Screen)null);
				return;
			case 2:
				setX(X_EDEFAULT);
				return;
			case 3:
				setY(Y_EDEFAULT);
				return;
			case 4:
				setWidth(widthDefault);
				return;
			case 5:
				setHeight(heightDefault);
				return;
			case 6:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case 7:
				setEnabled(ENABLED_EDEFAULT);
				return;
			case 8:
				setZOrder(ZORDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * A width or height equal to this shape's natural size counts as not set, so it is not saved.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PARENT_EDEFAULT == null ? parent != null : !PARENT_EDEFAULT.equals(parent);
			case 1:
				return screen != null;
			case 2:
				return x != X_EDEFAULT;
			case 3:
				return y != Y_EDEFAULT;
			case 4:
				return width != widthDefault;
			case 5:
				return height != heightDefault;
			case 6:
				return visible != VISIBLE_EDEFAULT;
			case 7:
				return enabled != ENABLED_EDEFAULT;
			case 8:
				return zOrder != ZORDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The parent is left out: it would print the whole chain of containers.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(", visible: ");
		result.append(visible);
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", zOrder: ");
		result.append(zOrder);
		result.append(')');
		return result.toString();
	}

} //ShapeImpl
