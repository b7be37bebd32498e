package org.velneza.model.iobj.impl;

import org.velneza.model.IFileModel;
import org.velneza.model.IUCProject;
import org.velneza.model.tools.parsers.AbstractModelParser;

public class InformationObjectParser extends AbstractModelParser {

	public InformationObjectParser(IUCProject project) {
		super(project);
	}

	@Override
	protected IFileModel parseModel(String content) throws Exception {
		// Unreadable content yields an empty object, saved to the file only when it had no contents.
		return InformationObject.createInformationObject(content, getFile());
	}

}
