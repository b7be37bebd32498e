package org.velneza.model.screens;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IAttribute</b></em>'.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * <p>
 * A marker interface.
 * </p>
 * 
 * @model abstract="true"
 * @generated
 */
public interface IAttribute extends EObject {

}
