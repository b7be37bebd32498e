/*
 * Turns string or reader input into a file model for a workspace file, reporting problems through
 * the inherited registry.
 */
package org.velneza.model.tools;

import java.io.Reader;

import org.eclipse.core.resources.IFile;
import org.velneza.model.IFileModel;

public interface IModelParser extends IProblemRegistry {

    public IFileModel parse(String input, IFile correspondingResource, boolean validate);
    public IFileModel parse(Reader input, IFile correspondingResource, boolean validate);
}
