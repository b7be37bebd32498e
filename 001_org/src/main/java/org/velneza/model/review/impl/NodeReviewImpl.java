package org.velneza.model.review.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.velneza.model.review.Comment;
import org.velneza.model.review.NodeReview;
import org.velneza.model.review.ReviewPackage;
import org.velneza.model.review.ReviewStatus;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Node Review</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.velneza.model.review.impl.NodeReviewImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.velneza.model.review.impl.NodeReviewImpl#getNumerOfVisits <em>Numer Of Visits</em>}</li>
 *   <li>{@link org.velneza.model.review.impl.NodeReviewImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link org.velneza.model.review.impl.NodeReviewImpl#getReviewStatus <em>Review Status</em>}</li>
 *   <li>{@link org.velneza.model.review.impl.NodeReviewImpl#getNumberOfSeconds <em>Number Of Seconds</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NodeReviewImpl extends EObjectImpl implements NodeReview {
	public static final String copyright = "";

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumerOfVisits() <em>Numer Of Visits</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumerOfVisits()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMER_OF_VISITS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumerOfVisits() <em>Numer Of Visits</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumerOfVisits()
	 * @generated
	 * @ordered
	 */
	protected int numerOfVisits = NUMER_OF_VISITS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected EList comment = null;

	/**
	 * The default value of the '{@link #getNumberOfSeconds() <em>Number Of Seconds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfSeconds()
	 * @generated
	 * @ordered
	 */
	protected static final long NUMBER_OF_SECONDS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getNumberOfSeconds() <em>Number Of Seconds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfSeconds()
	 * @generated
	 * @ordered
	 */
	protected long numberOfSeconds = NUMBER_OF_SECONDS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NodeReviewImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ReviewPackage.eINSTANCE.getNodeReview();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReviewPackage.NODE_REVIEW__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumerOfVisits() {
		return numerOfVisits;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumerOfVisits(int newNumerOfVisits) {
		int oldNumerOfVisits = numerOfVisits;
		numerOfVisits = newNumerOfVisits;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReviewPackage.NODE_REVIEW__NUMER_OF_VISITS, oldNumerOfVisits, numerOfVisits));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList getComment() {
		if (comment == null) {
			comment = new EObjectContainmentWithInverseEList(Comment.class, this, ReviewPackage.NODE_REVIEW__COMMENT, ReviewPackage.COMMENT__NODE_REVIEW);
		}
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ReviewStatus getReviewStatus() {
		if (eContainerFeatureID != ReviewPackage.NODE_REVIEW__REVIEW_STATUS) return null;
		return (ReviewStatus)eContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReviewStatus(ReviewStatus newReviewStatus) {
		if (newReviewStatus != eContainer || (eContainerFeatureID != ReviewPackage.NODE_REVIEW__REVIEW_STATUS && newReviewStatus != null)) {
			if (EcoreUtil.isAncestor(this, newReviewStatus))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newReviewStatus != null)
				msgs = ((InternalEObject)newReviewStatus).eInverseAdd(this, ReviewPackage.REVIEW_STATUS__NODE_REVIEW, ReviewStatus.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newReviewStatus, ReviewPackage.NODE_REVIEW__REVIEW_STATUS, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReviewPackage.NODE_REVIEW__REVIEW_STATUS, newReviewStatus, newReviewStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getNumberOfSeconds() {
		return numberOfSeconds;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfSeconds(long newNumberOfSeconds) {
		long oldNumberOfSeconds = numberOfSeconds;
		numberOfSeconds = newNumberOfSeconds;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReviewPackage.NODE_REVIEW__NUMBER_OF_SECONDS, oldNumberOfSeconds, numberOfSeconds));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case ReviewPackage.NODE_REVIEW__COMMENT:
					return ((InternalEList)getComment()).basicAdd(otherEnd, msgs);
				case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, ReviewPackage.NODE_REVIEW__REVIEW_STATUS, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case ReviewPackage.NODE_REVIEW__COMMENT:
					return ((InternalEList)getComment()).basicRemove(otherEnd, msgs);
				case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
					return eBasicSetContainer(null, ReviewPackage.NODE_REVIEW__REVIEW_STATUS, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
					return eContainer.eInverseRemove(this, ReviewPackage.REVIEW_STATUS__NODE_REVIEW, ReviewStatus.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case ReviewPackage.NODE_REVIEW__ID:
				return getId();
			case ReviewPackage.NODE_REVIEW__NUMER_OF_VISITS:
				return new Integer(getNumerOfVisits());
			case ReviewPackage.NODE_REVIEW__COMMENT:
				return getComment();
			case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
				return getReviewStatus();
			case ReviewPackage.NODE_REVIEW__NUMBER_OF_SECONDS:
				return new Long(getNumberOfSeconds());
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case ReviewPackage.NODE_REVIEW__ID:
				setId((String)newValue);
				return;
			case ReviewPackage.NODE_REVIEW__NUMER_OF_VISITS:
				setNumerOfVisits(((Integer)newValue).intValue());
				return;
			case ReviewPackage.NODE_REVIEW__COMMENT:
				getComment().clear();
				getComment().addAll((Collection)newValue);
				return;
			case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
				setReviewStatus((ReviewStatus)newValue);
				return;
			case ReviewPackage.NODE_REVIEW__NUMBER_OF_SECONDS:
				setNumberOfSeconds(((Long)newValue).longValue());
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case ReviewPackage.NODE_REVIEW__ID:
				setId(ID_EDEFAULT);
				return;
			case ReviewPackage.NODE_REVIEW__NUMER_OF_VISITS:
				setNumerOfVisits(NUMER_OF_VISITS_EDEFAULT);
				return;
			case ReviewPackage.NODE_REVIEW__COMMENT:
				getComment().clear();
				return;
			case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
				setReviewStatus((ReviewStatus)null);
				return;
			case ReviewPackage.NODE_REVIEW__NUMBER_OF_SECONDS:
				setNumberOfSeconds(NUMBER_OF_SECONDS_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case ReviewPackage.NODE_REVIEW__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ReviewPackage.NODE_REVIEW__NUMER_OF_VISITS:
				return numerOfVisits != NUMER_OF_VISITS_EDEFAULT;
			case ReviewPackage.NODE_REVIEW__COMMENT:
				return comment != null && !comment.isEmpty();
			case ReviewPackage.NODE_REVIEW__REVIEW_STATUS:
				return getReviewStatus() != null;
			case ReviewPackage.NODE_REVIEW__NUMBER_OF_SECONDS:
				return numberOfSeconds != NUMBER_OF_SECONDS_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", numerOfVisits: ");
		result.append(numerOfVisits);
		result.append(", numberOfSeconds: ");
		result.append(numberOfSeconds);
		result.append(')');
		return result.toString();
	}

} // NodeReviewImpl
