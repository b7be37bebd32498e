package org.velneza.model.screens;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * A representation of the model object '<em><b>IModel Internal EObject</b></em>'.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * @model abstract="true"
 * @generated
 */
public interface IModelInternalEObject extends EObject, InternalEObject {

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @model featureIDUnique="true"
    */
   Object eGetDefault(int featureID);

}
