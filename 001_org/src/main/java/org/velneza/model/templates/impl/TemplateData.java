/*
 * Holds the settings of a template descriptor and builds them from XML with Commons Digester. The
 * file-based parse opens the workspace file and hands a reader to the Reader-based parse. That
 * parse maps each child element of the template root to a setter, called with the element's body
 * text. A missing file gives null rather than an exception.
 */
package org.velneza.model.templates.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.digester.Digester;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.velneza.model.templates.ITemplateData;
import org.xml.sax.SAXException;

public class TemplateData implements ITemplateData {

    private String mainFileName;
    private String targetPath;
    private List<String> targets;
    private boolean isTargetAProject;

    protected static ITemplateData parseTemplateData(IFile templateDataFile) throws IOException, SAXException, CoreException {
        if (templateDataFile.exists()) {
            // Decodes with the platform default charset; the finally block closes the reader even
            // when parsing throws.
            Reader reader = new InputStreamReader(templateDataFile.getContents());
            try {
                return parseTemplateData(reader);
            } finally {
                reader.close();
            }
        } else
            return null;
    }

    protected static ITemplateData parseTemplateData(Reader contents) throws IOException, SAXException {
        Digester digester = new Digester();

        digester.setValidating(false);
        // do not resolve external entities while reading the template descriptor
        try {
            // A ParserConfigurationException from these calls is wrapped in a SAXException, so
            // callers only handle the declared exceptions.
            digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
            digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
        // The template root element creates the object that parse returns. With zero parameters,
        // each call rule passes the element's body text. A repeated main element keeps its last
        // value, and each target element is appended in document order.
        digester.addObjectCreate("template", TemplateData.class);
        digester.addCallMethod("template/main", "setMainFileName", 0);
        digester.addCallMethod("template/targetPath", "setTargetPath", 0);
        digester.addCallMethod("template/target", "addTarget", 0);
        digester.addCallMethod("template/targetAProject", "setTargetAProject", 0);

        return ((ITemplateData)digester.parse(contents));
    }

    public void addTarget(String target) {
        getTargets().add(target);
    }

    public String getMainFileName() {
        return mainFileName;
    }

    public void setMainFileName(String mainFileName) {
        this.mainFileName = mainFileName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    /**
     * Body text is trimmed and compared case-insensitively, so " True " gives true, and "yes" or
     * an empty body gives false.
     */
    public void setTargetAProject(String targetAProject) {
        if ("true".equals(targetAProject.toLowerCase().trim())) {
            isTargetAProject = true;
        } else
            isTargetAProject = false;
    }

    /**
     * Created lazily with room for two entries; the returned list is the field itself, so adding
     * to it changes this object.
     */
    public List<String> getTargets() {
        if (targets == null) {
            targets = new ArrayList<String>(2);
        }
        return targets;
    }

    public boolean isTargetAProject() {
        return isTargetAProject;
    }

    public void setTargetAProject(boolean isAProject) {
        this.isTargetAProject = isAProject;
    }

}
