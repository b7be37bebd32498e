/*
 * Declares lookups from an alias to its model file or workspace file, and queries for all aliases
 * or for those of one element type.
 */
package org.velneza.model.tools;

import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;

public interface IAliasRepository {

    public IUCWorkbenchModelFile getIFileElementForAlias(String alias);
    public IFile getIFileFromAlias(String alias);
    public Set<String> getAllAliases();
    public Set<String> getAliasesByElementType(UCElementType type);

}
