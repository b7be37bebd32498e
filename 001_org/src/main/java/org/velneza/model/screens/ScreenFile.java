/*
 * Passes an IFile to the model-file base class and reports the ScreenFile element type for it.
 */
package org.velneza.model.screens;

import org.eclipse.core.resources.IFile;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractVelneZaModelFile;

public class ScreenFile extends AbstractVelneZaModelFile {
   public ScreenFile(IFile resource) {
      super(resource);
   }

   @Override
   public UCElementType getElementType() {
      return UCElementType.ScreenFile;
   }
}
