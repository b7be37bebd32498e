/*
 * Performs the real exports for the builder visitor. Each process call hands a file, a model
 * element or the whole project to a template generator, reports one unit of work per export, and
 * records the generator as changed. beginProcessing creates a fresh set of changed generators, and
 * finalizaProcessing asks each of them to finish once. beginProcessing must therefore run before
 * any process call, and setMonitor must run before any export.
 */
package org.velneza.builders;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.generator.ITemplateGenerator;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;

public class GeneratorProcessor implements IGeneratorProcessor {

	/**
	 * This is null until beginProcessing runs. Because it is a HashSet, a generator used by many
	 * files in one pass is finalized only once.
	 */
	Set<ITemplateGenerator> changedTemplates;
	IProgressMonitor monitor;

	@Override
	public void finalizaProcessing() throws CoreException {
		// Finalize processing of all changed templates
		for (ITemplateGenerator templateGenerator : changedTemplates) {
			templateGenerator.finalizeProcessing();
		}
	}

	@Override
	public void beginProcessing() {
		changedTemplates = new HashSet<ITemplateGenerator>(5);
	}

	@Override
	public void templateChanged(ITemplateGenerator generator) {
		changedTemplates.add(generator);
	}

	@Override
	public void processScreen(IFile file, ITemplateGenerator templateGenerator)
			throws CoreException {
		templateGenerator.exportScreen(file);
		// The monitor is the one given to setMonitor, which the visitor calls when it installs
		// this processor.
		getMonitor().worked(1);
		templateChanged(templateGenerator);
	}

	@Override
	public void processTemplateInfo(ITemplateGenerator templateGenerator) {
		templateGenerator.reloadInfo();
		getMonitor().worked(1);
		templateChanged(templateGenerator);
	}

	@Override
	public void processUnknown(IFile file, ITemplateGenerator templateGenerator)
			throws CoreException {
		templateGenerator.export(file);
		getMonitor().worked(1);
		templateChanged(templateGenerator);
	}

	@Override
	public void processUseCaseTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) throws CoreException {
		// One unit is reported per use case, so an empty use-case list exports nothing but still
		// marks the generator changed.
		for (IUCElement element : project.getRequirementsFolder()
				.getUseCases()) {
			templateGenerator.export(element);
			getMonitor().worked(1);
		}
		templateChanged(templateGenerator);
	}

	@Override
	public void processActorTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) throws CoreException {
		for (IUCElement element : project.getRequirementsFolder()
				.getActors()) {
			templateGenerator.export(element);
			getMonitor().worked(1);
		}
		templateChanged(templateGenerator);
	}

	@Override
	public void processOverallTemplate(IUCProject project,
			ITemplateGenerator templateGenerator) throws CoreException {

		templateGenerator.export(project);
		getMonitor().worked(1);
		templateChanged(templateGenerator);
	}

	@Override
	public void processModelFile(IUCProject project, IFile file,
			ITemplateGenerator templateGenerator) throws CoreException {
		IUCWorkbenchModelFile velneZaModelFile = file
				.getAdapter(IUCWorkbenchModelFile.class);
		// Files without a model adapter are skipped and report no work, but the generator is still
		// marked changed and so gets finalized.
		if (velneZaModelFile != null) {
			templateGenerator.export(velneZaModelFile
					.getCorrespondingModel());
			getMonitor().worked(1);
		}
		templateChanged(templateGenerator);
	}

	public IProgressMonitor getMonitor() {
		return monitor;
	}

	@Override
	public void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

}
