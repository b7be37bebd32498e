package org.velneza.model.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IStatus;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IModule;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchFolder;
import org.velneza.model.UCElementType;
import org.velneza.model.actor.IActor;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.usecase.IUseCase;

/**
 * This class is the base class for requirements folders and contains methods to look up
 * the modules, actors, use cases and information objects they contain.
 *
 */
public abstract class AbstractRequirementsFolder extends AbstractVelneZaFolder{

	/**
	 * Constructs a requirements folder around an IFolder.
	 * @param resource The IFolder corresponding to this element
	 */
	public AbstractRequirementsFolder(IFolder resource) {
		super(resource);
	}

	/**
	 * Gets the module at the given path relative to this folder.
	 */
	public IModule getModule(String path) {
		// Any result that is not a module is logged as an error and yields null. This includes
		// getSubFolderElement falling back to this folder.
		IUCWorkbenchFolder folderElement = getSubFolderElement(path);
		if(folderElement != null){
			if(folderElement instanceof IModule){
				return (IModule)folderElement;
			} else {
				VelneZaPlugin.log(IStatus.ERROR, 0, "Requirements folder returned subfolder that was not an IModule", null);
			}
		}
		return null;
	}

	/**
	 * Gets the modules in this requirements project.
	 */
	public Collection<IModule> getModules() {
		Collection<IModule> modules = new LinkedList<IModule>();
		
		// The search stops descending at each match, so modules nested inside a module are not
		// included.
		for(IUCElement element : getSubElementsByType(UCElementType.Module)){
			if(element instanceof IModule){
				modules.add((IModule)element);
			}
		}
		
		return modules;
	}

	/**
	 * Gets the actors in this requirements project.
	 * @return
	 */
	public Collection<IActor> getActors() {
		Collection<IActor> actors = new LinkedList<IActor>();
		
		// The instanceof check drops any element tagged Actor that does not implement IActor.
		for(IUCElement element : getSubElementsByType(UCElementType.Actor)){
			if(element instanceof IActor){
				actors.add((IActor)element);
			}
		}
		
		return actors;
	}

	/**
	 * Gets the use cases in this requirements project.
	 * @return
	 */
	public Collection<IUseCase> getUseCases() {
		// Use cases and information objects come back in an ArrayList, modules and actors in a
		// LinkedList. Every call builds a fresh collection the caller may modify.
		Collection<IUseCase> useCases = new ArrayList<IUseCase>();
		
		for(IUCElement element : getSubElementsByType(UCElementType.UseCase)){
			if(element instanceof IUseCase){
				useCases.add((IUseCase)element);
			}
		}
		
		return useCases;
	}

	/**
	 * Gets the information objects in this requirements project.
	 * @return
	 */
	public Collection<IInformationObject> getInformationObjects() {
		Collection<IInformationObject> useCases = new ArrayList<IInformationObject>();
		
		for(IUCElement element : getSubElementsByType(UCElementType.InformationObject)){
			if(element instanceof IInformationObject){
				useCases.add((IInformationObject)element);
			}
		}
		
		return useCases;
	}

}
