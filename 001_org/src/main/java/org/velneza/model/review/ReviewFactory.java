package org.velneza.model.review;

import org.eclipse.emf.ecore.EFactory;
import org.velneza.model.review.impl.ReviewFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see org.velneza.model.review.ReviewPackage
 * @generated
 */
public interface ReviewFactory extends EFactory {
    /**
	 * The copyright statement of this model.
	 * 
	 */
    String copyright = "";

    /**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
    ReviewFactory eINSTANCE = new ReviewFactoryImpl();

    /**
	 * Returns a new object of class '<em>Review Status</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Review Status</em>'.
	 * @generated
	 */
    ReviewStatus createReviewStatus();

    /**
	 * Returns a new object of class '<em>Node Review</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Node Review</em>'.
	 * @generated
	 */
    NodeReview createNodeReview();

    /**
	 * Returns a new object of class '<em>Comment</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Comment</em>'.
	 * @generated
	 */
    Comment createComment();

    /**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
    ReviewPackage getReviewPackage();

} // ReviewFactory
