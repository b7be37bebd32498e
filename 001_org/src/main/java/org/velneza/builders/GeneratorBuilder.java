/*
 * Runs artifact generation as an incremental project builder, making two passes through one shared
 * visitor. The first pass uses a counting processor to size the progress task, and the second uses
 * the real generator processor. A full build, or an incremental build without a delta, visits
 * every project resource; otherwise only the delta is visited. The visitor is created lazily from
 * the project's IUCProject adapter and reused by later builds and clean.
 */
package org.velneza.builders;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;

public class GeneratorBuilder extends IncrementalProjectBuilder {

	public static final String BUILDER_ID = "org.velneza.generatorBuilder";
	private GeneratorBuilderVisitor visitor;
	private IGeneratorProcessor processor = new GeneratorProcessor();
	private GeneratorCounter counter = new GeneratorCounter();

	@SuppressWarnings("rawtypes")
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor)
			throws CoreException {
		getVisitor().setMonitor(monitor);
		// setUpMonitor swaps the counter into the visitor, so the real processor must be set after
		// it; reversing these two calls would make the second pass only count.
		setUpMonitor(kind, monitor);
		getVisitor().setProcessor(processor);
		process(kind);
		// Returning null requests no deltas of other projects for later builds.
		return null;
	}

	private void process(int kind) throws CoreException {
		getVisitor().beginProcessing();
		if (kind == FULL_BUILD) {
			getProject().accept(getVisitor());
		} else {
			IResourceDelta delta = getDelta(getProject());
			if (delta == null) {
				getProject().accept(getVisitor());
			} else {
				delta.accept(getVisitor());
			}
		}
		getVisitor().finalizaProcessing();
	}

	protected void setUpMonitor(int kind, IProgressMonitor monitor) {
		// First we do a counting pass to know how many files we are generating
		monitor.subTask("Counting number of files needed to be generated");
		getVisitor().setProcessor(counter);
		try {
			process(kind);
		} catch (CoreException e) {
			VelneZaPlugin.log(e);
		}

		monitor.beginTask("Generating artifacts",
				counter.getNumberOfRequiredExports());
	}

	/**
	 * Retrieves the (initialized) visitor.
	 * 
	 * @return the visitor.
	 */
	public GeneratorBuilderVisitor getVisitor() {
		if (visitor == null) {
			IUCProject project = getProject().getAdapter(
					IUCProject.class);
			visitor = new GeneratorBuilderVisitor(project);
		}
		return visitor;
	}
	
	@Override
	protected void clean(IProgressMonitor monitor) throws CoreException {
	    getVisitor().clean(monitor);
	    super.clean(monitor);
	  }

}
