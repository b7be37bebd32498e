/*
 * Models the folder that groups templates and exposes its template children.
 */
package org.velneza.model.templates.impl;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.resources.IFolder;
import org.velneza.model.IUCElement;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractVelneZaFolder;
import org.velneza.model.templates.ITemplate;
import org.velneza.model.templates.ITemplatesFolder;

public class TemplatesFolder extends AbstractVelneZaFolder
                             implements ITemplatesFolder {

    public TemplatesFolder(IFolder resource) {
        super(resource);
    }

    @Override
    public UCElementType getElementType() {
        return UCElementType.TemplatesFolder;
    }

    /**
     * Builds a new list on each call holding only children that implement ITemplate, in the order
     * getChildren yields them. It is empty when none match, and changing it leaves the folder
     * untouched.
     */
    public Collection<ITemplate> getTemplates() {
        Collection<ITemplate> results = new LinkedList<ITemplate>();
        ITemplate template;
        for (IUCElement eachChild: getChildren()) {
            if (eachChild instanceof ITemplate) {
                template = (ITemplate) eachChild;
                results.add(template);
            }
        }
        return results;
    }

}
