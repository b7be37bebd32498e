/*
 * Parses use-case files. Each parseModel creates a new generated parser from the content, gives it
 * the source file element, runs its UseCase rule and passes the parser's collected exceptions on
 * to the base class. getConverter builds a UseCaseConverter from this parser, the project and the
 * file.
 */
package org.velneza.model.tools.parsers;

import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.impl.FileModel;
import org.velneza.model.internal.usecase.UseCaseConverter;

public class UseCaseParser extends AbstractModelParser {
	private org.velneza.model.internal.newusecase.UseCaseParser parser;
	
	public UseCaseParser(IUCProject project) {
		super(project);
	}
	
	protected void setUpParser(String content) {
		parser = new org.velneza.model.internal.newusecase.UseCaseParser(content);
		IUCWorkbenchModelFile fileElement;
		// The file element is looked up only when a project is set. Without a project the parser
		// gets a null source file.
		if (getProject() != null) {
			fileElement = getFile().getAdapter(IUCWorkbenchModelFile.class);
		} else {
			fileElement = null;
		}
		parser.setSourceFile(fileElement);
	}
	
	@Override
	protected FileModel parseModel(String content) throws Error, Exception {
		setUpParser(content);
		FileModel result = parser.UseCase();
		exceptions = parser.exceptions;
		return result;
	}
	
	public UseCaseConverter getConverter() {
		return new UseCaseConverter(this, getProject(), getFile());
	}
	
}
