/*
 * Elipse shape object that adds nothing to ShapeImpl beyond reporting the ELIPSE EClass to
 * reflective calls.
 */
package org.velneza.model.screens.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Elipse;

public class ElipseImpl extends ShapeImpl implements Elipse {
    @Override
    protected EClass eStaticClass() {
        return ComponentsPackage.Literals.ELIPSE;
    }

    // Our constructor
    protected ElipseImpl() {
    }
} //ElipseImpl
