/*
 * Counts how many exports a generating pass would report, so the builder can size its progress
 * task before the real pass. Each use-case or actor template call adds one per element in the
 * requirements folder. Every other process call adds exactly one, and templateChanged adds
 * nothing.
 */
package org.velneza.builders;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.generator.ITemplateGenerator;
import org.velneza.model.IUCProject;

public class GeneratorCounter implements IGeneratorProcessor {

	int exportsCount = 0;

	@Override
	public void finalizaProcessing() {
		//Do nothing
	}

	@Override
	public void beginProcessing() {
		// The count is reset here, so the total reflects only the latest counting pass rather than
		// accumulating across builds.
		exportsCount = 0;
	}

	@Override
	public void templateChanged(ITemplateGenerator generator) {
		// Do nothing
	}

	@Override
	public void processScreen(IFile file, ITemplateGenerator templateGenerator) {
		exportsCount++;
	}

	@Override
	public void processTemplateInfo(ITemplateGenerator templateGenerator) {
		exportsCount++;
	}

	@Override
	public void processUnknown(IFile file, ITemplateGenerator templateGenerator) {
		exportsCount++;
	}

	@Override
	public void processUseCaseTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) {
		// For example, a project with 4 use cases adds 4, the same number of work units
		// GeneratorProcessor reports for this call.
		exportsCount += project.getRequirementsFolder().getUseCases().size();
	}

	@Override
	public void processActorTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) {
		exportsCount += project.getRequirementsFolder().getActors().size();
	}

	@Override
	public void processOverallTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) {
		exportsCount++;
	}

	@Override
	public void processModelFile(IUCProject project, IFile file,
			ITemplateGenerator templateGenerator) {
		// One is added even when the file has no model adapter.
		exportsCount++;
	}

	public int getNumberOfRequiredExports() {
		return exportsCount;
	}

	@Override
	public void setMonitor(IProgressMonitor monitor) {
		//Do nothing
	}

}
