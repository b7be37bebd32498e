package org.velneza.model.review;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Status</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.velneza.model.review.ReviewStatus#getNodeReview <em>Node Review</em>}</li>
 * </ul>
 * </p>
 * 
 */
public interface ReviewStatus extends EObject {
    /**
	 * The copyright statement of this model.
	 * 
	 */
    String copyright = "";

    /**
	 * Returns the value of the '<em><b>Node Review</b></em>' reference list. The
	 * list contents are of type
	 * {@link org.velneza.model.review.NodeReview}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Node Review</em>' reference list.
	 * @see org.velneza.model.review.ReviewPackage#getReviewStatus_NodeReview()
	 * @model
	 * @generated
	 */
    EList getNodeReview();

} // ReviewStatus
