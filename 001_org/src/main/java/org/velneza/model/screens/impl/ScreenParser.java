/*
 * Screen model parser that ignores the supplied text content and instead loads the parser's
 * current file through ScreenImpl.parseScreenDataFile.
 */
package org.velneza.model.screens.impl;

import org.velneza.model.IFileModel;
import org.velneza.model.IUCProject;
import org.velneza.model.tools.parsers.AbstractModelParser;

public class ScreenParser extends AbstractModelParser {

	public ScreenParser(IUCProject project) {
		super(project);
	}

	@Override
	protected IFileModel parseModel(String content) throws Exception {
		{
			return ScreenImpl.parseScreenDataFile(this
					.getFile());
		}
	}

}
