package org.velneza.model.screens;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * A representation of the model object '<em><b>Comment Layer</b></em>'.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.velneza.model.screens.CommentLayer#getName <em>Name</em>}</li>
 * <li>{@link org.velneza.model.screens.CommentLayer#getComments <em>Comments</em>}</li>
 * </ul>
 * </p>
 * 
 * @model
 * @generated
 */
public interface CommentLayer extends EObject, InternalEObject
{
   /**
    * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the value of the '<em>Name</em>' attribute.
    * @see #setName(String)
    * @see org.velneza.model.screens.ScreensPackage#getCommentLayer_Name()
    * @model
    * @generated
    */
   String getName();

   /**
    * Sets the value of the '{@link org.velneza.model.screens.CommentLayer#getName <em>Name</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @param value
    *           the new value of the '<em>Name</em>' attribute.
    * @see #getName()
    * @generated
    */
   void setName(String value);

   /**
    * Returns the value of the '<em><b>Comments</b></em>' containment reference list. The list contents are of type
    * {@link org.velneza.model.screens.Comment}.
    * 
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the value of the '<em>Comments</em>' containment reference list.
    * @see org.velneza.model.screens.ScreensPackage#getCommentLayer_Comments()
    * @model type="org.velneza.model.screens.Comment" containment="true"
    * @generated
    */
   EList getComments();

} // CommentLayer
