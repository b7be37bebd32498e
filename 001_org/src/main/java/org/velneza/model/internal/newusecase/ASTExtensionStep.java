/*
 * Step node that tells from the last element of its number whether it opens an extension. It can
 * turn itself into a separate Extension model object that carries its number, UUID, title and text
 * region, so the extensions section can keep both views.
 */
package org.velneza.model.internal.newusecase;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.velneza.model.usecase.IExtension;
import org.velneza.model.usecase.INumber;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.impl.Extension;

public class ASTExtensionStep extends ASTStep implements IAdaptable, IStep {
  public ASTExtensionStep(UseCaseParser p, int i) {
    super(p, i);
  }

  /**
   * True when the last element of the step number is alphabetic. ASTExtensionsSection uses this to
   * choose between starting an extension and buffering an ordinary step.
   */
  public boolean isExtension() {
    INumber n = getNumber();
    return n.getLastElement().isAlpha();
  }

  @Override
  public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
    // Each call builds a fresh Extension with no link back to this node, so repeated calls give
    // distinct objects. Any other adapter type is passed to the platform adapter manager.
    if (adapter == IExtension.class) {
      Extension newExt = new Extension(null);
      newExt.setNumber(getNumber());
      newExt.setUUID(getUUID());
      newExt.setTitle(getTitle());
      newExt.setOffset(getOffset());
      newExt.setLength(getLength());
      return newExt;
    } else {
      return Platform.getAdapterManager().getAdapter(this, adapter);
    }
  }
}
