package org.velneza.model.review.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;
import org.velneza.model.review.Comment;
import org.velneza.model.review.NodeReview;
import org.velneza.model.review.ReviewPackage;
import org.velneza.model.review.ReviewStatus;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is
 * returned, which is the result of the switch. <!-- end-user-doc -->
 * 
 * @see org.velneza.model.review.ReviewPackage
 * @generated
 */
public class ReviewSwitch extends Switch<Object>
{
   /**
    * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected static ReviewPackage modelPackage;

   /**
    * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public ReviewSwitch()
   {
      if (modelPackage == null)
      {
         modelPackage = ReviewPackage.eINSTANCE;
      }
   }

   /**
    * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   protected boolean isSwitchFor(EPackage ePackage)
   {
      return ePackage == modelPackage;
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that
    * result. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   protected Object doSwitch(int classifierID, EObject theEObject)
   {
      switch (classifierID)
      {
         case ReviewPackage.REVIEW_STATUS:
         {
            Object result = caseReviewStatus((ReviewStatus) theEObject);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case ReviewPackage.NODE_REVIEW:
         {
            Object result = caseNodeReview((NodeReview) theEObject);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case ReviewPackage.COMMENT:
         {
            Object result = caseComment((Comment) theEObject);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         default:
            return defaultCase(theEObject);
      }
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Review Status</em>'. <!-- begin-user-doc
    * --> This implementation returns null. <!-- end-user-doc -->
    * 
    * @generated
    */
   public Object caseReviewStatus(ReviewStatus object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Node Review</em>'. <!-- begin-user-doc -->
    * This implementation returns null. <!-- end-user-doc -->
    * 
    * @generated
    */
   public Object caseNodeReview(NodeReview object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Comment</em>'. <!-- begin-user-doc -->
    * This implementation returns null. <!-- end-user-doc -->
    * 
    * @generated
    */
   public Object caseComment(Comment object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc -->
    * This implementation returns null. <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Object defaultCase(EObject object)
   {
      return null;
   }

} // ReviewSwitch
