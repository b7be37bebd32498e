package org.velneza.model.screens.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Triangle;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Triangle</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class TriangleImpl extends ShapeImpl implements Triangle {
  protected TriangleImpl() {
		super();
	}

  @Override
  protected EClass eStaticClass() {
    return ComponentsPackage.Literals.TRIANGLE;
  }

} //TriangleImpl
