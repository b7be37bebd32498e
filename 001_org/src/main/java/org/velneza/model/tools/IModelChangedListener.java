/*
 * Receives notice when a file model is created, removed, or replaced by a new version.
 */
package org.velneza.model.tools;

import org.velneza.model.IFileModel;

public interface IModelChangedListener {

    public void modelRemoved(IFileModel root);
    public void modelCreated(IFileModel root);
    public void modelChanged(IFileModel before, IFileModel after);

}
