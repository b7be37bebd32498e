package org.velneza.model.review.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.review.NodeReview;
import org.velneza.model.review.ReviewPackage;
import org.velneza.model.review.ReviewStatus;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Review Status</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.velneza.model.review.impl.ReviewStatusImpl#getNodeReview <em>Node Review</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ReviewStatusImpl extends EObjectImpl implements ReviewStatus
{
   public static final String copyright = "";

   /**
    * The cached value of the '{@link #getNodeReview() <em>Node Review</em>}' containment reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getNodeReview()
    * @generated
    * @ordered
    */
   protected EList nodeReview = null;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected ReviewStatusImpl()
   {
      super();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected EClass eStaticClass()
   {
      return ReviewPackage.eINSTANCE.getReviewStatus();
   }

   /**
    * Returns the value of the '<em><b>Node Review</b></em>' containment reference list. The list contents are of type
    * {@link org.velneza.model.review.NodeReview}. It is bidirectional and its opposite is '
    * {@link org.velneza.model.review.NodeReview#getReviewStatus <em>Review Status</em>}'. <!-- begin-user-doc
    * --> <!-- end-user-doc -->
    *
    * @return the value of the '<em>Node Review</em>' containment reference list.
    * @model type="org.velneza.model.review.NodeReview" opposite="reviewStatus" containment="true"
    * @generated
    */
   @Override
   public EList getNodeReview()
   {
      if (nodeReview == null)
      {
         nodeReview = new EObjectContainmentWithInverseEList(NodeReview.class, this, 0, 3);
      }
      return nodeReview;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   @Override
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
         NotificationChain msgs)
   {
      if (featureID >= 0)
      {
         switch (eDerivedStructuralFeatureID(featureID, baseClass))
         {
         case 0:
            return ((InternalEList) getNodeReview()).basicAdd(otherEnd, msgs);
         default:
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
         }
      }
      if (eContainer != null)
         msgs = eBasicRemoveFromContainer(msgs);
      return eBasicSetContainer(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
         NotificationChain msgs)
   {
      if (featureID >= 0)
      {
         switch (eDerivedStructuralFeatureID(featureID, baseClass))
         {
         case 0:
            return ((InternalEList) getNodeReview()).basicRemove(otherEnd, msgs);
         default:
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
         }
      }
      return eBasicSetContainer(null, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   public Object eGet(EStructuralFeature eFeature, boolean resolve)
   {
      switch (eDerivedStructuralFeatureID(eFeature))
      {
      case 0:
         return getNodeReview();
      }
      return eDynamicGet(eFeature, resolve);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   public void eSet(EStructuralFeature eFeature, Object newValue)
   {
      switch (eDerivedStructuralFeatureID(eFeature))
      {
      case 0:
         getNodeReview().clear();
         getNodeReview().addAll((Collection) newValue);
         return;
      }
      eDynamicSet(eFeature, newValue);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   public void eUnset(EStructuralFeature eFeature)
   {
      switch (eDerivedStructuralFeatureID(eFeature))
      {
      case 0:
         getNodeReview().clear();
         return;
      }
      eDynamicUnset(eFeature);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   public boolean eIsSet(EStructuralFeature eFeature)
   {
      switch (eDerivedStructuralFeatureID(eFeature))
      {
      case 0:
         return nodeReview != null && !nodeReview.isEmpty();
      }
      return eDynamicIsSet(eFeature);
   }

} //ReviewStatusImpl
