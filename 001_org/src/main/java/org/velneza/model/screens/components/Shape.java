package org.velneza.model.screens.components;

import org.velneza.model.screens.IModelInternalEObject;
import org.velneza.model.screens.Screen;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Shape</b></em>': anything placed on a screen,
 * with its bounds. Parent and screen are runtime back-pointers (not saved), set when the shape is
 * added to a container and restored by {@link Screen#init()} after loading.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.Shape#getParent <em>Parent</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#getScreen <em>Screen</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#getX <em>X</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#getY <em>Y</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#getWidth <em>Width</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#getHeight <em>Height</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#isVisible <em>Visible</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link org.velneza.model.screens.components.Shape#getZOrder <em>ZOrder</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getShape()
 * @model
 * @generated
 */
public interface Shape extends IModelInternalEObject {
	/**
	 * Returns the value of the '<em><b>Parent</b></em>' attribute: the container (screen or
	 * group) holding this shape.
	 * @model transient="true"
	 * @generated
	 */
	Object getParent();

	/**
	 * @see #getParent()
	 * @generated
	 */
	void setParent(Object value);

	/**
	 * Returns the value of the '<em><b>Screen</b></em>' reference: the screen this shape is on.
	 * @model transient="true"
	 * @generated
	 */
	Screen getScreen();

	/**
	 * @see #getScreen()
	 * @generated
	 */
	void setScreen(Screen value);

	/**
	 * @model
	 * @generated
	 */
	int getX();

	/**
	 * @generated
	 */
	void setX(int value);

	/**
	 * @model
	 * @generated
	 */
	int getY();

	/**
	 * @generated
	 */
	void setY(int value);

	/**
	 * @model
	 * @generated
	 */
	int getWidth();

	/**
	 * @generated
	 */
	void setWidth(int value);

	/**
	 * @model
	 * @generated
	 */
	int getHeight();

	/**
	 * @generated
	 */
	void setHeight(int value);

	/**
	 * @model
	 * @generated
	 */
	boolean isVisible();

	/**
	 * @generated
	 */
	void setVisible(boolean value);

	/**
	 * @model
	 * @generated
	 */
	boolean isEnabled();

	/**
	 * @generated
	 */
	void setEnabled(boolean value);

	/**
	 * @model
	 * @generated
	 */
	int getZOrder();

	/**
	 * @generated
	 */
	void setZOrder(int value);

} // Shape
