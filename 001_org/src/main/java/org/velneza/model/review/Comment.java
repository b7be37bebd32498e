package org.velneza.model.review;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Comment</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.velneza.model.review.Comment#getContent <em>Content</em>}</li>
 * <li>{@link org.velneza.model.review.Comment#getNodeReview <em>Node Review</em>}</li>
 * </ul>
 * </p>
 * 
 */
public interface Comment extends EObject {
    /**
	 * The copyright statement of this model.
	 * 
	 */
    String copyright = "";

    /**
	 * Returns the value of the '<em><b>Content</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Content</em>' attribute.
	 * @see #setContent(String)
	 * @see org.velneza.model.review.ReviewPackage#getComment_Content()
	 * @model
	 * @generated
	 */
    String getContent();

    /**
	 * Sets the value of the '
	 * {@link org.velneza.model.review.Comment#getContent <em>Content</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Content</em>' attribute.
	 * @see #getContent()
	 * @generated
	 */
    void setContent(String value);

    /**
	 * Returns the value of the '<em><b>Node Review</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Node Review</em>' reference.
	 * @see #setNodeReview(NodeReview)
	 * @see org.velneza.model.review.ReviewPackage#getComment_NodeReview()
	 * @model
	 * @generated
	 */
    NodeReview getNodeReview();

    /**
	 * Sets the value of the '
	 * {@link org.velneza.model.review.Comment#getNodeReview
	 * <em>Node Review</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Node Review</em>' reference.
	 * @see #getNodeReview()
	 * @generated
	 */
    void setNodeReview(NodeReview value);

} // Comment
