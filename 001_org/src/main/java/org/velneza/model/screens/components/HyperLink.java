package org.velneza.model.screens.components;

import org.velneza.model.screens.IAttribute;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Hyper Link</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.velneza.model.screens.components.HyperLink#getUrl <em>Url</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.velneza.model.screens.components.ComponentsPackage#getHyperLink()
 * @model
 * @generated
 */
public interface HyperLink extends Component, ILabeled, IAttribute {
	/**
	 * @model
	 * @generated
	 */
	String getUrl();

	/**
	 * @see #getUrl()
	 * @generated
	 */
	void setUrl(String value);

} // HyperLink
