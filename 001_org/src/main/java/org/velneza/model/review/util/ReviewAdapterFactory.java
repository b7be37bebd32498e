package org.velneza.model.review.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.velneza.model.review.Comment;
import org.velneza.model.review.NodeReview;
import org.velneza.model.review.ReviewPackage;
import org.velneza.model.review.ReviewStatus;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code>
 * method for each class of the model. <!-- end-user-doc -->
 * 
 * @see org.velneza.model.review.ReviewPackage
 * @generated
 */
public class ReviewAdapterFactory extends AdapterFactoryImpl
{
   public static final String copyright = "";

   /**
    * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected static ReviewPackage modelPackage;

   /**
    * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public ReviewAdapterFactory()
   {
      if (modelPackage == null)
      {
         modelPackage = ReviewPackage.eINSTANCE;
      }
   }

   /**
    * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation
    * returns <code>true</code> if the object is either the model's package or is an instance object of the model. <!--
    * end-user-doc -->
    * 
    * @return whether this factory is applicable for the type of the object.
    * @generated
    */
   public boolean isFactoryForType(Object object)
   {
      if (object == modelPackage)
      {
         return true;
      }
      if (object instanceof EObject)
      {
         return ((EObject) object).eClass().getEPackage() == modelPackage;
      }
      return false;
   }

   /**
    * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected ReviewSwitch modelSwitch = new ReviewSwitch()
   {
      @Override
      public Object caseReviewStatus(ReviewStatus object)
      {
         return createReviewStatusAdapter();
      }

      @Override
      public Object caseNodeReview(NodeReview object)
      {
         return createNodeReviewAdapter();
      }

      @Override
      public Object caseComment(Comment object)
      {
         return createCommentAdapter();
      }

      @Override
      public Object defaultCase(EObject object)
      {
         return createEObjectAdapter();
      }
   };

   /**
    * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @param target
    *           the object to adapt.
    * @return the adapter for the <code>target</code>.
    * @generated
    */
   public Adapter createAdapter(Notifier target)
   {
      return (Adapter) modelSwitch.doSwitch((EObject) target);
   }

   /**
    * Creates a new adapter for an object of class '{@link org.velneza.model.review.ReviewStatus
    * <em>Review Status</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
    * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
    * 
    * @return the new adapter.
    * @see org.velneza.model.review.ReviewStatus
    * @generated
    */
   public Adapter createReviewStatusAdapter()
   {
      return null;
   }

   /**
    * Creates a new adapter for an object of class '{@link org.velneza.model.review.NodeReview <em>Node
    * Review</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
    * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
    * 
    * @return the new adapter.
    * @see org.velneza.model.review.NodeReview
    * @generated
    */
   public Adapter createNodeReviewAdapter()
   {
      return null;
   }

   /**
    * Creates a new adapter for an object of class '{@link org.velneza.model.review.Comment <em>Comment</em>}'.
    * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
    * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
    * 
    * @return the new adapter.
    * @see org.velneza.model.review.Comment
    * @generated
    */
   public Adapter createCommentAdapter()
   {
      return null;
   }

   /**
    * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null.
    * <!-- end-user-doc -->
    * 
    * @return the new adapter.
    * @generated
    */
   public Adapter createEObjectAdapter()
   {
      return null;
   }

} //ReviewAdapterFactory
