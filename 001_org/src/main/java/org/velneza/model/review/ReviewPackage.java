package org.velneza.model.review;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.velneza.model.review.impl.ReviewPackageImpl;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the
 * meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see org.velneza.model.review.ReviewFactory
 * @model kind="package"
 * @generated
 */
public interface ReviewPackage extends EPackage {
    /**
	 * The copyright statement of this model.
	 * 
	 */
    String copyright = "";

    /**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
    String eNAME = "review";

    /**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
    String eNS_URI = "http://org.velneza.model.review";

    /**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
    String eNS_PREFIX = "org.velneza.model.review";

    /**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
    ReviewPackage eINSTANCE = ReviewPackageImpl
            .init();

    /**
	 * The meta object id for the '
	 * {@link org.velneza.model.review.impl.ReviewStatusImpl
	 * <em>Review Status</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see org.velneza.model.review.impl.ReviewStatusImpl
	 * @see org.velneza.model.review.impl.ReviewPackageImpl#getReviewStatus()
	 * @generated
	 */
    int REVIEW_STATUS = 0;

    /**
	 * The feature id for the '<em><b>Node Review</b></em>' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int REVIEW_STATUS__NODE_REVIEW = 0;

    /**
	 * The number of structural features of the '<em>Review Status</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int REVIEW_STATUS_FEATURE_COUNT = 1;

    /**
	 * The meta object id for the '
	 * {@link org.velneza.model.review.impl.NodeReviewImpl
	 * <em>Node Review</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.velneza.model.review.impl.NodeReviewImpl
	 * @see org.velneza.model.review.impl.ReviewPackageImpl#getNodeReview()
	 * @generated
	 */
    int NODE_REVIEW = 1;

    /**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int NODE_REVIEW__ID = 0;

    /**
	 * The feature id for the '<em><b>Numer Of Visits</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int NODE_REVIEW__NUMER_OF_VISITS = 1;

    /**
	 * The feature id for the '<em><b>Comment</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int NODE_REVIEW__COMMENT = 2;

    /**
	 * The feature id for the '<em><b>Review Status</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int NODE_REVIEW__REVIEW_STATUS = 3;

	/**
	 * The feature id for the '<em><b>Number Of Seconds</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE_REVIEW__NUMBER_OF_SECONDS = 4;

	/**
	 * The number of structural features of the '<em>Node Review</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int NODE_REVIEW_FEATURE_COUNT = 5;

    /**
	 * The meta object id for the '
	 * {@link org.velneza.model.review.impl.CommentImpl
	 * <em>Comment</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.velneza.model.review.impl.CommentImpl
	 * @see org.velneza.model.review.impl.ReviewPackageImpl#getComment()
	 * @generated
	 */
    int COMMENT = 2;

    /**
	 * The feature id for the '<em><b>Content</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int COMMENT__CONTENT = 0;

    /**
	 * The feature id for the '<em><b>Node Review</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int COMMENT__NODE_REVIEW = 1;

    /**
	 * The number of structural features of the '<em>Comment</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
    int COMMENT_FEATURE_COUNT = 2;

    /**
	 * Returns the meta object for class '{@link org.velneza.model.review.ReviewStatus <em>Review Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Review Status</em>'.
	 * @see org.velneza.model.review.ReviewStatus
	 * @generated
	 */
	EClass getReviewStatus();

	/**
	 * Returns the meta object for the reference list '{@link org.velneza.model.review.ReviewStatus#getNodeReview <em>Node Review</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Node Review</em>'.
	 * @see org.velneza.model.review.ReviewStatus#getNodeReview()
	 * @see #getReviewStatus()
	 * @generated
	 */
    EReference getReviewStatus_NodeReview();

    /**
	 * Returns the meta object for class '{@link org.velneza.model.review.NodeReview <em>Node Review</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Node Review</em>'.
	 * @see org.velneza.model.review.NodeReview
	 * @generated
	 */
	EClass getNodeReview();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.review.NodeReview#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.velneza.model.review.NodeReview#getId()
	 * @see #getNodeReview()
	 * @generated
	 */
	EAttribute getNodeReview_Id();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.review.NodeReview#getNumerOfVisits <em>Numer Of Visits</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Numer Of Visits</em>'.
	 * @see org.velneza.model.review.NodeReview#getNumerOfVisits()
	 * @see #getNodeReview()
	 * @generated
	 */
	EAttribute getNodeReview_NumerOfVisits();

	/**
	 * Returns the meta object for the containment reference list '{@link org.velneza.model.review.NodeReview#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Comment</em>'.
	 * @see org.velneza.model.review.NodeReview#getComment()
	 * @see #getNodeReview()
	 * @generated
	 */
	EReference getNodeReview_Comment();

	/**
	 * Returns the meta object for the reference '{@link org.velneza.model.review.NodeReview#getReviewStatus <em>Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Status</em>'.
	 * @see org.velneza.model.review.NodeReview#getReviewStatus()
	 * @see #getNodeReview()
	 * @generated
	 */
	EReference getNodeReview_ReviewStatus();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.review.NodeReview#getNumberOfSeconds <em>Number Of Seconds</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Number Of Seconds</em>'.
	 * @see org.velneza.model.review.NodeReview#getNumberOfSeconds()
	 * @see #getNodeReview()
	 * @generated
	 */
    EAttribute getNodeReview_NumberOfSeconds();

    /**
	 * Returns the meta object for class '{@link org.velneza.model.review.Comment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Comment</em>'.
	 * @see org.velneza.model.review.Comment
	 * @generated
	 */
	EClass getComment();

	/**
	 * Returns the meta object for the attribute '{@link org.velneza.model.review.Comment#getContent <em>Content</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Content</em>'.
	 * @see org.velneza.model.review.Comment#getContent()
	 * @see #getComment()
	 * @generated
	 */
    EAttribute getComment_Content();

    /**
	 * Returns the meta object for the reference '{@link org.velneza.model.review.Comment#getNodeReview <em>Node Review</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Node Review</em>'.
	 * @see org.velneza.model.review.Comment#getNodeReview()
	 * @see #getComment()
	 * @generated
	 */
    EReference getComment_NodeReview();

    /**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
    ReviewFactory getReviewFactory();

} // ReviewPackage
