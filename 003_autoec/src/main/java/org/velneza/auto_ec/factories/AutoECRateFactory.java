/*
 * Adapts resources, file models and text models to rate objects supplied by the owning project's
 * estimations manager, which each path fetches through the project singleton proxy under the
 * auto_ec id. getAdapter asks adapt for the one rate object an element maps to and keeps it only
 * if it matches the requested type, so asking a use case for IActorRate gives null. Resources are
 * first turned into a UC project and, unless they are the project itself, into their corresponding
 * file model, then follow the same use case and actor split as file models.
 */
package org.velneza.auto_ec.factories;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdapterFactory;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.rates.IActorRate;
import org.velneza.auto_ec.model.rates.IEFactorsRate;
import org.velneza.auto_ec.model.rates.IStepRate;
import org.velneza.auto_ec.model.rates.IStepsRates;
import org.velneza.model.IFileModel;
import org.velneza.model.ITextModel;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;

public class AutoECRateFactory implements IAdapterFactory {

	/**
	 * Dispatch depends on the object's kind; a result that is not of adapterType yields null,
	 * as the adapter manager requires.
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		Object adapter = adapt(adaptableObject);
		return adapterType.isInstance(adapter) ? adapter : null;
	}

	/**
	 * Checked in this order, so an object that is both an IResource and a model is treated as a
	 * resource.
	 */
	private Object adapt(Object adaptableObject) {
		if (adaptableObject instanceof IResource) {
			return adaptIResource(adaptableObject);
		} else if (adaptableObject instanceof IFileModel) {
			return adaptIFileModel(adaptableObject);
		} else if (adaptableObject instanceof ITextModel){
			return adaptTextModel(adaptableObject);
		}
		return null;
	}

	private Object adaptTextModel(Object adaptableObject) {
		ITextModel textModel = (ITextModel)adaptableObject;
		IUCProject project = textModel.getUCProject();
		IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager) project
				.getProjectSingletonProxy(
						"org.velneza.auto_ec.projectEstimationManager").getSingleton();
		
		// Only steps have a rate here; other text models yield null.
		if(textModel instanceof IStep) {
			IStep step = (IStep)textModel;
			return estimationsManager.getStepRate(step);
		}
		
		return null;
	}

	private Object adaptIFileModel(Object adaptableObject) {
		IFileModel fileModel = (IFileModel) adaptableObject;
		IUCProject project = fileModel.getUCProject();
		IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager) project
				.getProjectSingletonProxy(
						"org.velneza.auto_ec.projectEstimationManager").getSingleton();

		// Use cases map to their steps rates and actors to their actor rate; any other file model
		// yields null.
		if(fileModel instanceof IUseCase) {
			IUseCase useCase = (IUseCase)fileModel;
			return estimationsManager.geStepsRates(useCase);
		} else if(fileModel instanceof IActor) {
			IActor actor = (IActor)fileModel;
			return estimationsManager.getActorRate(actor);
		}
		
		return null;
	}

	private Object adaptIResource(Object adaptableObject) {
		IResource resource = (IResource) adaptableObject;
		IUCProject project = AutoECPlugin.getUCProjectForResource(resource);

		// Null when the resource's IProject does not adapt to IUCProject, in which case no rate is
		// produced.
		if (project != null) {
			IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager) project
					.getProjectSingletonProxy(
							"org.velneza.auto_ec.projectEstimationManager")
					.getSingleton();

			if(resource.getType() == IResource.PROJECT) {
				// The UC project's own IProject yields the project-wide
				// environmental factors rate.
				return estimationsManager.getEFactorsRate();
			} else {
				IUCWorkbenchModelFile fileModelElement = resource.getAdapter(IUCWorkbenchModelFile.class);
				// Resources that do not adapt to a workbench model file get no rate.
				if(fileModelElement != null) {
					IFileModel fileModel = fileModelElement.getCorrespondingModel();

					if(fileModel instanceof IUseCase) {
						IUseCase useCase = (IUseCase)fileModel;
						return estimationsManager.geStepsRates(useCase);
					} else if(fileModel instanceof IActor) {
						IActor actor = (IActor)fileModel;
						return estimationsManager.getActorRate(actor);
					}
				}
			}
		}
		
		return null;
	}

	@SuppressWarnings("unchecked")
	public Class[] getAdapterList() {
		return new Class[] { IStepRate.class, IEFactorsRate.class,
				IActorRate.class, IStepsRates.class };
	}

}
