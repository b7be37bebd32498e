/*
 * Defines the callbacks that one builder pass drives: beginProcessing, then any number of process
 * calls per file and template generator, then finalizaProcessing. One implementation performs the
 * exports and another only counts them, so both must accept the same call sequence. setMonitor
 * supplies the progress monitor that an exporting implementation reports work to.
 */
package org.velneza.builders;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.generator.ITemplateGenerator;
import org.velneza.model.IUCProject;

public interface IGeneratorProcessor {

	public abstract void finalizaProcessing() throws CoreException;

	public abstract void beginProcessing();

	/**
	 * Records a generator as touched during the current pass so that it can be finalized at the
	 * end.
	 */
	public abstract void templateChanged(ITemplateGenerator generator);

	public abstract void processScreen(IFile file,
			ITemplateGenerator templateGenerator) throws CoreException;

	public abstract void processTemplateInfo(
			ITemplateGenerator templateGenerator);

	public abstract void processUnknown(IFile file,
			ITemplateGenerator templateGenerator) throws CoreException;

	public abstract void processUseCaseTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) throws CoreException;

	public abstract void processActorTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) throws CoreException;

	public abstract void processOverallTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) throws CoreException;

	public abstract void processModelFile(IUCProject project, IFile file,
			ITemplateGenerator templateGenerator) throws CoreException;
	
   void setMonitor(IProgressMonitor monitor);

}
