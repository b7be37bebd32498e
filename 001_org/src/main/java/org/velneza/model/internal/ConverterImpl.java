/*
 * Abstract base for converters that stores the problem registry, project and file given at
 * construction and hands them back through getters; subclasses still have to supply
 * getModelElement from IConverter.
 */
package org.velneza.model.internal;

import org.eclipse.core.resources.IFile;
import org.velneza.model.IUCProject;
import org.velneza.model.tools.IProblemRegistry;

public abstract class ConverterImpl implements IConverter {

	protected IProblemRegistry problemRegistry;
	protected IUCProject project; 
	protected IFile file;

	public ConverterImpl(IProblemRegistry problemRegistry, IUCProject project, IFile file) {
		this.problemRegistry = problemRegistry;
		this.project = project;
		this.file = file;
	}

	@Override
	public IProblemRegistry getProblemRegistry() {
		return problemRegistry;
	}
	
	public IUCProject getProject() {
		return project;
	}
	
	public IFile getFile() {
		return file;
	}
	
}
