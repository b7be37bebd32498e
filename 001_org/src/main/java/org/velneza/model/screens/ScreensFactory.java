package org.velneza.model.screens;

import org.eclipse.emf.ecore.EFactory;
import org.velneza.model.screens.impl.ScreensFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 * 
 * @see org.velneza.model.screens.ScreensPackage
 * @generated
 */
public interface ScreensFactory extends EFactory
{
   /**
    * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   ScreensFactory eINSTANCE = ScreensFactoryImpl.init();

   /**
    * Returns a new object of class '<em>Comment</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return a new object of class '<em>Comment</em>'.
    * @generated
    */
   Comment createComment();

   /**
    * Returns a new object of class '<em>Comment Layer</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return a new object of class '<em>Comment Layer</em>'.
    * @generated
    */
   CommentLayer createCommentLayer();

   /**
    * Returns a new object of class '<em>Key</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return a new object of class '<em>Key</em>'.
    * @generated
    */
   Key createKey();

   /**
    * Returns a new object of class '<em>Screen</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return a new object of class '<em>Screen</em>'.
    * @generated
    */
   Screen createScreen();

   /**
    * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the package supported by this factory.
    * @generated
    */
   ScreensPackage getScreensPackage();

} //ScreensFactory
