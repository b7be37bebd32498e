/*
 * Represents a template folder in the workspace model and reads its descriptor, template.xml, into
 * an ITemplateData when asked.
 */
package org.velneza.model.templates.impl;

import java.io.IOException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.AbstractVelneZaFolder;
import org.velneza.model.templates.ITemplate;
import org.velneza.model.templates.ITemplateData;
import org.xml.sax.SAXException;

public class Template extends AbstractVelneZaFolder
                    implements ITemplate {

    public Template(IFolder resource) {
        super(resource);
    }

    @Override
    public UCElementType getElementType() {
        return UCElementType.Template;
    }

    /**
     * Parses again on every call and returns null when template.xml does not exist; read and parse
     * errors reach the caller.
     */
    public ITemplateData getTemplateData() throws IOException, SAXException, CoreException {
        return TemplateData.parseTemplateData(getFile("template.xml"));
    }

}
