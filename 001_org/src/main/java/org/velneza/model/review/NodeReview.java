package org.velneza.model.review;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Node Review</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.velneza.model.review.NodeReview#getId <em>Id</em>}</li>
 * <li>{@link org.velneza.model.review.NodeReview#getNumerOfVisits <em>Numer Of Visits</em>}</li>
 * <li>{@link org.velneza.model.review.NodeReview#getComment <em>Comment</em>}</li>
 * <li>{@link org.velneza.model.review.NodeReview#getReviewStatus <em>Status</em>}</li>
 * <li>{@link org.velneza.model.review.NodeReview#getNumberOfSeconds <em>Number Of Seconds</em>}</li>
 * </ul>
 * </p>
 * 
 */
public interface NodeReview extends EObject {
    /**
	 * The copyright statement of this model.
	 * 
	 */
    String copyright = "";

    /**
	 * Returns the value of the '<em><b>Id</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see org.velneza.model.review.ReviewPackage#getNodeReview_Id()
	 * @model
	 * @generated
	 */
    String getId();

    /**
	 * Sets the value of the '
	 * {@link org.velneza.model.review.NodeReview#getId <em>Id</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
    void setId(String value);

    /**
	 * Returns the value of the '<em><b>Numer Of Visits</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Numer Of Visits</em>' attribute.
	 * @see #setNumerOfVisits(int)
	 * @see org.velneza.model.review.ReviewPackage#getNodeReview_NumerOfVisits()
	 * @model
	 * @generated
	 */
    int getNumerOfVisits();

    /**
	 * Sets the value of the '
	 * {@link org.velneza.model.review.NodeReview#getNumerOfVisits
	 * <em>Numer Of Visits</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Numer Of Visits</em>' attribute.
	 * @see #getNumerOfVisits()
	 * @generated
	 */
    void setNumerOfVisits(int value);

    /**
	 * Returns the value of the '<em><b>Comment</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link org.velneza.model.review.Comment}. It is bidirectional and its
	 * opposite is '{@link org.velneza.model.review.Comment#getNodeReview
	 * <em>Node Review</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Comment</em>' containment reference list.
	 * @see org.velneza.model.review.ReviewPackage#getNodeReview_Comment()
	 * @see org.velneza.model.review.Comment#getNodeReview
	 * @model opposite="nodeReview" containment="true"
	 * @generated
	 */
    EList getComment();

    /**
	 * Returns the value of the '<em><b>Status</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Status</em>' reference.
	 * @see #setReviewStatus(ReviewStatus)
	 * @see org.velneza.model.review.ReviewPackage#getNodeReview_ReviewStatus()
	 * @model
	 * @generated
	 */
	ReviewStatus getReviewStatus();

	/**
	 * Sets the value of the '
	 * {@link org.velneza.model.review.NodeReview#getReviewStatus <em>Status</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Status</em>' reference.
	 * @see #getReviewStatus()
	 * @generated
	 */
	void setReviewStatus(ReviewStatus value);

	/**
	 * Returns the value of the '<em><b>Number Of Seconds</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Number Of Seconds</em>' attribute.
	 * @see #setNumberOfSeconds(long)
	 * @see org.velneza.model.review.ReviewPackage#getNodeReview_NumberOfSeconds()
	 * @model
	 * @generated
	 */
	long getNumberOfSeconds();

	/**
	 * Sets the value of the '
	 * {@link org.velneza.model.review.NodeReview#getNumberOfSeconds <em>Number Of Seconds</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Number Of Seconds</em>' attribute.
	 * @see #getNumberOfSeconds()
	 * @generated
	 */
	void setNumberOfSeconds(long value);

} // NodeReview
