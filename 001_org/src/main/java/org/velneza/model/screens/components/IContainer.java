package org.velneza.model.screens.components;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IContainer</b></em>': holds shapes.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.IContainer#getShapes <em>Shapes</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getIContainer()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Shapes</b></em>' containment reference list.
	 * The list contents are of type {@link org.velneza.model.screens.components.Shape}.
	 * @model type="org.velneza.model.screens.components.Shape" containment="true"
	 * @generated
	 */
	EList getShapes();

	/**
	 * <!-- begin-user-doc -->
	 * Adds the shape and sets its parent and screen. Returns false, and adds nothing, when the
	 * shape is already here or is a component whose name another component here has.
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean addShape(Shape shape);

	/**
	 * @model
	 * @generated
	 */
	boolean removeShape(Shape shape);

} // IContainer
