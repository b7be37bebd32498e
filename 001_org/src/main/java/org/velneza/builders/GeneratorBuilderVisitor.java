/*
 * Visits project resources, either in full or through a build delta, and for each file drives the
 * current processor once per template generator. The builder swaps the processor between a
 * counting pass and a generating pass. Callers must set the monitor, then the processor, then call
 * beginProcessing, the visits and finalizaProcessing in that order. Template generators are built
 * lazily, one per template in the templates folder. The cached list is dropped when a folder at
 * distance 1 from the templates folder changes, so the next use rebuilds it.
 */
package org.velneza.builders;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.velneza.generator.BasicGenerator;
import org.velneza.generator.ITemplateGenerator;
import org.velneza.model.IUCProject;
import org.velneza.model.UCElementType;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.templates.ITemplate;
import org.velneza.preferences.IUCWorkbenchPreferences;
import org.velneza.util.ResourceUtils;

public class GeneratorBuilderVisitor implements IResourceVisitor, IResourceDeltaVisitor, IUCWorkbenchPreferences  {

	/**
	 * Package-visible and replaced by setProcessor before each pass; each processing method
	 * dereferences it, so it must be set before any of them is called.
	 */
	IGeneratorProcessor processor;
	private IUCProject project;
	IProgressMonitor monitor;
	private List<ITemplateGenerator> templateGenerators;

	/**
	 * @param project
	 *            the project
	 */
	public GeneratorBuilderVisitor(IUCProject project) {
		this.project = project;
	}

	 public void beginProcessing() {
		processor.beginProcessing();
	}
	 
	 public void clean(IProgressMonitor monitor) {
		    // This also builds the generator list if no build has happened yet, so clean works on
		    // a fresh visitor.
		    for (ITemplateGenerator g : getTemplateGenerators()) {
		    	g.clean(monitor);
		    }
	}

	public void finalizaProcessing() throws CoreException {
		processor.finalizaProcessing();
	}

	public IGeneratorProcessor getProcessor() {
		return processor;
	}

	/**
	 * @return the project.
	 */
	protected IUCProject getProject() {
		return project;
	}

	protected List<ITemplateGenerator> getTemplateGenerators() {
		if (templateGenerators == null) {
			templateGenerators = new ArrayList<ITemplateGenerator>(5);
			for (ITemplate template : getProject().getTemplatesFolder()
					.getTemplates()) {
				templateGenerators.add(new BasicGenerator(template));
			}
		}
		return templateGenerators;
	}

	private void processFile(IUCProject project, IFile file)
			throws CoreException {
		getMonitor().setTaskName("Generating artifacts for file: "+ file.getName());
		// The checks below are independent rather than alternatives, so one file can cause several
		// processor calls for the same generator, such as a screen export and a model-file export.
		for (ITemplateGenerator templateGenerator : getTemplateGenerators()) {
			// TODO create a map of Template Generator against File to increase
			// performance
			UCElementType fileType = project
					.getResourceType(file);
			// The name is compared alone, so a projectInfo.xml in any folder of the project
			// triggers the overall template.
			if (file.getName().equals("projectInfo.xml")) {
				processor.processOverallTemplate(getProject(),
						templateGenerator);
			}
			/* 
			 * We check if the handled file is inside the screens folder.
			 * If it is, then it is an original screen file and we need to call the processor.
			 */
			if (this.getProject().getScreenFolder().getIFolder().getFullPath().matchingFirstSegments(file.getFullPath()) >= 
				this.getProject().getScreenFolder().getIFolder().getFullPath().segments().length) {					
				// A file counts as inside the screens folder when its path shares at least all of
				// the folder's segments. For example, a folder /p/screens has 2 segments, and a
				// file /p/screens/a.xml matches 2 of them, so it is exported.
				processor.processScreen(file, templateGenerator);
			}			
			// If template generator does not have that file, ignore it
			if (templateGenerator.containsFile(file)) {
				switch (fileType) {
				case Unknown:
					processor.processUnknown(file, templateGenerator);
					break;
				case ActorTemplate:
					processor.processActorTemplate(getProject(),
							templateGenerator);
					break;
				case StepTemplate:
				case UseCaseTemplate:
					processor.processUseCaseTemplate(getProject(),
							templateGenerator);
					break;
				case OverallTemplate:
					processor.processOverallTemplate(getProject(),
							templateGenerator);
					break;
				// A change to one information-object template file re-exports every information
				// object in the requirements folder, casting each underlying resource to IFile.
				case InformationObjectTemplate:
					// Information objects are rendered again through their model files.
					for (IInformationObject iobj : getProject().getRequirementsFolder().getInformationObjects()) {
						processor.processModelFile(project, (IFile) iobj.getUnderlyingResource(), templateGenerator);
					}
					break;
				case TemplateInfo:
					processor.processTemplateInfo(templateGenerator);
					break;
				}
			}
			// Model files reach every generator's processor, whether or not that generator
			// contains the file.
			switch (fileType) {
			case UseCaseFile:
			case ActorFile:
			case ScreenFile:
			case InformationObjectFile:
				processor.processModelFile(project, file, templateGenerator);

			}
		}		
	}

	public void setProcessor(IGeneratorProcessor processor) {
		this.processor = processor;
		// The monitor is copied into the processor at this moment, so setMonitor must come first;
		// a later setMonitor does not reach an already installed processor.
		processor.setMonitor(getMonitor());

	}

	@Override
	public boolean visit(IResource resource) throws CoreException {
		if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			processFile(getProject(), file);
		}
		return true;
	}

	public boolean visit(IResourceDelta delta) throws CoreException {
		if (delta.getResource() instanceof IFile) {
			IFile file = (IFile) delta.getResource();
			// Only ADDED and CHANGED file deltas are processed, and removed files are ignored.
			if (delta.getKind() == IResourceDelta.ADDED) {
				processFile(getProject(), file);
			}
			delta.getKind();
			if (delta.getKind() == IResourceDelta.CHANGED) {
				processFile(getProject(), file);
			}
		} else if (delta.getResource() instanceof IFolder) {
			// For folders the only action is the template-cache check; returning true still lets
			// the visit descend into the folder's children.
			checkTemplatesChange((IFolder) delta.getResource());
		}
		return true;
	}

	public IProgressMonitor getMonitor() {
		return monitor;
	}
	
	protected void checkTemplatesChange(IFolder folder) {
		if (ResourceUtils.computeResourceDistance(this.getProject().getTemplatesFolder().getIFolder(), folder) == 1) {
			reloadTemplates();
		}
	}
	
	private void reloadTemplates() {
		this.templateGenerators = null;
	}

	public void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}
}
