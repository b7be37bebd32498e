/*
 * Marks a workbench folder as a template, with the data file name and the extensions for step and
 * project templates.
 */
package org.velneza.model.templates;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.velneza.model.IUCWorkbenchFolder;
import org.xml.sax.SAXException;

public interface ITemplate extends IUCWorkbenchFolder {

	public static final String TEMPLATE_DATA_FILE = "template.xml";
	public static final String STEP_TEMPLATE_EXTENSION = "stt";
	public static final String PROJECT_TEMPLATE_EXTENSION = "prt";
	
	/**
	 * May fail with I/O, XML (SAX) or workspace errors, so callers must handle all three.
	 */
	public ITemplateData getTemplateData() throws IOException, SAXException, CoreException;
	
}
